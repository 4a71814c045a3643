/*
 * Suspending loader that replaces lessons with the fetched schedule for date, then records date as
 * loaded.
 */
package ru.evlaria.unn.ui.composes

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import ru.evlaria.unn.ScheduleUnit
import ru.evlaria.unn.getScheduleDay

internal suspend fun scheduleDayLoad(lessons: MutableList<ScheduleUnit>, date: LocalDate, loadedDate: MutableState<LocalDate>)
{
    lessons.clear()
    lessons.addAll(getScheduleDay(date = date))

    // This runs last, so a fetch that throws leaves the previous loaded date.
    scheduleDaySetLoaded(loadedDate, date)
}
