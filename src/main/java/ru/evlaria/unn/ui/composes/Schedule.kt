/*
 * Builds the schedule screen around one shared date state. Schedule owns curDate. ScheduleWeek
 * highlights the day equal to it and hands it to each day's click handler, while ScheduleDay
 * receives its value, so a change recomposes the list for the new date. ScheduleDay keeps the
 * lessons, the date they were loaded for and the open lesson in remembered state. The small
 * setters write those states for callers outside a composable.
 */
package ru.evlaria.unn.ui.composes

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.kizitonwose.calendar.compose.WeekCalendar
import com.kizitonwose.calendar.compose.weekcalendar.rememberWeekCalendarState
import java.time.LocalDate
import ru.evlaria.unn.R
import ru.evlaria.unn.ScheduleUnit

internal fun scheduleSetCurDate(curDate: MutableState<LocalDate>, date: LocalDate) {
    curDate.value = date
}

internal fun scheduleDaySetLoaded(loadedDate: MutableState<LocalDate>, date: LocalDate) {
    loadedDate.value = date
}

/**
 * The oid of the open lesson; 0 when none is open.
 */
internal fun scheduleDayExpanded(expanded: MutableIntState) = expanded.intValue

internal fun scheduleDaySetExpanded(expanded: MutableIntState, oid: Int) {
    expanded.intValue = oid
}

/**
 * The schedule screen: the week strip over the lessons of the current date, today at start.
 */
@Composable
fun Schedule() {
    val curDate = remember { mutableStateOf(LocalDate.now()) }
    Column {
        ScheduleWeek(curDate)
        ScheduleDay(curDate.value)
    }
}

@Composable
internal fun ScheduleWeek(curDate: MutableState<LocalDate>) {
    val state = rememberWeekCalendarState()
    // Each cell is a seventh of the screen width by integer division, so a 411 dp wide screen
    // gives 58 dp cells. The selected day is filled with primaryContainer.
    WeekCalendar(state = state, calendarScrollPaged = false, dayContent = { day ->
        Text(
            day.date.dayOfMonth.toString(),
            Modifier
                .width((LocalConfiguration.current.screenWidthDp / 7).dp)
                .background(if (day.date == curDate.value) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                .clickable(onClick = ScheduleWeekDayClick(day, curDate))
                .padding(vertical = 12.dp),
            textAlign = TextAlign.Center,
        )
    })
}

/**
 * The lessons of one date, loaded when the date changes; noData while there are none to show.
 */
@Composable
internal fun ScheduleDay(date: LocalDate) {
    val lessons = remember { mutableStateListOf<ScheduleUnit>() }
    // LocalDate.MIN never equals a shown date, so nothing counts as loaded until a load records
    // its date.
    val loadedDate = remember { mutableStateOf(LocalDate.MIN) }
    val expanded = remember { mutableIntStateOf(0) }
    // Keyed on date, so switching days cancels a running load and starts one for the new date.
    LaunchedEffect(date) {
        try {
            scheduleDayLoad(lessons, date, loadedDate)
        } catch (e: Exception) {
            // A failed load is only logged, and the composable stays up.
            Log.w("Schedule", "Loading $date failed", e)
        }
    }
    // Right after a date change the list may still hold the previous day's lessons. Comparing
    // loadedDate keeps them hidden until the load for this date has recorded it.
    if (loadedDate.value != date || lessons.isEmpty()) {
        Text(stringResource(R.string.noData), Modifier.fillMaxWidth().padding(16.dp), textAlign = TextAlign.Center)
        return
    }
    val item = ScheduleDayItem(lessons, expanded)
    LazyColumn {
        // One row per lesson by index; the item lambda receives the LazyItemScope and that index.
        items(lessons.size, contentType = ScheduleDayTypeLookup(ScheduleDayNullKey, lessons)) { item(this, it) }
    }
}
