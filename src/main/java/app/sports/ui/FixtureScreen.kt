/*
 * Builds a fixtures screen for one league: rows are narrowed to the chosen league, a strip of day
 * cells is laid out around today, a date with games is selected, and that date's games are shown
 * after search and favorite filtering, sorted by start time. In fixturesContent, derived lists
 * form a chain of remember blocks keyed on their inputs, so each one is recomputed only when its
 * inputs change. The ScreenState passed in is shared mutable state: selectedDate, query,
 * searchOpen and listState are read and written here. nearestDate supplies a fallback date when
 * the selection has no games, dayContent renders an empty-day panel that points at another day,
 * and calendarIcon draws a small calendar glyph.
 */
package app.sports.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sports.DateUtils
import app.sports.FavoriteTeams
import app.sports.HomeRow
import app.sports.LeagueFilter
import app.sports.LiveStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

val filterStatuses = listOf(LiveStatus.LIVE, LiveStatus.UPCOMING, LiveStatus.FINISHED)

// First day with games after the given date, else the last one before it, else "".
fun nearestDate(today: String, dates: List<DayCell>): String {

    // Dates are yyyy-MM-dd strings, so string comparison gives calendar order. Example: with games
    // on day 3 and day 8 and today as day 5, day 8 is returned. With games only on day 3, day 3 is
    // returned. With no games at all, the result is "". A cell equal to today fails both strict
    // comparisons and is never picked.
    val withGames = dates.filter { it.hasGames }

    return withGames.firstOrNull { it.date > today }?.date

        ?: withGames.lastOrNull { it.date < today }?.date.orEmpty()

}

/**
 * The outline follows the canvas size, while the rings and the divider sit at fixed dp positions
 * that do not scale with size.
 */
@Composable fun calendarIcon(size:Int,color:Color){Canvas(Modifier.size(size.dp)){drawCalendar(color)}}

/**
 * Every coordinate is in dp multiplied by density. The outline starts 4dp down, the ticks at x=6
 * and x=12 (from y=2 to y=6) form the binder rings, and the line at y=9 separates the header.
 */
private fun androidx.compose.ui.graphics.drawscope.DrawScope.drawCalendar(color:Color)
{ val stroke=1.8f*density; val pad=.5f*density; drawRoundRect(color,Offset(pad,4f*density),Size(size.width-pad*2,size.height-4f*density),CornerRadius(2f*density),Stroke(stroke)); drawLine(color,Offset(6f*density,2f*density),Offset(6f*density,6f*density),stroke); drawLine(color,Offset(12f*density,2f*density),Offset(12f*density,6f*density),stroke); drawLine(color,Offset(3f*density,9f*density),Offset(15f*density,9f*density),stroke)}

/**
 * Panel for a selected day without games, where date is another day to offer. Its header reads
 * NEXT when date is later than selectedDate and LAST otherwise, and tapping the button passes date
 * to onDayClick. Today is computed once per composition.
 */
@Composable fun dayContent(league:String,selectedDate:String,date:String,onDayClick:(String)->Unit){val accent=LocalAccentColor.current
    val today=remember{DateUtils.localIsoFormat().format(Date())}
    val shape=RoundedCornerShape(22.dp)
    // Labels are remembered per date, so formatting runs again only when that date changes.
    val dateLabel=remember(date){DateUtils.formatDate(date,"EEEE d MMMM").uppercase(Locale.US)}
    val selectedLabel=remember(selectedDate){DateUtils.formatDate(selectedDate,"EEE d MMM")}
    Column(Modifier.fillMaxWidth().padding(horizontal=24.dp,vertical=40.dp),verticalArrangement=Arrangement.Top,horizontalAlignment=Alignment.CenterHorizontally){
        Box(Modifier.size(74.dp).clip(shape).background(accent.copy(alpha=0.1f)).border(1.dp,accent.copy(alpha=0.22f),shape),contentAlignment=Alignment.Center){GlyphIcon(WidgetMode.CALENDAR,accent,30)}
        Spacer(Modifier.height(20.dp))
        Text(if(selectedDate==today)"No games today" else "No games on $selectedLabel",color=AppColors.surfaceColor,textAlign=TextAlign.Center,style=AppTypography.captionStyle.copy(fontSize=17.sp,letterSpacing=0.4.sp)); Spacer(Modifier.height(7.dp)); Text("The $league schedule is empty for ${if(selectedDate==today)"today." else "this day."}",color=AppColors.highlightColor,textAlign=TextAlign.Center,lineHeight=18.sp,style=AppTypography.bodyMedium); Spacer(Modifier.height(24.dp)); Text(if(date>selectedDate)"NEXT FIXTURES $dateLabel" else "LAST FIXTURES $dateLabel",color=AppColors.highlightColor,textAlign=TextAlign.Center,style=AppTypography.labelSmall); Spacer(Modifier.height(13.dp))
        Row(Modifier.clip(RoundedCornerShape(11.dp)).border(1.dp,accent.copy(alpha=0.45f),RoundedCornerShape(11.dp)).clickable{onDayClick(date)}.padding(horizontal=18.dp,vertical=11.dp),verticalAlignment=Alignment.CenterVertically){Text("SEE $dateLabel", color = accent, maxLines = 1, style = AppTypography.overlineStyle.copy(fontSize=13.sp)); Spacer(Modifier.width(9.dp)); calendarIcon(11,accent)}}}

@OptIn(ExperimentalMaterialApi::class)
@Composable fun fixturesContent(rows: List<HomeRow>,ui:ScreenState,loading:Boolean,error:String?,detail:String,onRefresh:()->Unit,onShare:()->Unit,onDebug:()->Unit,onOpenTeams:()->Unit,league:String,onLeagueChange:(String)->Unit,followingOnly:Boolean,onFavOnly:(Boolean)->Unit,selectedDate:String?,onOpen:(HomeRow)->Unit,onOpenMatch:(HomeRow)->Unit,) {
    // TV rows are dropped first, so TV never becomes a league option or contributes dates.
    val withoutTv=remember(rows){rows.filter{it.league!="TV"}}
    val availableLeagues=remember(withoutTv) { LeagueFilter.orderLeagues(withoutTv) }
    // Main leagues are always appended after the others, even without data; hasLeague tells the
    // bar which ones actually have rows.
    val regularLeagues=remember(availableLeagues){availableLeagues.filterNot{it in LeagueFilter.mainLeagues}+LeagueFilter.mainLeagues}
    // The set is built once per league list, so each membership check is a hash lookup.
    val hasLeague:(String)->Boolean=remember(availableLeagues){val leagueSet=availableLeagues.toSet(); { name:String -> name in leagueSet }}
    // An unknown league is replaced with the first option. With an empty list, nothing changes.
    LaunchedEffect(regularLeagues,league){if(regularLeagues.isNotEmpty()&&league !in regularLeagues)onLeagueChange(regularLeagues.first())}
    val current=remember(league,withoutTv){withoutTv.filter{it.league==league}}
    // Rows with a game take precedence; without any, all rows of the league are kept.
    val relevant=remember(current){if(current.any{it.game!=null})current.filter{it.game!=null} else current}
    // Blank labels are dropped, so undated rows never mark a day as having games.
    val leagueDates=remember(relevant){relevant.map{it.dateLabel}.filterNot{it.isBlank()}.toSet()}
    val dates=remember(leagueDates){
        val today=DateUtils.localIsoFormat().format(Date())
        val known=leagueDates.filterNot{it.isBlank()}
        // Strip from up to a week back to up to a week ahead, at least three days around today.
        val start=DateOffsetFormatter.formatDateOffset(-3,today).coerceAtMost(known.minOrNull()?:today).coerceAtLeast(DateOffsetFormatter.formatDateOffset(-7,today))
        // Mirrors start: with no dates, end is today+3, and later dates are capped at today+7.
        val end=DateOffsetFormatter.formatDateOffset(3,today).coerceAtLeast(known.maxOrNull()?:today).coerceAtMost(DateOffsetFormatter.formatDateOffset(7,today))
        val days=ArrayList<DayCell>()
        val calendar=DateUtils.parseDate(start)
        var d=start
        // The clamps limit the strip to 15 days, so the size check only acts as a guard.
        while(d<=end&&days.size<=15){
            val label=if(d==today)"TODAY" else DateUtils.formatDate(d,"EEE").uppercase(Locale.US)
            days.add(DayCell(d,label,DateUtils.formatDate(d,"d"),d in leagueDates))
            // The next day is formatted in DateUtils.easternZone with a fresh yyyy-MM-dd
            // formatter.
            calendar.add(Calendar.DAY_OF_YEAR,1)
            val format=SimpleDateFormat("yyyy-MM-dd",Locale.US)
            format.timeZone=DateUtils.easternZone
            d=format.format(Date(calendar.timeInMillis))
        }
        days
    }
    // When the league or its dates change and the selection has no games, it moves to nearestDate.
    // If that returns "", the selection stays.
    LaunchedEffect(league,leagueDates){if(ui.selectedDate !in leagueDates){val next=nearestDate(ui.selectedDate,dates); if(next.isNotEmpty())ui.selectedDate=next}}
    val date=ui.selectedDate
    val query=ui.query
    // The search is a case-insensitive substring match on team labels and abbreviations, and a
    // blank query keeps every row of the date.
    val byDate=remember(date,relevant,query){val q=query.trim().lowercase(); relevant.filter{it.dateLabel==date}.filter{row->q.isEmpty()||row.homeLabel.lowercase().contains(q)||row.awayLabel.lowercase().contains(q)||row.homeAbbr.lowercase().contains(q)||row.awayAbbr.lowercase().contains(q)}}
    // Favorites serve as a remember key, so a change recomputes following; the filter itself uses
    // row.hasFavoriteTeam.
    val favorites=FavoriteTeams.getFavoriteTeams()
    val following=remember(favorites,byDate){byDate.filter{it.hasFavoriteTeam}}
    // The short zone name is computed once, with daylight time judged at that moment.
    val timeZone=remember{val zone=TimeZone.getDefault(); zone.getDisplayName(zone.inDaylightTime(Date()),TimeZone.SHORT,Locale.US)}
    val visibleRows=remember(byDate,following,followingOnly){(if(followingOnly)following else byDate).sortedBy{it.startMillis}}
    Column(Modifier.fillMaxSize()){
        val searchOpen=ui.searchOpen.value
        // The state is rebuilt whenever the open flag or the query changes, and its callbacks
        // write straight back into ui.
        val boxState=remember(searchOpen,ui.query){SearchBoxState(ui.searchOpen.value,ui.query,{q:String->ui.query=q},{ui.searchOpen.value=!ui.searchOpen.value})}
        LeagueFilterBar(regularLeagues,league,onLeagueChange,loading,onRefresh,onShare,onDebug,onOpenTeams,boxState,hasLeague)
        // Changing the league, the date or the following filter scrolls the list back to the top.
        val scrollKey="$league|${ui.selectedDate}|$followingOnly"
        LaunchedEffect(scrollKey){ui.listState.scrollToItem(0)}
        // Pull-to-refresh shows progress only over existing rows; the first load uses the centered
        // spinner instead.
        val refreshState=rememberPullRefreshState(loading&&rows.isNotEmpty(),onRefresh)
        Box(Modifier.weight(1f).fillMaxWidth().pullRefresh(refreshState)) {
            // Branch order matters: an error with cached rows still shows those rows rather than
            // the error list.
            when {
                loading && rows.isEmpty() -> Box(Modifier.fillMaxSize(),contentAlignment=Alignment.Center){CircularProgressIndicator(color=LocalAccentColor.current,strokeWidth=2.dp)}
                error != null && rows.isEmpty() -> LazyColumn(Modifier.fillMaxSize(),contentPadding=PaddingValues(bottom=16.dp),content=LazyListContent(error,detail,0))
                else -> LazyColumn(state=ui.listState,contentPadding=PaddingValues(start=20.dp,end=20.dp,bottom=16.dp),verticalArrangement=Arrangement.spacedBy(14.dp)){
                    GamesListContent(dates,visibleRows,ui,followingOnly,following,byDate,onFavOnly,selectedDate.orEmpty(),timeZone,onOpenTeams,league,onOpenMatch,onOpen).invoke(this)
                }
            }
            // Drawn last in the Box, so it overlays the top of whichever content branch is shown.
            PullRefreshIndicator(loading&&rows.isNotEmpty(),refreshState,Modifier.align(Alignment.TopCenter),backgroundColor=AppColors.backgroundColor,contentColor=LocalAccentColor.current)
        }
    }
}
