/*
 * A JUnit rule that starts the schedule server script as a child process for each test and stops
 * it afterwards. before points scheduleSettings at the port it chose, so getScheduleDay fetches
 * from that process. The companion builds lessons in the JSON shape that scheduleUnit reads and
 * writes them to a temporary data file.
 */
package ru.evlaria.unn

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.rules.ExternalResource

/**
 * Runs the schedule server's stand-in (stubs/schedule_server.py) on a free local port with the
 * lessons of a data file, and points the app's settings at it.
 */
class ScheduleStub(private val data: () -> File) : ExternalResource() {
    private lateinit var process: Process

    public override fun before() {
        // The OS picks a free port, which is released again before the process binds it.
        val port = ServerSocket(0).use { it.localPort }
        process = ProcessBuilder("python3", "stubs/schedule_server.py", data().path, port.toString())
            .redirectOutput(ProcessBuilder.Redirect.DISCARD)
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        scheduleSettings["server"] = "http://127.0.0.1:$port"
        val deadline = System.currentTimeMillis() + 10_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            // Fails the rule if the process exits, or if 10 s pass before it accepts connections.
            check(process.isAlive && System.currentTimeMillis() < deadline) { "the stand-in did not start" }
            Thread.sleep(50)
        }
    }

    public override fun after() {
        process.destroy()
        // Waiting for exit means the server is gone once after returns, and the tests call after
        // directly to make fetches fail.
        process.waitFor()
    }

    companion object {
        /** A data file of these lessons, each of the owner that the app's settings name. */
        fun file(vararg lessons: JSONObject): File = File.createTempFile("schedule", ".json").apply {
            deleteOnExit()
            // Adds the owner from the settings to each lesson object in place, so the data carries
            // the same owner the app puts in its request URL.
            writeText(JSONArray(lessons.map { it.put("owner", scheduleSettings.getProperty("owner")) }).toString())
        }

        /**
         * Ranks are given as LecturerRank constant names because scheduleUnit reads them with
         * valueOf. Every lesson ends at 23:59.
         */
        fun lesson(oid: Int, date: LocalDate, begin: String, discipline: String, auditorium: String, rank: String) =
            JSONObject()
                .put("oid", oid).put("date", date.toString()).put("begin", begin).put("end", "23:59")
                .put("stream", "stream $oid")
                .put("auditorium", JSONObject().put("oid", oid).put("name", auditorium).put("floor", 2)
                    .put("building", JSONObject().put("oid", 1).put("gid", 1).put("name", "Main building")))
                .put("discipline", JSONObject().put("oid", oid).put("name", discipline).put("type", 0))
                .put("kindOfWork", JSONObject().put("oid", 1).put("name", "Lecture").put("uid", "lecture").put("complexity", 1))
                .put("lecturers", JSONArray().put(JSONObject().put("name", "Lecturer $oid").put("rank", rank)
                    .put("email", "l$oid@example.org").put("unnId", oid).put("uid", "u$oid")))
    }
}
