package app.sports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Headline always shows the count: title "Home" with 2 entries reads "Home Injury Report (2)", and
 * with 0 entries the placeholder line follows.
 */
@Composable
fun showItems(title: String, items: List<StandingsEntry>) {
    val c = Theme.palette.current
    PaddedColumn(content = {

        // Headline
        Text(
            text = "$title Injury Report (${items.size})",
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 13.sp,
                color = c,
            ),
        )
        Spacer(Modifier.height(6.dp))
        if (items.isEmpty()) {
            Text(
                text = "No injuries reported.",
                style = TextStyle(color = c, fontSize = 12.sp),
            )
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                for (e in items) {
                    InjuryRow(e)
                }
            }
        }
    })
}

