/*
 * Runs CoilImageGetter against a local HTTP server under Robolectric and checks that each image in
 * an HTML string gets its own bounds once loaded. show renders the HTML into a TextView through
 * Html.fromHtml and collects the UrlDrawable behind each ImageSpan. It then idles the main looper
 * until the expected images arrive, and the tests read their sizes.
 */
package ru.evlaria.unn

import android.app.Activity
import android.text.Html
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.evlaria.unn.ui.composes.CoilImageGetter
import ru.evlaria.unn.ui.composes.UrlDrawable

@RunWith(RobolectricTestRunner::class)
class CoilImageGetterTest {
    /** Serves a 40x20 PNG at /wide.png and a 30x50 one at /tall.png; anything else is 404. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // One handler serves every path, and the size map decides between a PNG and a 404.
        createContext("/") { exchange ->
            val size = mapOf("/wide.png" to (40 to 20), "/tall.png" to (30 to 50))[exchange.requestURI.path]
            val body = size?.let { (w, h) ->
                ByteArrayOutputStream().also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
            } ?: ByteArray(0)
            // A length of -1 tells HttpServer there is no body. The 404 needs this because 0 would
            // mean a chunked response.
            exchange.sendResponseHeaders(if (size == null) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * The server was bound to port 0, so the port the system chose is read back from its address.
     */
    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    @After
    fun stop() = server.stop(0)

    /** Shows the HTML in a TextView as a caller does, and waits until the loaded images are in it. */
    private fun show(vararg paths: String): Pair<TextView, List<UrlDrawable>> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val textView = TextView(activity)
        activity.setContentView(textView)
        val html = paths.joinToString("<br>") { "<img src=\"${url(it)}\">" }
        textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, CoilImageGetter(textView), null)
        val drawables = (textView.text as Spanned).let { it.getSpans(0, it.length, ImageSpan::class.java) }
            .map { it.drawable as UrlDrawable }
        // /missing.png is the only path expected never to load, so it is left out of the count.
        val loading = paths.count { it != "/missing.png" }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms, idling the main looper so work posted to it runs. It stops once
        // enough drawables hold an image, or after 10 s.
        while (drawables.count { it.drawable != null } < loading && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One last idle runs whatever was posted after the final check.
        ShadowLooper.idleMainLooper()
        return textView to drawables
    }

    @Test
    fun eachImageShowsAtItsOwnSize() {
        val (textView, drawables) = show("/wide.png", "/tall.png")
        assertEquals(listOf(40 to 20, 30 to 50), drawables.map { it.bounds.width() to it.bounds.height() })
        // 70 is 20 plus 50, so the TextView must be tall enough for both images stacked by the
        // line break.
        assertTrue("${textView.height}", textView.height >= 70)
    }

    @Test
    fun aMissingImageStaysEmptyAndTheOtherStillLoads() {
        val (_, drawables) = show("/missing.png", "/tall.png")
        assertNull(drawables[0].drawable)
        assertTrue(drawables[0].bounds.isEmpty)
        assertEquals(30 to 50, drawables[1].bounds.width() to drawables[1].bounds.height())
    }
}
