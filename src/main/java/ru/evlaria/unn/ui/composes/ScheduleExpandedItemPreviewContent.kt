/*
 * Composable preview content that draws one schedule unit with expanded set to true.
 */
package ru.evlaria.unn.ui.composes

import androidx.compose.runtime.Composable
import ru.evlaria.unn.ScheduleUnit

internal class ScheduleExpandedItemPreviewContent(private val unit: ScheduleUnit)
{
    @Composable
    operator fun invoke() = ScheduleItem(unit = unit, expanded = true)
}
