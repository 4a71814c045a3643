package ru.evlaria.unn

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlaria.unn.ui.layout.MainActivity

/**
 * The start command, not a test: launches MainActivity as the launcher does, with the schedule
 * server's stand-in serving the data file given as -Ddata, and prints the text the screen shows.
 * mvn -q test -Dtest=Launch -Ddata=stubs/sample-schedule.json
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(ScheduleStub { File(System.getProperty("data")) }).around(compose)

    @Test
    fun launch() {
        val noData = compose.activity.getString(R.string.noData)
        runCatching { compose.waitUntil(5_000) { compose.onAllNodesWithText(noData).fetchSemanticsNodes().isEmpty() } }
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach(::println)
    }
}
