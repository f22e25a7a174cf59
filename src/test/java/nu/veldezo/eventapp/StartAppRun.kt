package nu.veldezo.eventapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import app.app.component.BaseUrls
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.RestApiStandIn
import standin.SupabaseStandIn
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start, as the launcher starts it: Robolectric creates the manifest's Application
 * (EventApplication), then the launcher activity (SplashActivity) with a VIEW deep link; the
 * intent it starts is followed to the main screen. The main REST API is the stand-in of stubs/
 * ([standin.RestApiStandIn]) holding the documents of a data file: stubs/standin/start-api.json
 * (event 183, its timeline and what the first screen asks for next), or the file the system
 * property eventapp.start.data names; Supabase is [standin.SupabaseStandIn]. Prints the visible
 * texts of the screen reached and writes a PNG of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppRun {

    @Test
    fun startsFromTheLauncherToTheMainScreen() = RestApiStandIn().use { api -> SupabaseStandIn().use { supabase ->
        val data = File(System.getProperty("eventapp.start.data") ?: "stubs/standin/start-api.json")
        api.load(data)
        println("StartAppRun: the API serves ${data.path}")
        BaseUrls.api = api.url()
        BaseUrls.supabase = supabase.url()
        val app = RuntimeEnvironment.getApplication()
        assertTrue("the manifest's Application runs the start", app is EventApplication)
        // The process start also runs the manifest's content providers (AndroidX Startup's, which
        // runs the country data's initializer); Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        val deepLink = Uri.parse("https://app.racehub.example/event?event_id=183")
        val launch = Intent(Intent.ACTION_VIEW, deepLink).addCategory(Intent.CATEGORY_LAUNCHER)
            .putExtra("source", "launcher")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertTrue("the splash hands over and finishes", splash.isFinishing)

        val started = shadowOf(app).nextStartedActivity
        assertNotNull("the splash starts the main screen", started)
        assertEquals("nu.veldezo.event_core.feature.main.MainActivity", started.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertEquals(deepLink, started.getParcelableExtra<Uri>("extra_deep_link"))
        assertEquals("launcher", started.getStringExtra("source"))
        println("StartAppRun: SplashActivity started ${started.component?.className} with extra_deep_link=$deepLink")

        @Suppress("UNCHECKED_CAST")
        val mainClass = Class.forName(started.component!!.className) as Class<Activity>
        val main = Robolectric.buildActivity(mainClass, started).setup().get()
        // The start state is worked out off the main thread (the event is asked of the API): wait
        // until the main screen's nav host shows its first screen.
        val navHost = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navhost)!!
        val deadline = System.currentTimeMillis() + 20_000
        while (navHost.childFragmentManager.fragments.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.fragments.firstOrNull()
        println("StartAppRun: first screen: ${screen?.javaClass?.name}")
        assertNotNull("the main screen shows its first screen", screen)
        // The timeline is asked of the API when its screen shows: wait until its list lays out rows
        // and the screen's calls have come in.
        val list = screen!!.view?.findViewById<ViewGroup>(R.id.timelineRecycler)
        var calls = -1
        while (((list?.childCount ?: 1) == 0 || calls != api.received.size) && System.currentTimeMillis() < deadline + 20_000) {
            calls = api.received.size
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(250)
        }

        val root = main.window.decorView
        val texts = ArrayList<String>()
        collectTexts(root, texts)
        println("StartAppRun: screen reached: ${main.javaClass.name}")
        println("StartAppRun: visible texts (${texts.size}):")
        texts.forEach { println("StartAppRun:   $it") }

        val file = File("target/start-screen.png")
        writePng(root, file)
        println("StartAppRun: screen written to ${file.absolutePath}")
        assertTrue(file.length() > 0)
        println("StartAppRun: API calls: ${api.received.joinToString { it.method + " " + it.path }}")
    } }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    private fun writePng(root: View, file: File) {
        val metrics = root.resources.displayMetrics
        val width = if (root.width > 0) root.width else metrics.widthPixels
        val height = if (root.height > 0) root.height else metrics.heightPixels
        if (root.width == 0 || root.height == 0) {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )
            root.layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
