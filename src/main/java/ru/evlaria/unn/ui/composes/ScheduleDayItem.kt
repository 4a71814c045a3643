/*
 * Draws one lazy-list schedule row by index. The row is clickable to toggle its expansion and is
 * shown expanded when the shared state holds its oid.
 */
package ru.evlaria.unn.ui.composes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import ru.evlaria.unn.ScheduleUnit

internal class ScheduleDayItem(private val items: List<ScheduleUnit>, private val expanded: MutableIntState)
{
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int)
    {
        // The index must be within items.
        val unit = items[index]
        ScheduleItem(
            Modifier.clickable(onClick = ScheduleDayExpandClick(unit, expanded)),
            unit,
            scheduleDayExpanded(expanded) == unit.oid)
    }
}
