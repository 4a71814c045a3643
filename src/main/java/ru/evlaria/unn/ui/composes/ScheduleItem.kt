/*
 * Renders one lesson as a column of text lines. The closed form shows its times, discipline and
 * kind of work, and the open form adds place, lecturers and stream. Two previews draw one fixed
 * sample lesson through their content functions.
 */
package ru.evlaria.unn.ui.composes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import ru.evlaria.unn.Auditorium
import ru.evlaria.unn.Building
import ru.evlaria.unn.Discipline
import ru.evlaria.unn.KindOfWork
import ru.evlaria.unn.Lecturer
import ru.evlaria.unn.LecturerRank
import ru.evlaria.unn.R
import ru.evlaria.unn.ScheduleUnit

/**
 * Two-digit 24-hour times, so a lesson reads as 08:30 – 10:00.
 */
private val time = DateTimeFormatter.ofPattern("HH:mm")

/**
 * One lesson: its times, discipline and kind of work; open, also where it is, who teaches it and
 * the stream.
 */
@Composable
fun ScheduleItem(modifier: Modifier = Modifier, unit: ScheduleUnit, expanded: Boolean = false) {
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text("${unit.begin.format(time)} – ${unit.end.format(time)}", style = MaterialTheme.typography.labelMedium)
        Text(unit.discipline.name, style = MaterialTheme.typography.titleMedium)
        Text(unit.kindOfWork.name)
        if (expanded) {
            Text("${stringResource(R.string.auditorium)}: ${unit.auditorium.name}")
            Text("${stringResource(R.string.building)}: ${unit.auditorium.building.name}")
            Text("${stringResource(R.string.floor)}: ${unit.auditorium.floor}")
            // One line per lecturer in list order, with the rank shown through the string resource
            // that its id names.
            unit.lecturers.forEach { Text("${it.name}, ${stringResource(it.rank.id)}") }
            Text(unit.stream)
        }
    }
}

/**
 * A fixed sample lesson for the previews. Its date is taken when this file's top-level values are
 * first initialized.
 */
private val previewUnit = ScheduleUnit(
    1,
    Auditorium("305", 11, 3, Building("Main building", 1, 1)),
    LocalDate.now(),
    Discipline("Calculus", 21, 0),
    KindOfWork("Lecture", 31, "lecture", 1),
    arrayListOf(Lecturer("Ivanov I. I.", LecturerRank.AProfessor, "ivanov@example.org", 41, "u41")),
    "3819-1",
    LocalTime.of(8, 30),
    LocalTime.of(10, 0),
)

/**
 * Calls the content function with the sample lesson and invokes what it returns inside this
 * composable.
 */
@Preview
@Composable
fun ScheduleItemPreview() = ScheduleItemPreviewContent(previewUnit)()

@Preview
@Composable
fun ScheduleExpandedItemPreview() = ScheduleExpandedItemPreviewContent(previewUnit)()
