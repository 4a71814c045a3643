/*
 * Click handler that toggles a schedule unit's expansion: it stores 0 when this unit's oid is
 * already expanded, otherwise it stores its oid.
 */
package ru.evlaria.unn.ui.composes

import androidx.compose.runtime.MutableIntState
import ru.evlaria.unn.ScheduleUnit

internal class ScheduleDayExpandClick(private val unit: ScheduleUnit, private val expanded: MutableIntState): () -> Unit {
    override fun invoke() = scheduleDaySetExpanded(expanded, if (unit.oid == scheduleDayExpanded(expanded)) 0 else unit.oid);
}
