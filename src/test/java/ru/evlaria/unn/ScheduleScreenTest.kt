/*
 * Drives the real MainActivity against a local schedule server process holding three lessons and
 * checks what the screen shows. It covers today's lessons in time order, another day's lessons
 * after a tap and one lesson open at a time. It also covers noData for an empty day or a failed
 * fetch, a cached day served while the server is down, and both item previews. The RuleChain
 * starts the server before the activity, and waitFor or settle wait out fetches that run off the
 * main thread.
 */
package ru.evlaria.unn

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlaria.unn.ScheduleStub.Companion.lesson
import ru.evlaria.unn.ui.composes.ScheduleExpandedItemPreview
import ru.evlaria.unn.ui.composes.ScheduleItemPreview
import ru.evlaria.unn.ui.layout.MainActivity

@RunWith(RobolectricTestRunner::class)
class ScheduleScreenTest {
    private val today = LocalDate.now()

    /** The other days of today's week in the strip: the first has a lesson, the second none. */
    private val week = (0L..6L).map {
        // Starts from the first day of the week in the default locale and takes seven days.
        // Removing today leaves six, so week[0] and week[1] are never today.
        today.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek)).plusDays(it)
    } - today

    /**
     * Physics is listed first but begins later, so the time order on screen has to come from
     * sorting.
     */
    private val stub = ScheduleStub {
        ScheduleStub.file(
            lesson(1, today, "10:10", "Physics", "305", "SLecturer"),
            lesson(2, today, "08:30", "Calculus", "112", "AProfessor"),
            lesson(3, week[0], "09:00", "Programming", "207", "Assistant"),
        )
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The stub is the outer rule, so the server is running and the settings point at it before the
     * activity starts and fetches.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(stub).around(compose)

    private fun string(id: Int) = compose.activity.getString(id)

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun tapDay(date: LocalDate) = compose.onNodeWithText(date.dayOfMonth.toString()).performClick()

    /** Lets a load that has nothing new to show finish. */
    private fun settle() {
        // No new text appears that could be waited on, so a fixed second passes before waiting for
        // idle.
        Thread.sleep(1_000)
        compose.waitForIdle()
    }

    @Test
    fun startShowsTodaysLessonsInTimeOrder() {
        waitFor("Physics")
        assertTrue(
            compose.onNodeWithText("Calculus").getUnclippedBoundsInRoot().top <
                compose.onNodeWithText("Physics").getUnclippedBoundsInRoot().top
        )
    }

    @Test
    fun tappingAnotherDayShowsItsLessons() {
        waitFor("Physics")
        tapDay(week[0])
        waitFor("Programming")
        compose.onNodeWithText("Physics").assertDoesNotExist()
    }

    @Test
    fun tappingALessonOpensItAndTappingAgainOrAnotherClosesIt() {
        waitFor("Calculus")
        val calculusRoom = "${string(R.string.auditorium)}: 112"
        compose.onNodeWithText(calculusRoom).assertDoesNotExist()
        compose.onNodeWithText("Calculus").performClick()
        compose.onNodeWithText(calculusRoom).assertIsDisplayed()
        compose.onNodeWithText("Lecturer 2, ${string(R.string.aprofessor)}").assertIsDisplayed()
        compose.onNodeWithText("Calculus").performClick()
        compose.onNodeWithText(calculusRoom).assertDoesNotExist()

        compose.onNodeWithText("Calculus").performClick()
        // Tapping Physics while Calculus is open must open Physics and close Calculus, because
        // expanded holds a single oid.
        compose.onNodeWithText("Physics").performClick()
        compose.onNodeWithText("${string(R.string.auditorium)}: 305").assertIsDisplayed()
        compose.onNodeWithText("Lecturer 1, ${string(R.string.slecturer)}").assertIsDisplayed()
        compose.onNodeWithText(calculusRoom).assertDoesNotExist()
    }

    @Test
    fun aDayWithNoLessonsOrAFailedFetchShowsNoData() {
        waitFor("Physics")
        tapDay(week[1])
        settle()
        compose.onNodeWithText(string(R.string.noData)).assertIsDisplayed()

        // With the server stopped, the next fetch fails, and week[0] was not opened earlier in
        // this test.
        stub.after()
        tapDay(week[0])
        settle()
        compose.onNodeWithText(string(R.string.noData)).assertIsDisplayed()
        compose.onNodeWithText("Programming").assertDoesNotExist()
    }

    @Test
    fun getScheduleDayServesACachedDayWhileTheServerIsStopped() {
        waitFor("Physics")
        // Today was fetched and cached when Physics appeared. With the server gone, the result
        // must come from the cache, still in time order.
        stub.after()
        assertEquals(listOf("Calculus", "Physics"), runBlocking { getScheduleDay(today) }.map { it.discipline.name })
    }

    @Test
    fun previewsComposeClosedAndOpen() {
        compose.activity.setContent {
            Column {
                ScheduleItemPreview()
                ScheduleExpandedItemPreview()
            }
        }
        // Calculus is in both previews, but the auditorium line appears only in the open one.
        compose.onAllNodesWithText("Calculus").assertCountEquals(2)
        compose.onAllNodesWithText("${string(R.string.auditorium)}: 305").assertCountEquals(1)
    }
}
