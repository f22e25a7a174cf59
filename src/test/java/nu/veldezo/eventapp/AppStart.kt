package nu.veldezo.eventapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import app.app.component.BaseUrls
import app.prefs.AppPreferences
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import theme.ThemeColors
import kotlin.coroutines.ContinuationInterceptor

/**
 * The app's start for the job tests: the launcher's VIEW deep link for [eventId] goes to
 * SplashActivity under EventApplication, the activity it starts is created, and the main screen's
 * first screen (the event's timeline) is waited for. The main REST API is [api], Supabase its [ApiStandIn.supabase].
 */
object AppStart {

    fun launch(api: ApiStandIn, eventId: Long = 183, onboarded: nu.veldezo.event_core.data.model.OnboardingPart? = null): FragmentActivity {
        // Robolectric empties the main looper between tests: a Compose dispatch posted as the last test
        // ended is lost, and Compose's main dispatcher would wait for it for good. It runs here.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val field = { name: String -> AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true } }
        if (field("scheduledTrampolineDispatch").getBoolean(ui) || field("scheduledFrameDispatch").getBoolean(ui)) {
            (field("dispatchCallback").get(ui) as android.view.Choreographer.FrameCallback).doFrame(System.nanoTime())
        }
        BaseUrls.api = api.url
        BaseUrls.supabase = api.supabase.url()
        val app = RuntimeEnvironment.getApplication()
        // Animations off, as on a test device: an endless animator (the race finish's confetti)
        // would keep the main looper busy for good
        android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Each test has its own data directory, but FileProvider keeps the roots it read first in a static
        // cache: emptied, so the app's file provider serves this test's cache directory
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // A returning user's new process: her event picked but none loaded yet (Robolectric keeps the last test's
        // in the static holder) and her onboarding stored, which the start then keeps (stored after the start, the
        // late answer to the start's save of new settings could put back "not onboarded")
        onboarded?.let {
            ThemeColors.currentEvent.value = null
            AppPreferences.selectedEventId = eventId
            onboarded(eventId, it)
        }
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.racehub.example/event?event_id=$eventId"))
            .addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val started = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val mainClass = Class.forName(started.component!!.className) as Class<Activity>
        val main = Robolectric.buildActivity(mainClass, started).setup().get() as FragmentActivity
        idleUntil { screen(main) != null }
        return main
    }

    /**
     * Stores that the anonymous user went through the first-run onboarding of [eventId] (the settings the role choice keeps),
     * up to [part]: a user who signs in goes on from First to Second, unless his own settings are in first.
     */
    fun onboarded(eventId: Long = 183, part: nu.veldezo.event_core.data.model.OnboardingPart = nu.veldezo.event_core.data.model.OnboardingPart.First) = kotlinx.coroutines.runBlocking {
        val component = (RuntimeEnvironment.getApplication() as nu.veldezo.eventapp.EventApplication).generatedComponent() as injection.SingletonComponentImpl
        component.settingsRepositoryProvider.get().anonymousSettingsDao.insert(
            app.display.EventSettingsData(eventId, nu.veldezo.event_core.data.model.EventSettings(null, null, false, true, true, part)),
        )
    }

    /** The nav host of the main screen. */
    fun navHost(main: FragmentActivity): NavHostFragment =
        main.supportFragmentManager.findFragmentById(R.id.navhost) as NavHostFragment

    /** The screen the nav host shows. */
    fun screen(main: FragmentActivity): Fragment? = navHost(main).childFragmentManager.primaryNavigationFragment
        ?: navHost(main).childFragmentManager.fragments.firstOrNull()

    /** Runs the main looper (and lets the app's background work answer) until [done] or 20 s. */
    fun idleUntil(timeoutMillis: Long = 20_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the visible text views under [view], in layout order. */
    fun texts(view: View): List<String> {
        val into = ArrayList<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) into += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        return into
    }

    /** Writes what [activity] shows to target/[name].png. */
    fun png(activity: Activity, name: String) = png(activity.window.decorView, name)

    /** Writes what [root] (a window's view: an activity's, a dialog's) shows to target/[name].png. */
    fun png(root: View, name: String) {
        val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        android.graphics.Canvas(bitmap).apply { drawColor(android.graphics.Color.WHITE); root.draw(this) }
        java.io.File("target/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The semantics nodes of the Compose views under [view]: merged as a user sees them, or each node unmerged. */
    fun semanticsNodes(view: View, merged: Boolean = true): List<SemanticsNode> {
        val into = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { into += node; node.children.forEach(::walk) }
        fun find(v: View) {
            if (v is ViewRootForTest) walk(if (merged) v.semanticsOwner.rootSemanticsNode else v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(view)
        return into
    }
}
