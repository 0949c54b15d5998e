/*
 * Draws each injury as a horizontal row in a panel by driving the Composer directly. Each row
 * holds an avatar, a weighted text column and a status badge. The text column shows the player, a
 * team and position line, and an optional note. Every row after the first is preceded by a
 * divider. The team lookup for each row is remembered in composition and redone only when the
 * row's team or the panel's team name changes. Both modes run the same steps: mode 0 also draws a
 * section title and uses smaller row spacing, avatar size and row modifier value, and each mode
 * has its own group keys.
 */
package app.sports.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import layout.Arrangement
import layout.ColumnLayout
import layout.ColumnScope
import layout.RowLayout
import layout.SpacedArrangement
import material.TextKt
import node.ComposeUiNode
import nodes.ComposeNodeSync
import preconditions.Preconditions
import runtime.Composer
import runtime.ComposerEmpty
import runtime.Updater
import app.sports.InjuryRow
import ui.Alignment
import ui.ComposedModifier
import ui.Modifier

/** Injury rows of a panel card; mode 0 adds the section title and uses the smaller layout. */
class InjuryReportLambda(
    private val injuries: List<InjuryRow>,
    private val teamName: String,
    private val textColor: Long,
    private val mode: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Each call emits every row of the current list, and the mode only picks the title, the sizes
     * and the group keys. A change to one branch usually needs the same change in the other.
     */
    override fun invoke(p11: ColumnScope, c: Composer, u: Int) {
        when (mode) {
            0 -> {
                // The second argument is true unless the 0x11 bits of u equal exactly 16: u = 16
                // gives false and u = 17 gives true. When shouldExecute returns false the stored
                // output is kept, and the body returns at once after skipToGroupEnd so nothing
                // more is emitted.
                if (!c.shouldExecute(u and 1, (u and 0x11) != 16)) {
                    c.skipToGroupEnd()
                    return
                }
                // The title is drawn once, before the loop, so an empty injuries list yields only
                // this label in mode 0.
                CategoryLabel("Injury report", c, 6)
                for ((idx, inj) in injuries.withIndex()) {
                    // Both branches open a replace group, and the shared end call below closes it.
                    // The different keys let the composer tell a row preceded by a divider from
                    // the first row, whose group stays empty.
                    if (idx > 0) {
                        c.startReplaceGroup(1763434329)
                        divider(c, 0)
                    } else {
                        c.startReplaceGroup(-1186033421)
                    }
                    c.end(false)
                    // The `or` operator does not short-circuit, so both changed calls run on every
                    // pass and the slot reads stay in the same order. resolveTeam reruns only when
                    // the team or the team name changed, or when nothing is stored yet.
                    val changed = c.changed(inj.team) or c.changed(teamName)
                    var remembered = c.rememberedValue()
                    val teamKey = inj.team
                    if (changed || remembered === ComposerEmpty.marker) {
                        remembered = resolveTeam(teamKey, teamName)
                        c.updateRememberedValue(remembered)
                    }
                    val team = remembered as TeamInfo
                    val rowMod = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c_2.a(Modifier.empty, 1.0f),
                        0.0f,
                        9f,
                        1
                    )
                    // The row's children are spaced 10 apart and centred vertically. The row node
                    // opened below stays open until the end(true) after StatusBadge.
                    val col = RowLayout.measurePolicy(
                        SpacedArrangement(10f),
                        Alignment.CenterVertically,
                        c,
                        54
                    )
                    val density = c.compositeKeyHash
                    val localMod = c.currentLocals()
                    val scopeUpdate = ComposedModifier.materialize(c, rowMod)
                    val factory = ComposeUiNode.factory
                    // On first composition a new layout node is created from the factory, and on
                    // later passes the existing node is reused. Its measure policy, locals, key
                    // hash and modifier are then written in that order.
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }

                    Updater.set(c, col, ComposeUiNode.setMeasurePolicy)
                    Updater.set(c, localMod, ComposeUiNode.setLocals)
                    val setComposite = ComposeUiNode.setCompositeKeyHash
                    // The composite key hash is pushed to the node only while inserting or when it
                    // differs from the remembered value, so an unchanged node is not written
                    // again.
                    if (c.inserting || c.rememberedValue() != density) {
                        ComposeNodeSync.sync(density, c, density, setComposite)
                    }
                    Updater.set(c, scopeUpdate, ComposeUiNode.setModifier)
                    // The avatar tint falls back to the panel's textColor when the resolved team
                    // has no color.
                    val l1 = if (team.color != null) team.color.value else textColor
                    InitialsAvatar(inj.player, l1, 30, null, c, 384)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill set to true lets the text column take the row width
                    // left over by the avatar and the badge.
                    val injMod2 = LayoutWeightElement(1.0f, true)
                    // This is the inner column for the texts. It is closed by the first end(true)
                    // after the note, before the badge is drawn in the outer row.
                    val row = ColumnLayout.measurePolicy(Arrangement.Start, Alignment.Start, c, 0)
                    val density1 = c.compositeKeyHash
                    val localMod1 = c.currentLocals()
                    val scopeUpdate1 = ComposedModifier.materialize(c, injMod2)
                    val factory1 = ComposeUiNode.factory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory1)
                    } else {
                        c.useNode()
                    }

                    Updater.set(c, row, ComposeUiNode.setMeasurePolicy)
                    Updater.set(c, localMod1, ComposeUiNode.setLocals)
                    val setComposite1 = ComposeUiNode.setCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != density1) {
                        ComposeNodeSync.sync(density1, c, density1, setComposite1)
                    }
                    Updater.set(c, scopeUpdate1, ComposeUiNode.setModifier)
                    TextKt.Text(inj.player, null, AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, TextStyles.title, c, 384, 1575984, 55290)
                    // The subtitle parts are the team key and the position; blank entries and the
                    // placeholder "?" are dropped before joining.
                    val injMod3 = listOf(teamKey, inj.position)
                    val mySequence = ArrayList<String>()
                    for (element in injMod3) {
                        if (!element.isBlank() && element != "?") {
                            mySequence.add(element)
                        }
                    }
                    // For example, team "BOS" with position "G" gives "BOS · G", and position "?"
                    // gives "BOS". If both are blank or "?", the result is an empty string and no
                    // caption is drawn.
                    val jq = mySequence.joinToString(" · ")
                    // The empty branch still opens a group under its own key, so start and end
                    // calls stay paired whether or not the caption is shown.
                    if (!jq.isBlank()) {
                        c.startReplaceGroup(239764010)
                        TextKt.Text(jq, null, AppColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, TextStyles.caption, c, 384, 1575936, 57338)
                    } else {
                        c.startReplaceGroup(221010777)
                    }
                    c.end(false)
                    // The note line appears only for a non-blank note, with the same empty-group
                    // pairing as the caption.
                    if (!inj.note.isBlank()) {
                        c.startReplaceGroup(239923443)
                        TextKt.Text(inj.note, null, AppColors.textMuted, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, TextStyles.caption, c, 384, 1575984, 55290)
                    } else {
                        c.startReplaceGroup(221010777)
                    }
                    c.end(false)
                    // Closes the inner text column node, so the badge that follows lands in the
                    // row.
                    c.end(true)
                    // The badge is a sibling of the weighted text column inside the row, so it
                    // comes after the column.
                    StatusBadge(inj.injuryStatus, c, 0)
                    // Closes the row node; every loop pass opens and closes its own row.
                    c.end(true)
                }
            }

            else -> {
                // This branch builds the same row structure as mode 0 but without the title. It
                // uses spacing 11, avatar size 34 and its own group keys.
                if (!c.shouldExecute(u and 1, (u and 0x11) != 16)) {
                    c.skipToGroupEnd()
                    return
                }
                // With an empty list, nothing at all is emitted in this mode.
                for ((idx, inj) in injuries.withIndex()) {
                    if (idx > 0) {
                        c.startReplaceGroup(751304495)
                        divider(c, 0)
                    } else {
                        c.startReplaceGroup(1806180541)
                    }
                    c.end(false)
                    // This is the same remembered team lookup as in mode 0, keyed on the row's
                    // team and the panel's team name.
                    val changed = c.changed(inj.team) or c.changed(teamName)
                    var remembered = c.rememberedValue()
                    val teamKey = inj.team
                    if (changed || remembered === ComposerEmpty.marker) {
                        remembered = resolveTeam(teamKey, teamName)
                        c.updateRememberedValue(remembered)
                    }
                    val team = remembered as TeamInfo
                    val rowMod = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c_2.a(Modifier.empty, 1.0f),
                        0.0f,
                        10f,
                        1
                    )
                    val col = RowLayout.measurePolicy(
                        SpacedArrangement(11f),
                        Alignment.CenterVertically,
                        c,
                        54
                    )
                    val density = c.compositeKeyHash
                    val localMod = c.currentLocals()
                    val scopeUpdate = ComposedModifier.materialize(c, rowMod)
                    val factory = ComposeUiNode.factory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }

                    Updater.set(c, col, ComposeUiNode.setMeasurePolicy)
                    Updater.set(c, localMod, ComposeUiNode.setLocals)
                    val setComposite = ComposeUiNode.setCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != density) {
                        ComposeNodeSync.sync(density, c, density, setComposite)
                    }
                    Updater.set(c, scopeUpdate, ComposeUiNode.setModifier)
                    val l1 = if (team.color != null) team.color.value else textColor
                    // The avatar here is larger than mode 0's size of 30.
                    InitialsAvatar(inj.player, l1, 34, null, c, 384)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    val injMod1 = LayoutWeightElement(1.0f, true)
                    val row = ColumnLayout.measurePolicy(Arrangement.Start, Alignment.Start, c, 0)
                    val density1 = c.compositeKeyHash
                    val localMod1 = c.currentLocals()
                    val scopeUpdate1 = ComposedModifier.materialize(c, injMod1)
                    val factory1 = ComposeUiNode.factory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory1)
                    } else {
                        c.useNode()
                    }

                    Updater.set(c, row, ComposeUiNode.setMeasurePolicy)
                    Updater.set(c, localMod1, ComposeUiNode.setLocals)
                    val setComposite1 = ComposeUiNode.setCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != density1) {
                        ComposeNodeSync.sync(density1, c, density1, setComposite1)
                    }
                    Updater.set(c, scopeUpdate1, ComposeUiNode.setModifier)
                    TextKt.Text(inj.player, null, AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, TextStyles.title, c, 384, 1575984, 55290)
                    val injMod = listOf(teamKey, inj.position)
                    val mySequence1 = ArrayList<String>()
                    for (element1 in injMod) {
                        if (!element1.isBlank() && element1 != "?") {
                            mySequence1.add(element1)
                        }
                    }
                    val jq1 = mySequence1.joinToString(" · ")
                    if (!jq1.isBlank()) {
                        c.startReplaceGroup(1307405192)
                        TextKt.Text(jq1, null, AppColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, TextStyles.caption, c, 384, 1575936, 57338)
                    } else {
                        c.startReplaceGroup(1296789335)
                    }
                    c.end(false)
                    if (!inj.note.isBlank()) {
                        c.startReplaceGroup(1307567539)
                        TextKt.Text(inj.note, null, AppColors.textMuted, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, TextStyles.caption, c, 384, 1575984, 55290)
                    } else {
                        c.startReplaceGroup(1296789335)
                    }
                    c.end(false)
                    // Closes the text column; the badge on the next line and the following
                    // end(true) then finish the row.
                    c.end(true)
                    StatusBadge(inj.injuryStatus, c, 0)
                    c.end(true)
                }
            }
        }
    }
}
