package ru.evlaria.unn

import java.time.LocalDate
import java.time.LocalTime

/**
 * One lesson of the schedule. It holds every lecturer, while the stored row keeps only the first.
 */
class ScheduleUnit(
    val oid: Int,
    val auditorium: Auditorium,
    val date: LocalDate,
    val discipline: Discipline,
    val kindOfWork: KindOfWork,
    val lecturers: ArrayList<Lecturer>,
    val stream: String,
    val begin: LocalTime,
    val end: LocalTime,
) {
}
