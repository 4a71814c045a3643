/*
 * Click handler for a calendar week day that sets the shared current date to that day's date.
 */
package ru.evlaria.unn.ui.composes

import androidx.compose.runtime.MutableState
import com.kizitonwose.calendar.core.WeekDay
import java.time.LocalDate

internal class ScheduleWeekDayClick(private val day: WeekDay, private val curDate: MutableState<LocalDate>): () -> Unit {
    override fun invoke() = scheduleSetCurDate(curDate, day.date);
}
