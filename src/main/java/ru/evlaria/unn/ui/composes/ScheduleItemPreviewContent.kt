/*
 * Composable preview content that draws one schedule unit with ScheduleItem's default expansion.
 */
package ru.evlaria.unn.ui.composes

import androidx.compose.runtime.Composable
import ru.evlaria.unn.ScheduleUnit

internal class ScheduleItemPreviewContent(private val unit: ScheduleUnit)
{
    @Composable
    operator fun invoke() = ScheduleItem(unit = unit)
}
