/*
 * Supplies values by kind, mostly team lookup tables built from TeamCatalog. Kinds 0 to 6 delegate
 * to other suppliers, kinds 7 and 15 return Unit, and kind 16 and any unlisted kind return a new
 * int state at 0. Kinds 8, 10, 12, 13 and 14 index TeamCatalog.allTeams by name, by league and
 * abbreviation, by short name, by abbreviation or by city. Kinds 8 and 10 keep one team per key,
 * and the other three keep a list per key in catalog order. Kind 9 builds alias pairs, and kind 11
 * joins TeamCatalog.aliasPairs against TeamCatalog.teamsByLeagueAbbr.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import java.util.Locale

import app.sports.Team
import app.sports.TeamCatalog

import kotlinx.coroutines.CoroutineScope

import yads.sc3
import yads.sz4
import yads.uw5
import yads.wd0
import yads.wq0

class TeamLookupSupplier(@JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> sc3.a(null as CoroutineScope?)
            1 -> sz4.a()
            2 -> uw5.j()
            3 -> wd0.a()
            4 -> wd0.b()
            5 -> wq0.d()
            6 -> wq0.a()
            // Kinds 7 and 15 both return Unit.
            7 -> Unit
            // Teams keyed by their trimmed lower-case name.
            8 -> {
                // Each invoke rebuilds the map from the current catalog; nothing is cached here.
                val teams = TeamCatalog.allTeams
                // Presizes the map from the team count, or 10 if the size is unknown, through
                // mapCapacity, and never goes below 16. E.g. 30 teams give 30 / 0.75 + 1 = 41 with
                // the standard library's mapCapacity.
                val size = mapCapacity(teams.collectionSizeOrDefault(10))
                val capacity = if (size >= 16) size else 16
                val map: MutableMap<Any?, Any?> = LinkedHashMap(capacity)
                val iterator = teams.listIterator(0)
                while (iterator.hasNext()) {
                    val team = iterator.next()
                    // Lower-casing with Locale.ROOT keeps keys independent of the device language,
                    // and the trim follows, e.g. " River City " becomes "river city". A later team
                    // with the same key overwrites the earlier one.
                    val name = (team as Team).name.lowercase(Locale.ROOT)
                    map[name.trim()] = team
                }
                map
            }
            9 -> {
                // The TeamCatalog helpers add pairs in call order. "utah" and "was" are each
                // passed for more than one league, so one alias can appear in several entries.
                val builder = createListBuilder<Pair<String, String>>()
                TeamCatalog.addAliases(builder, "NBA", "GSW", "gs")
                TeamCatalog.addAliases(builder, "NBA", "NOP", "no", "nor")
                TeamCatalog.addAliases(builder, "NBA", "NYK", "ny")
                TeamCatalog.addAliases(builder, "NBA", "SAS", "sa")
                TeamCatalog.addAliases(builder, "NBA", "UTA", "utah")
                TeamCatalog.addAliases(builder, "NBA", "WAS", "wsh")
                TeamCatalog.addAliases(builder, "NBA", "PHX", "pho")
                TeamCatalog.addAliases(builder, "NBA", "BKN", "brk")
                TeamCatalog.addAliases(builder, "NBA", "CHA", "cho")
                TeamCatalog.addAliases(builder, "MLB", "CWS", "chw")
                TeamCatalog.addAliases(builder, "MLB", "ATH", "oak")
                TeamCatalog.addAliases(builder, "MLB", "SF", "sfg")
                TeamCatalog.addAliases(builder, "MLB", "SD", "sdp")
                TeamCatalog.addAliases(builder, "MLB", "TB", "tbr")
                TeamCatalog.addAliases(builder, "MLB", "KC", "kcr")
                TeamCatalog.addAliases(builder, "MLB", "WSH", "wsn")
                TeamCatalog.addAliases(builder, "NHL", "UTA", "utah")
                TeamCatalog.addAliases(builder, "NHL", "LA", "lak")
                TeamCatalog.addAliases(builder, "NHL", "SJ", "sjs")
                TeamCatalog.addAliases(builder, "NHL", "TB", "tbl")
                TeamCatalog.addAliases(builder, "NHL", "NJ", "njd")
                TeamCatalog.addAliases(builder, "NHL", "VGK", "veg", "lv")
                TeamCatalog.addAliases(builder, "NFL", "KC", "kan")
                TeamCatalog.addAliases(builder, "NFL", "GB", "gnb")
                TeamCatalog.addAliases(builder, "NFL", "NE", "nwe")
                TeamCatalog.addAliases(builder, "NFL", "NO", "nor")
                TeamCatalog.addAliases(builder, "NFL", "SF", "sfo")
                TeamCatalog.addAliases(builder, "NFL", "TB", "tam")
                TeamCatalog.addAliases(builder, "NFL", "LV", "lvr", "oak")
                TeamCatalog.addAliases(builder, "NFL", "JAX", "jac")
                TeamCatalog.addAliases(builder, "NFL", "WSH", "was", "wsn")
                TeamCatalog.addAliases(builder, "NFL", "ARI", "arz")
                TeamCatalog.addAliases(builder, "NFL", "BAL", "blt")
                TeamCatalog.addAliases(builder, "NFL", "CLE", "clv")
                TeamCatalog.addAliases(builder, "NFL", "HOU", "hst")
                TeamCatalog.addAliases(builder, "MLB", "ARI", "az")
                TeamCatalog.addAliases(builder, "MLB", "KC", "kan")
                TeamCatalog.addAliases(builder, "MLB", "WSH", "was")
                TeamCatalog.addAliases(builder, "NHL", "MTL", "mon")
                TeamCatalog.addAliases(builder, "NHL", "WSH", "was")
                // addEntry takes a whole league|abbr key as one string, while addAliases takes the
                // league and abbreviation as separate arguments.
                TeamCatalog.addEntry(builder, "jxst", "NCAAF|JVST")
                TeamCatalog.addEntry(builder, "af", "NCAAF|AFA")
                TeamCatalog.addEntry(builder, "bois", "NCAAF|BSU")
                TeamCatalog.addEntry(builder, "buf", "NCAAF|BUFF")
                TeamCatalog.addEntry(builder, "iu", "NCAAF|IND")
                TeamCatalog.addEntry(builder, "ncsu", "NCAAF|NCST")
                TeamCatalog.addEntry(builder, "nu", "NCAAF|NW")
                TeamCatalog.addEntry(builder, "sc", "NCAAF|SCAR")
                TeamCatalog.addEntry(builder, "tuln", "NCAAF|TUL")
                // addCollegeAliases takes an abbreviation and names with no league argument.
                // Hyphenated and spaced spellings are listed as separate names, e.g. "texas-el
                // paso" and "texas el paso".
                TeamCatalog.addCollegeAliases(builder, "BYU", "brigham young")
                TeamCatalog.addCollegeAliases(builder, "FIU", "florida international", "florida intl")
                TeamCatalog.addCollegeAliases(builder, "UCF", "central florida")
                TeamCatalog.addCollegeAliases(builder, "LSU", "louisiana state")
                TeamCatalog.addCollegeAliases(builder, "SMU", "southern methodist")
                TeamCatalog.addCollegeAliases(builder, "TCU", "texas christian")
                TeamCatalog.addCollegeAliases(builder, "UAB", "alabama-birmingham", "alabama birmingham")
                TeamCatalog.addCollegeAliases(builder, "CONN", "connecticut")
                TeamCatalog.addCollegeAliases(builder, "ULM", "louisiana-monroe", "louisiana monroe")
                TeamCatalog.addCollegeAliases(builder, "MASS", "massachusetts")
                TeamCatalog.addCollegeAliases(builder, "UNLV", "nevada-las vegas", "nevada las vegas")
                TeamCatalog.addCollegeAliases(builder, "USC", "southern california")
                TeamCatalog.addCollegeAliases(builder, "UTEP", "texas-el paso", "texas el paso")
                TeamCatalog.addCollegeAliases(builder, "UTSA", "texas-san antonio", "texas san antonio")
                TeamCatalog.addCollegeAliases(builder, "UCLA", "california-los angeles", "california los angeles")
                // toList copies the built pairs into the returned list.
                builder.toList()
            }
            // Teams keyed by "league|abbr".
            10 -> {
                val teams = TeamCatalog.allTeams
                val size = mapCapacity(teams.collectionSizeOrDefault(10))
                val capacity = if (size >= 16) size else 16
                val map: MutableMap<Any?, Any?> = LinkedHashMap(capacity)
                val iterator = teams.listIterator(0)
                while (iterator.hasNext()) {
                    val team = iterator.next()
                    val entry = team as Team
                    // The key is league, a pipe, then abbreviation, e.g. league "A" and abbr "XYZ"
                    // give "A|XYZ". A team with a duplicate key overwrites the earlier one.
                    map[StringBuilder(entry.league).append("|").append(entry.abbr).toString()] = team
                }
                map
            }
            11 -> {
                // Pairs whose key is not in teamsByLeagueAbbr are dropped. The survivors are
                // grouped by nickname in first-seen order.
                val pairs = TeamCatalog.aliasPairs as List<*>
                val matched = ArrayList<Any?>()
                for (item in pairs) {
                    val pair = item as Pair<*, *>
                    val nickname = pair.first as String
                    val key = pair.second as String
                    // Both elements of each pair must be Strings or the cast fails. The lookup
                    // uses teamsByLeagueAbbr as it stands when invoke runs.
                    val team = (TeamCatalog.teamsByLeagueAbbr as Map<*, *>)[key] as Team?
                    val entry = if (team != null) Pair(nickname, team) else null
                    if (entry != null) {
                        matched.add(entry)
                    }
                }
                val map = LinkedHashMap<Any?, Any?>()
                var index = 0
                val size = matched.size
                while (index < size) {
                    val item = matched[index]
                    index++
                    val entry = item as Pair<*, *>
                    val nickname = entry.first as String
                    // A nickname seen again appends to its existing list, e.g. "utah" matched
                    // under two leagues maps to two teams in match order.
                    var group = map[nickname]
                    if (group == null) {
                        group = ArrayList<Any?>()
                        map[nickname] = group
                    }
                    (group as MutableList<Any?>).add(entry.second as Team)
                }
                map
            }
            12 -> {
                val teams = TeamCatalog.allTeams
                val map = LinkedHashMap<Any?, Any?>()
                val iterator = teams.listIterator(0)
                while (iterator.hasNext()) {
                    val team = iterator.next()
                    // Keys are the lower-cased, trimmed shortName; teams that share a key stay in
                    // catalog order within its list.
                    val nickname = (team as Team).shortName.lowercase(Locale.ROOT)
                    val key = nickname.trim()
                    var group = map[key]
                    if (group == null) {
                        group = ArrayList<Any?>()
                        map[key] = group
                    }
                    (group as MutableList<Any?>).add(team)
                }
                map
            }
            13 -> {
                val teams = TeamCatalog.allTeams
                val map = LinkedHashMap<Any?, Any?>()
                val iterator = teams.listIterator(0)
                while (iterator.hasNext()) {
                    val team = iterator.next()
                    // Abbreviation keys are lower-cased but not trimmed, unlike kinds 8 and 12, so
                    // a padded abbreviation forms its own key.
                    val key = (team as Team).abbr.lowercase(Locale.ROOT)
                    var group = map[key]
                    if (group == null) {
                        group = ArrayList<Any?>()
                        map[key] = group
                    }
                    (group as MutableList<Any?>).add(team)
                }
                map
            }
            14 -> {
                val teams = TeamCatalog.allTeams
                val withShortName = ArrayList<Any?>()
                val iterator = teams.listIterator(0)
                while (true) {
                    val hasNext = iterator.hasNext()
                    if (!hasNext) {
                        break
                    }
                    val team = iterator.next()
                    // Teams whose getCity result is empty are left out before grouping; getCity is
                    // called again for each kept team.
                    if (TeamCatalog.getCity(team as Team).length > 0) {
                        withShortName.add(team)
                    }
                }
                val map = LinkedHashMap<Any?, Any?>()
                var index = 0
                val size = withShortName.size
                while (index < size) {
                    val team = withShortName[index]
                    index++
                    val key = TeamCatalog.getCity(team as Team).lowercase(Locale.ROOT)
                    var group = map[key]
                    if (group == null) {
                        group = ArrayList<Any?>()
                        map[key] = group
                    }
                    (group as MutableList<Any?>).add(team)
                }
                map
            }
            15 -> {
                Unit
            }
            // Kind 16 and every unlisted kind, including negative ones, create a fresh state at 0
            // on each invoke, so no two calls share a state.
            16 -> androidx.compose.runtime.mutableIntStateOf(0)
            else -> androidx.compose.runtime.mutableIntStateOf(0)
        }
    }
}
