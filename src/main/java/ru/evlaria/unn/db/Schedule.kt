/*
 * Caches the schedule's domain objects in Room tables through the shared db instance and reads
 * them back. Each row gets an expiry timestamp, stored as an ISO_DATE_TIME string. On read, a row
 * whose expiry has passed is deleted and null is returned. cacheSchedule writes the auditorium
 * with its building, the discipline, the kind of work and the first lecturer before the lesson row
 * that refers to them by id. loadSchedule rebuilds a lesson from those rows and gives null if any
 * of them is missing or expired.
 */
package ru.evlaria.unn.db

import android.util.Log
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import ru.evlaria.unn.Auditorium
import ru.evlaria.unn.Building
import ru.evlaria.unn.Discipline
import ru.evlaria.unn.KindOfWork
import ru.evlaria.unn.Lecturer
import ru.evlaria.unn.ScheduleUnit
import ru.evlaria.unn.ui.layout.db

/**
 * Expiry is one month from now. The string must stay in ISO_DATE_TIME form, because loadBuilding
 * parses it with the same formatter.
 */
fun cacheBuilding(building: Building) {
    db.buildingDao().insert(
        BuildingDB(
            building.oid,
            building.name,
            building.gid,
            LocalDateTime
                .now()
                .plusMonths(1)
                .format(DateTimeFormatter.ISO_DATE_TIME),
        )
    )
}

/**
 * Returns null for an unknown oid as well as for an expired row, so callers cannot tell the two
 * cases apart.
 */
fun loadBuilding(oid: Int): Building? {
    val building = db.buildingDao().get(oid) ?: return null
    // compareTo below zero means the expiry is already in the past. A row expiring exactly now
    // still counts as valid.
    if (LocalDateTime
            .parse(building.expiredAt, DateTimeFormatter.ISO_DATE_TIME)
            .compareTo(LocalDateTime.now()) < 0) {
        db.buildingDao().delete(building)
        return null
    }
    return Building(building.name, building.gid, building.oid)
}

fun cacheAuditorium(auditorium: Auditorium) {
    // The building is written first so that the buildingOid stored below has a row for
    // loadAuditorium to resolve.
    cacheBuilding(auditorium.building)
    db.auditoriumDao().insert(
        AuditoriumDB(
            auditorium.oid,
            auditorium.name,
            auditorium.floor,
            auditorium.building.oid,
            LocalDateTime
                .now()
                .plusMonths(1)
                .format(DateTimeFormatter.ISO_DATE_TIME),
        )
    )
}

fun loadAuditorium(oid: Int): Auditorium? {
    val auditorium = db.auditoriumDao().get(oid) ?: return null
    if (LocalDateTime
            .parse(auditorium.expiredAt, DateTimeFormatter.ISO_DATE_TIME)
            .compareTo(LocalDateTime.now()) < 0) {
        db.auditoriumDao().delete(auditorium)
        return null
    }
    // A null floor comes back as 0. If the building row has gone, the auditorium yields null even
    // though its own row stays in place.
    return Auditorium(
        auditorium.name,
        auditorium.oid,
        auditorium.floor ?: 0,
        loadBuilding(auditorium.buildingOid) ?: return null,
    )
}

fun cacheDiscipline(discipline: Discipline) {
    db.disciplineDao().insert(
        DisciplineDB(
            discipline.oid,
            discipline.name,
            discipline.type,
            LocalDateTime
                .now()
                .plusMonths(1)
                .format(DateTimeFormatter.ISO_DATE_TIME),
        )
    )
}

fun loadDiscipline(oid: Int): Discipline? {
    val discipline = db.disciplineDao().get(oid) ?: return null
    if (LocalDateTime
            .parse(discipline.expiredAt, DateTimeFormatter.ISO_DATE_TIME)
            .compareTo(LocalDateTime.now()) < 0) {
        db.disciplineDao().delete(discipline)
        return null
    }
    return Discipline(discipline.name, discipline.oid, discipline.type)
}

fun cacheKindOfWork(kindOfWork: KindOfWork) {
    db.kindOfWorkDao().insert(
        KindOfWorkDB(
            kindOfWork.oid,
            kindOfWork.name,
            kindOfWork.uid,
            kindOfWork.complexity,
            LocalDateTime
                .now()
                .plusMonths(1)
                .format(DateTimeFormatter.ISO_DATE_TIME),
        )
    )
}

fun loadKindOfWork(oid: Int): KindOfWork? {
    val kindOfWork = db.kindOfWorkDao().get(oid) ?: return null
    if (LocalDateTime
            .parse(kindOfWork.expiredAt, DateTimeFormatter.ISO_DATE_TIME)
            .compareTo(LocalDateTime.now()) < 0) {
        db.kindOfWorkDao().delete(kindOfWork)
        return null
    }
    return KindOfWork(
        kindOfWork.name,
        kindOfWork.oid,
        kindOfWork.uid,
        kindOfWork.complexity,
    )
}

/**
 * Lecturers are keyed by unnId, not oid, and the lesson row refers to them by that id.
 */
fun cacheLecturer(lecturer: Lecturer) {
    db.lecturerDao().insert(
        LecturerDB(
            lecturer.unnId,
            lecturer.name,
            lecturer.rank,
            lecturer.email,
            lecturer.uid,
            LocalDateTime
                .now()
                .plusMonths(1)
                .format(DateTimeFormatter.ISO_DATE_TIME),
        )
    )
}

fun loadLecturer(unnId: Int): Lecturer? {
    val lecturer = db.lecturerDao().get(unnId) ?: return null
    if (LocalDateTime
            .parse(lecturer.expiredAt, DateTimeFormatter.ISO_DATE_TIME)
            .compareTo(LocalDateTime.now()) < 0) {
        db.lecturerDao().delete(lecturer)
        return null
    }
    return Lecturer(
        lecturer.name,
        lecturer.rank,
        lecturer.email,
        lecturer.unnId,
        lecturer.uid,
    )
}

/**
 * Referenced rows are written before the lesson row, so a later loadSchedule can resolve every id
 * it stores.
 */
fun cacheSchedule(item: ScheduleUnit) {

    cacheAuditorium(item.auditorium)
    cacheDiscipline(item.discipline)
    cacheKindOfWork(item.kindOfWork)
    // Only the first lecturer is cached and stored. A lesson with no lecturer has no row to point
    // at, so it is left uncached and the items after it are still cached.
    val firstLecturer = item.lecturers.firstOrNull() ?: return
    cacheLecturer(firstLecturer)

    db.scheduleDao().insert(
        ScheduleUnitDB(
            item.oid,
            item.date.format(DateTimeFormatter.ISO_DATE),
            item.stream,
            item.begin.format(DateTimeFormatter.ISO_TIME),
            item.end.format(DateTimeFormatter.ISO_TIME),
            item.auditorium.oid,
            item.discipline.oid,
            item.kindOfWork.oid,
            firstLecturer.unnId,
            // Cache lifetime depends on how far the lesson date is from today
            when {
                // Only the sign of compareTo matters. Example with today on the 10th: a lesson on
                // the 9th expires in two weeks. One on the 14th expires tomorrow (17th > 14th).
                // One on the 20th expires in a week (24th > 20th). One on the 24th falls through
                // to two weeks. A lesson today takes the one-day branch.
                LocalDate.now().compareTo(item.date) > 0 ->
                    LocalDateTime.now().plusWeeks(2)
                LocalDate.now().plusWeeks(1).compareTo(item.date) > 0 ->
                    LocalDateTime.now().plusDays(1)
                LocalDate.now().plusWeeks(2).compareTo(item.date) > 0 ->
                    LocalDateTime.now().plusWeeks(1)
                else -> LocalDateTime.now().plusWeeks(2)
            }.format(DateTimeFormatter.ISO_DATE_TIME),
        )
    )
}

/**
 * Items are written one at a time in list order. An exception on one item stops the remaining
 * ones.
 */
fun cacheSchedule(items: ArrayList<ScheduleUnit>) {
    items.forEach { cacheSchedule(it) }
}

/**
 * Only the lesson row itself is deleted when expired. If a referenced row is missing or expired,
 * null is returned and the lesson row is kept.
 */
fun loadSchedule(oid: Int): ScheduleUnit? {
    val scheduleUnit = db.scheduleDao().getSchedule(oid) ?: return null
    Log.d("load", scheduleUnit.oid.toString())
    val now = LocalDateTime.now()
    val expired = LocalDateTime.parse(scheduleUnit.expiredAt, DateTimeFormatter.ISO_DATE_TIME)
    // The same test as compareTo below zero in the other loaders.
    if (expired < now) {
        Log.d("delete", scheduleUnit.oid.toString())
        db.scheduleDao().delete(scheduleUnit)
        return null
    }
    // The lecturers list always holds exactly one element, because only the first lecturer was
    // stored.
    return ScheduleUnit(
        scheduleUnit.oid,
        loadAuditorium(scheduleUnit.auditoriumOid) ?: return null,
        LocalDate.parse(scheduleUnit.date, DateTimeFormatter.ISO_DATE),
        loadDiscipline(scheduleUnit.disciplineOid) ?: return null,
        loadKindOfWork(scheduleUnit.kindOfWorkOid) ?: return null,
        arrayListOf(loadLecturer(scheduleUnit.lecturerId) ?: return null),
        scheduleUnit.stream,
        LocalTime.parse(scheduleUnit.begin, DateTimeFormatter.ISO_TIME),
        LocalTime.parse(scheduleUnit.end, DateTimeFormatter.ISO_TIME)
    )
}

/**
 * The date is matched as an ISO_DATE string, the same format cacheSchedule writes.
 */
fun loadSchedule(date: LocalDate): ArrayList<ScheduleUnit> {
    // This loop logs each result, but its loadSchedule calls also delete expired lesson rows
    // before the second query below runs.
    db.scheduleDao().getSchedule(date.format(DateTimeFormatter.ISO_DATE)).forEach {
        Log.d("meow", "${it.oid}: ${loadSchedule(it.oid)}")
    }

    // Lessons that come back null are dropped. A date with no valid cached lessons gives an empty
    // list.
    val schedule = ArrayList<ScheduleUnit>(
        db.scheduleDao().getSchedule(date.format(DateTimeFormatter.ISO_DATE))
            .map {
                loadSchedule(it.oid)
            }.filterNotNull()
    )

    return schedule
}
