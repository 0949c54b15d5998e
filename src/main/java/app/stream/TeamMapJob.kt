/*
 * Loads source data and, unless it is empty, replaces TeamCatalog.primaryAliases with teams
 * grouped by alias.
 */
package app.stream

import app.sports.DataSourceHolder
import app.sports.TeamCatalog

suspend fun loadTeamMap() {
    val data = DataSourceHolder.loadData()
    if (data.isEmpty()) return
    val catalog = TeamCatalog.groupTeamsByAlias(data)
    TeamCatalog.primaryAliases = catalog
}
