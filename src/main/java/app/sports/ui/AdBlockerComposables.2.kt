package app.sports.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import app.sports.HomeRow
import app.sports.LeagueExtras
import app.sports.LiveStatus
import app.sports.StandingRow

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var styleHolder: h0.d_2

fun showPlayerSection(
    row: HomeRow,
    extras: LeagueExtras,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onAction: () -> Unit,
    composer: Z.o_2,
    changed: Int
) {
    composer.Y(7976060)
    val dirty = changed or (if (composer.g(row)) 4 else 2) or (if (composer.g(extras)) 32 else 16) or
        (if (composer.i(onBack)) 256 else 128) or (if (composer.i(onShare)) 2048 else 1024) or
        (if (composer.i(onAction)) 16384 else 8192)
    // Each argument owns three bits of dirty, starting at bit 1. With every check false and
    // changed = 0, dirty is 2+16+128+1024+8192 = 9362, so the second argument is false.
    if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        val backgroundColor =
            (composer.k(AppTheme.LocalAccent) as s0.q_2).a
        // The row's bits (mask 0xe) equal 4 only when its check returned true. The team lookups
        // below are redone then, or when nothing has been stored yet.
        val rowChanged = (dirty and 0xe) == 4
        val empty = Z.k.a
        var cachedHome = composer.L()
        if (rowChanged || cachedHome === empty) {
            cachedHome = TeamFactory.lookup(row.firstTeam(), row.category())
            composer.h0(cachedHome)
        }
        val home = cachedHome as Team
        var cachedAway = composer.L()
        if (rowChanged || cachedAway === empty) {
            cachedAway = TeamFactory.lookup(row.secondTeam(), row.category())
            composer.h0(cachedAway)
        }
        val away = cachedAway as Team
        val league = row.league()
        // The league comparison is redone when extras changes or when the row's league changes.
        val compChanged = ((dirty and 0x70) == 32) or composer.g(league)
        var cachedComp = composer.L()
        if (compChanged || cachedComp === empty) {
            // Extras are kept only when their league matches the row's league. Otherwise an empty
            // LeagueExtras is used, so data from another league is never shown.
            cachedComp = if (x9.r_2.r(extras.league, league, true)) {
                extras
            } else {
                LeagueExtras()
            }
            composer.h0(cachedComp)
        }
        val comp = cachedComp as LeagueExtras
        val homeName = home.name
        val awayName = away.name
        val compOrHomeChanged = composer.g(comp) or composer.g(homeName)
        val lineupsChanged = composer.g(awayName) or compOrHomeChanged
        var cachedLineups = composer.L()
        val noList: List<*> = c9.w_2.b
        if (lineupsChanged || cachedLineups === empty) {
            // Standings rows of either team, all taken from the first group that holds one of them.
            cachedLineups = run {
                // With no standings there are no lineups, and the result is null rather than an
                // empty value.
                if (comp.standings.isEmpty()) return@run null
                val names = (la.a_2.F(arrayOf(homeName, awayName)) as Iterable<String>).filter {
                    !x9.j_2.R(it)
                }
                // If both names are dropped, nothing can match, so the result is null.
                if (names.isEmpty()) return@run null
                var selectedGroup: List<*>? = null
                val matchedRows = ArrayList<StandingRow>(2)
                for (grp in comp.standings) {
                    // Once a group has matched, only groups with the same header are searched
                    // further.
                    if (selectedGroup != null && grp.header != selectedGroup) continue
                    for (r in grp.rows) {
                        if (names.any {
                                x9.r_2.r(
                                    it,
                                    r.team,
                                    true
                                )
                            } &&
                            matchedRows.none {
                                // A team already in matchedRows is not added twice, even when it
                                // appears in later groups.
                                x9.r_2.r(
                                    it.team,
                                    r.team,
                                    true
                                )
                            }
                        ) {
                            if (selectedGroup == null) selectedGroup = grp.header
                            matchedRows.add(r)
                        }
                    }
                }
                // The result is null when nothing matched. A missing group header falls back to
                // noList.
                if (matchedRows.isEmpty()) null else FilteredPlayers(
                    selectedGroup ?: noList,
                    matchedRows
                )
            }
            composer.h0(cachedLineups)
        }
        val lineups = cachedLineups as FilteredPlayers?
        val injuriesChanged = composer.g(comp) or composer.g(homeName) or composer.g(awayName)
        var cachedInjuries = composer.L()
        if (injuriesChanged || cachedInjuries === empty) {
            // Injuries of either team, at most eight.
            val filtered: List<*> =
                if (x9.j_2.R(homeName) && x9.j_2.R(awayName)) noList else c9.p_2.K0(
                    comp.injuries.filter { injury ->
                        x9.r_2.r(
                            injury.team,
                            homeName,
                            true
                        ) ||
                                x9.r_2.r(injury.team, awayName, true)
                    },
                    8
                )
            composer.h0(filtered)
            cachedInjuries = filtered
        }
        val injuries = cachedInjuries as List<*>
        val fill: FillElement = androidx.compose.foundation.layout.c_2.c
        val edge = 18f
        val contentPadding = androidx.compose.foundation.layout.a_2.a(edge, edge, 36f, 2)
        val spacing = E.g_2(10f)
        // Any changed input rebuilds the item list, including the colour, both callbacks' bits and
        // the lineups and injuries.
        val contentChanged = rowChanged or composer.g(home) or composer.g(away) or
            ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or composer.f(backgroundColor) or
            ((dirty and 0xe000) == 16384) or composer.g(league) or composer.g(comp) or
            composer.i(lineups) or composer.i(injuries)
        var content = composer.L()
        if (contentChanged || content === empty) {
            content = MatchDetailsItems(
                row, lineups, injuries, onAction, home, away, onBack, onShare, backgroundColor, league,
                comp
            )
            composer.h0(content)
        }
        j.a_2.c(
            fill,
            null,
            contentPadding,
            spacing,
            null,
            null,
            false,
            null,
            content as o9.c_2,
            composer,
            24966,
            490
        )
    } else {
        composer.R()
    }
    // Re-runs this function when its scope is invalidated.
    val scope = composer.t()
    if (scope != null) {
        // The re-run passes changed or 1, which sets bit 0. That bit reaches O through dirty and
        // 1.
        scope.d = { c: Z.o_2, _: Int ->
            showPlayerSection(row, extras, onBack, onShare, onAction, c, changed or 1)
        }
    }
}

fun showMatchHeader(
    row: HomeRow,
    home: Team,
    away: Team,
    onBack: () -> Unit,
    onShare: () -> Unit,
    composer: Z.o_2,
    changed: Int
) {
    composer.Y(-1197699307)
    val dirty = changed or (if (composer.g(row)) 4 else 2) or (if (composer.g(home)) 32 else 16) or
        (if (composer.g(away)) 256 else 128) or (if (composer.i(onBack)) 2048 else 1024) or
        (if (composer.i(onShare)) 16384 else 8192)
    if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        val base = l0.m_2.b
        val rowModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.c_2.a(
                base,
                1f
            ),
            0f,
            6f,
            0f,
            4f,
            5
        )
        val rowAlignment = l0.c_2.l
        val rowPolicy = E.S.a(E.j_2.a, rowAlignment, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowNodeModifier = l0.a_2.c(composer, rowModifier)
        val factory = J0.i_2.b
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        val setPolicy = J0.i_2.e
        Z.b_2.q(composer, rowPolicy, setPolicy)
        val setLocals = J0.i_2.d
        Z.b_2.q(composer, rowLocals, setLocals)
        val setKeyHash = J0.i_2.f
        if (composer.O || composer.L() != rowKey) {
            n3.d_2.t(rowKey, composer, rowKey, setKeyHash)
        }
        val setModifier = J0.i_2.c
        Z.b_2.q(composer, rowNodeModifier, setModifier)
        GlyphButton(
            Glyph.BACK,
            "Back",
            0L,
            false,
            0,
            onBack,
            composer,
            dirty shl 6 and 0x70000 or 0x36,
            28
        )
        E.c_2.b(
            composer,
            androidx.compose.foundation.layout.c_2.i(base, 2f)
        )
        if (!(1.0f > 0.0)) {
            F.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill true gives the column all width left over after the back button, the
        // spacer and the share button.
        val weight = LayoutWeightElement(1.0f, true)
        val columnPolicy = E.v_2.a(E.j_2.b, l0.c_2.n, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnNodeModifier = l0.a_2.c(composer, weight)
        composer.a0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        Z.b_2.q(composer, columnPolicy, setPolicy)
        Z.b_2.q(composer, columnLocals, setLocals)
        if (composer.O || composer.L() != columnKey) {
            n3.d_2.t(columnKey, composer, columnKey, setKeyHash)
        }
        Z.b_2.q(composer, columnNodeModifier, setModifier)
        val details = row.details
        // The order is as follows. A special event with a name shows that name. Otherwise two
        // known teams show as "home at away", then the event name is used. The last resort is the
        // raw team strings.
        val displayEvent = when {
            details != null && details.isSpecial && !x9.j_2.R(row.eventName()) -> row.eventName()
            home.isKnown && away.isKnown -> home.name + " at " + away.name
            !x9.j_2.R(row.eventName()) -> row.eventName()
            else -> d.b_2.h(row.firstTeam(), " at ", row.secondTeam())
        }
        val titleStyle = U0.K_2.a(
            TextStyles.headline,
            ba.l_2.z(22),
            null,
            null,
            0L,
            null,
            0L,
            null,
            16777213
        )
        W.z_2.b(
            displayEvent, null, AppColors.titleText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle,
            composer, 384, 3120, 55290
        )
        E.c_2.b(
            composer,
            androidx.compose.foundation.layout.c_2.c(
                base,
                1f
            )
        )
        // Live rows show "Live now" joined to the status detail with "  ·  ". Entries that fail
        // the filter are left out.
        val timeStr = when {
            row.isLive() -> c9.p_2.B0(
                (la.a_2.F(arrayOf("Live now", row.statusDetail())) as Iterable<String>)
                    .filter { !x9.j_2.R(it) },
                "  ·  ",
                null,
                null,
                null,
                62
            )
            // A start time of zero or less counts as unknown and shows "Time TBA". Known times are
            // formatted in the default locale.
            row.startTime() > 0L -> SimpleDateFormat(
                "EEE d MMM, h:mm a",
                Locale.getDefault()
            ).format(
                Date(row.startTime())
            )
            else -> "Time TBA"
        }
        W.z_2.b(
            timeStr, null, AppColors.subtitleText, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
            TextStyles.caption, composer, 384, 1575936, 57338
        )
        composer.p(true)

        GlyphButton(
            Glyph.SHARE,
            "Share",
            AppColors.accent,
            false,
            38,
            onShare,
            composer,
            dirty shl 3 and 0x70000 or 0x61b6,
            8
        )
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: Z.o_2, _: Int ->
            showMatchHeader(row, home, away, onBack, onShare, c, changed or 1)
        }
    }
}

fun showScoreSummary(
    row: HomeRow,
    away: Team,
    home: Team,
    fallback: Long,
    composer: Z.o_2,
    changed: Int
) {
    composer.Y(1082358781)
    val dirty = changed or (if (composer.g(row)) 4 else 2) or (if (composer.g(away)) 32 else 16) or
        (if (composer.g(home)) 256 else 128) or (if (composer.f(fallback)) 2048 else 1024)
    // Only four arguments are checked here, so the mask is 0x493. With all four checks false,
    // dirty is 2+16+128+1024 = 1170.
    if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {

        // The away logo falls back to the caller's colour, while the home logo uses the fixed
        // fallback.
        val awayLogoColor =
            away.color?.a
                ?: fallback

        val homeLogoColor =
            home.color?.a
                ?: AppColors.logoFallback

        // A league rejected by the check becomes "LIVE", giving a title such as "LIVE  |
        // UPCOMING".
        val leagueTitle = (
                row.league().takeUnless {
                    x9.j_2.R(it)
                } ?: "LIVE"
                ) + "  |  "

        // This when has no else branch, so a new LiveStatus value must get its own label here.
        val statusText =
            when (
                row.status()
            ) {

                LiveStatus.LIVE ->
                    "IN PROGRESS"

                LiveStatus.UPCOMING ->
                    "UPCOMING"

                LiveStatus.FINISHED ->
                    "FINISHED"
            }

        val eventTitle = leagueTitle + statusText

        val details = row.details
        // The extra label is filled only for special events. A missing label becomes "".
        val extra =
            if (details != null && details.isSpecial) details.specialLabel ?: "" else ""
        val eventName = row.eventName()
        val footer = details?.footer ?: ""

        // Rows without a score show "VS" instead of a score line.
        val scoreText =
            if (row.hasScore())
                n3.d_2.h(
                    row.firstScore(),
                    row.secondScore(),
                    "–"
                )
            else
                "VS"

        val league = row.league()
        val leagueId = row.leagueId()
        val eventId = row.eventId()
        val live = row.isLive()

        GameCard(
            away.name,
            home.name,

            away.abbr,
            home.abbr,

            away.logo,
            home.logo,

            awayLogoColor,
            homeLogoColor,

            eventTitle,

            null,

            extra,
            eventName,
            footer,

            scoreText,

            league,

            leagueId,

            eventId,

            0,

            live,

            1.68f,

            null,
            null,

            composer,
            0,
            805306368,
            0,
            3277312
        )
    } else {
        composer.R()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: Z.o_2, _: Int ->
            showScoreSummary(row, away, home, fallback, c, changed or 1)
        }
    }
}

fun showMatchScreen(
    row: HomeRow,
    extras: LeagueExtras,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onAction: () -> Unit,
    composer: Z.o_2,
    changed: Int
) {

    composer.Y(115044914)

    val dirty = changed or (if (composer.g(row)) 4 else 2) or (if (composer.g(extras)) 32 else 16) or
        (if (composer.i(onShare)) 2048 else 1024) or (if (composer.i(onAction)) 16384 else 8192)

    if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {

        var cachedAccent = composer.L()
        // The accent is recomputed only when the row's check was true or nothing is stored yet. A
        // change to extras alone keeps the old accent.
        if ((dirty and 0xe) == 4 || cachedAccent === Z.k.a) {
            val details = row.details
            // When details exist, their hex and key decide the accent. Otherwise an empty hex and
            // the league name are passed.
            val accentValue =
                if (details != null)
                    AppTheme.accentColor(
                        details.accentHex,
                        details.accentKey
                    )
                else
                    AppTheme.accentColor(
                        "",
                        row.league()
                    )
            val qualifier = s0.q_2(accentValue)
            composer.h0(qualifier)
            cachedAccent = qualifier
        }

        AppTheme.provideAccent(
            (cachedAccent as s0.q_2).a,
            h0.j_2.d(
                2033015476,
                MatchScreenContent(row, extras, onBack, onShare, onAction),
                composer
            ),
            composer,
            48
        )

    } else {
        composer.R()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { c: Z.o_2, _: Int ->
            showMatchScreen(row, extras, onBack, onShare, onAction, c, changed or 1)
        }
    }
}
