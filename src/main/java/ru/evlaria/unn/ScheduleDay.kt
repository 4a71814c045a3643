/*
 * Gives the lessons of one date, taking them from the local cache when it holds any and otherwise
 * fetching the schedule server's JSON. The fetched JSON is mapped lesson by lesson through
 * scheduleUnit, sorted and then cached. The URL is built from scheduleSettings on each fetch, so
 * the settings must be set before the first call. All the work runs on Dispatchers.IO, so callers
 * may suspend on the main thread.
 */
package ru.evlaria.unn

import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.LocalTime
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import ru.evlaria.unn.db.cacheSchedule
import ru.evlaria.unn.db.loadSchedule

/**
 * The schedule server's address ("server") and whose schedule the app shows ("owner"), read from
 * schedule.properties. A run may point them elsewhere before the first fetch.
 */
val scheduleSettings = Properties().apply {
    // When the resource is absent, the safe call skips loading and the settings start empty.
    ScheduleUnit::class.java.getResourceAsStream("/schedule.properties")?.use { load(it) }
}

/**
 * The lessons of one date in time order: from the cache when it holds any, else fetched from the
 * schedule server and cached. Throws when the fetch fails.
 */
suspend fun getScheduleDay(date: LocalDate): ArrayList<ScheduleUnit> = withContext(Dispatchers.IO) {
    val cached = loadSchedule(date)
    // A non-empty cached list ends the call. An empty one, whether a miss or nothing stored, leads
    // to a fetch.
    if (cached.isNotEmpty()) return@withContext cached

    // LocalDate prints as yyyy-MM-dd, so the query ends in date= followed by that ISO date.
    val url = URL("${scheduleSettings.getProperty("server")}/schedule/${scheduleSettings.getProperty("owner")}?date=$date")
    val connection = url.openConnection() as HttpURLConnection
    val lessons = try {
        JSONArray(connection.inputStream.bufferedReader().use { it.readText() })
    } finally {
        // An error status makes inputStream throw. The connection is still released here before
        // that exception leaves getScheduleDay.
        connection.disconnect()
    }
    // Every lesson is mapped before anything is cached, so one malformed lesson fails the whole
    // date and nothing is stored. Sorting by begin puts 08:30 ahead of 10:10, whatever order the
    // server sent.
    val units = ArrayList((0 until lessons.length()).map { scheduleUnit(lessons.getJSONObject(it)) }.sortedBy { it.begin })
    cacheSchedule(units)
    units
}

/**
 * Reads every field with the throwing getters, so a missing key or a wrong type raises
 * JSONException.
 */
private fun scheduleUnit(lesson: JSONObject): ScheduleUnit {
    val auditorium = lesson.getJSONObject("auditorium")
    val building = auditorium.getJSONObject("building")
    val discipline = lesson.getJSONObject("discipline")
    val kindOfWork = lesson.getJSONObject("kindOfWork")
    val lecturers = lesson.getJSONArray("lecturers")
    return ScheduleUnit(
        lesson.getInt("oid"),
        Auditorium(
            auditorium.getString("name"),
            auditorium.getInt("oid"),
            auditorium.getInt("floor"),
            Building(building.getString("name"), building.getInt("gid"), building.getInt("oid")),
        ),
        LocalDate.parse(lesson.getString("date")),
        Discipline(discipline.getString("name"), discipline.getInt("oid"), discipline.getInt("type")),
        KindOfWork(
            kindOfWork.getString("name"),
            kindOfWork.getInt("oid"),
            kindOfWork.getString("uid"),
            kindOfWork.getInt("complexity"),
        ),
        (0 until lecturers.length()).mapTo(ArrayList()) {
            val lecturer = lecturers.getJSONObject(it)
            // The rank string must equal a LecturerRank constant name such as AProfessor, or
            // valueOf throws IllegalArgumentException.
            Lecturer(
                lecturer.getString("name"),
                LecturerRank.valueOf(lecturer.getString("rank")),
                lecturer.getString("email"),
                lecturer.getInt("unnId"),
                lecturer.getString("uid"),
            )
        },
        lesson.getString("stream"),
        LocalTime.parse(lesson.getString("begin")),
        LocalTime.parse(lesson.getString("end")),
    )
}
