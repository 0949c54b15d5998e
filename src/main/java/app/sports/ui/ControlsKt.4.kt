package app.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sports.FavoriteTeams
import app.sports.Team
import app.sports.TeamCatalog

/**
 * "My Teams" screen: header with back button, league tabs, a search field
 * across all leagues and the team grid.
 */
@Composable
fun FollowedTeamsContent(onBack: () -> Unit, onReminderChange: () -> Unit) {
    // A search query filters the catalogue ACROSS all leagues, so other
    // leagues are reachable while typing (not just the active league tab). With
    // an empty query, show only the selected league.
    var query by remember { mutableStateOf("") }
    // The first tab starts out selected only if it is the first catalogue league. Otherwise a
    // discovered league tab comes first and this league is not the first tab.
    var league by remember { mutableStateOf(TeamCatalog.LEAGUES.first()) }
    // Discovered teams (not in the catalogue), grouped under their normalised
    // league or "Other", followed by the catalogue.
    val allTeams = remember(FavoriteTeams.followedTeams(), FavoriteTeams.countState.value) {
        // Names already in the catalogue are dropped from the discovered list, so a catalogue team
        // never appears twice.
        val known = TeamCatalog.allTeams.map { it.name }.toSet()
        val discovered = FavoriteTeams.hiddenTeamsState.value.keys
            .filter { it.isNotBlank() && it !in known }
            .sorted()
            .map { name ->
                val info = FavoriteTeams.hiddenTeamsState.value[name.trim()] ?: ""
                // The league is the text after the first "|" in the stored info, so "x|NBA" gives
                // "NBA". Info without "|", or no entry for the trimmed name, gives an empty
                // league, which ends up as "Other" once normalised.
                val rawLeague = if (info.contains("|")) info.substringAfter("|") else ""
                val lg = SportLabels.normalizeLabel(rawLeague).ifBlank { "Other" }
                // The short name is the first word. A name with no space uses the whole name, and
                // a name starting with a space also falls back to the whole name.
                val firstWord = name.substringBefore(" ")
                Team(lg, name, TeamCatalog.abbreviate(name), firstWord.ifBlank { name }, TeamCatalog.colorForName(name))
            }
        // Discovered teams, sorted by name, come before the catalogue, so they lead both search
        // results and their league's grid.
        discovered + TeamCatalog.allTeams
    }
    // Only leagues that actually have teams get a tab.
    val leagues = remember(allTeams) {
        // Non-catalogue leagues are sorted and placed before the catalogue leagues, which keep
        // their catalogue order. Then any league without at least one team is removed.
        val discovered = allTeams.map { it.league }.filter { it !in TeamCatalog.LEAGUES }.distinct().sorted()
        (discovered + TeamCatalog.LEAGUES).filter { lg -> allTeams.any { it.league == lg } }
    }
    val filtered = remember(league, allTeams, query) {
        val q = query.trim()
        // The query is trimmed, so a spaces-only query counts as empty and filters by the selected
        // league instead.
        if (q.isNotEmpty()) {
            allTeams.filter {
                // Any of name, abbreviation, short name or league can match, ignoring case. Typing
                // a league name therefore lists all of that league's teams.
                it.name.contains(q, ignoreCase = true) || it.abbr.contains(q, ignoreCase = true) ||
                    it.shortName.contains(q, ignoreCase = true) || it.league.contains(q, ignoreCase = true)
            }
        } else allTeams.filter { it.league == league }
    }
    // This uses isNotBlank to match the trimmed test above, so tabs stay visible for a spaces-only
    // query.
    val searching = query.isNotBlank()
    Column(E.c_2.f(Modifier.fillMaxSize())) {
        // header: round back button + title and follow count
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.size(42.dp).clip(CircleShape).clickable(onClick = onBack),
                contentAlignment = Alignment.Center,
            ) {
                Icon(q9.a_2.b0(), "Back", Modifier.size(22.dp), tint = AppColors.textPrimary)
            }
            Column(Modifier.weight(1f)) {
                Text("My Teams", color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = Y0.t_2.g)
                Text(
                    if (FavoriteTeams.followedTeams().isEmpty()) "Following none yet" else "Following ${FavoriteTeams.followedTeams().size}",
                    color = if (FavoriteTeams.followedTeams().isEmpty()) AppColors.textMuted else LocalBrandColor.current,
                    fontSize = 11.sp,
                )
            }
            Spacer(Modifier.width(8.dp))
        }
        Text(
            "Their games sit first on the list, and Favourites can show only them.",
            Modifier.padding(horizontal = 16.dp, vertical = 2.dp),
            color = AppColors.textMuted,
            fontSize = 12.sp,
            lineHeight = 17.sp,
        )

        Spacer(Modifier.height(12.dp))
        // search field with clear button
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(22.dp))
                .background(AppColors.surface).padding(start = 14.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(y4.a_2.t0(), null, Modifier.size(18.dp), tint = AppColors.textMuted)
            Spacer(Modifier.width(10.dp))
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // The placeholder checks isEmpty, not isBlank, so typing a space hides it even
                // though no search runs.
                if (query.isEmpty()) Text("Search teams", color = AppColors.textMuted, fontSize = 14.sp)
                BasicTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    textStyle = TextStyle(color = AppColors.textPrimary, fontSize = 14.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(LocalBrandColor.current),
                )
            }
            // The spacer in the else branch keeps the same right-hand gap when the clear button is
            // absent.
            if (query.isNotEmpty()) {
                Box(
                    Modifier.size(36.dp).clip(CircleShape).clickable { query = "" },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(q9.a_2.d0(), "Clear", Modifier.size(18.dp), tint = AppColors.textMuted)
                }
            } else {
                Spacer(Modifier.width(10.dp))
            }
        }
        // league tabs, only while not searching
        if (!searching && leagues.size > 1) {
            Spacer(Modifier.height(12.dp))
            // Tabs are also hidden when only one league has teams.
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (lg in leagues) {
                    val selected = lg == league
                    Text(
                        lg,
                        Modifier.clip(RoundedCornerShape(20.dp))
                            .background(if (selected) LocalBrandColor.current else AppColors.surface)
                            .clickable { league = lg }
                            .padding(horizontal = 18.dp, vertical = 9.dp),
                        color = if (selected) Color(0xFF080B10) else AppColors.textMuted,
                        fontSize = 13.sp,
                        fontWeight = if (selected) Y0.t_2.g else Y0.t_2.f,
                        letterSpacing = 0.5.sp,
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // The weight makes the grid take the leftover height, so the reminder row and Done button
        // stay at the bottom.
        Box(Modifier.weight(1f)) {
            // This also covers a selected league that currently has no teams.
            if (filtered.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("No teams found", color = AppColors.textSecondary, fontSize = 14.sp)
                }
            } else {
                LazyVerticalGrid(
                    columns = H.a_2(),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(9.dp),
                    horizontalArrangement = Arrangement.spacedBy(9.dp),
                ) {
                    items(filtered) { team -> TeamChip(team, searching) }
                }
            }
        }
        NotificationSettingsRow(onReminderChange)
        DoneButton(onBack)
    }
}
