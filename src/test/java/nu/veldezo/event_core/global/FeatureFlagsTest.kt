/*
 * Checks that server feature keys decode to Feature constants, that adding them to
 * FeatureFlags.activeFeatures enables exactly those, and that FeatureFlags.shared passes a set
 * true to a resumed observer but drops false. Both tests share the static activeFeatures set, so
 * clearing it after each test keeps test order from mattering.
 */
package nu.veldezo.event_core.global

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import features.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server's feature keys switch the app's features on through the process-wide active set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagsTest {

    /**
     * Without this, features added by one test would make the first assertFalse of the next test
     * fail.
     */
    @After
    fun clear() = FeatureFlags.activeFeatures.clear()

    @Test
    fun serverKeysEnableOnlyTheListedFeatures() {
        // Generics are erased at runtime, so Moshi needs the explicit List<Feature> type.
        val type = Types.newParameterizedType(List::class.java, Feature::class.java)
        val features = Moshi.Builder().build().adapter<List<Feature>>(type)
            .fromJson("""["live_tracking","show_routes","rankings"]""")!!
        assertEquals(listOf(Feature.LIVE_TRACKING, Feature.ROUTE, Feature.RANKINGS), features)

        assertFalse(Feature.LIVE_TRACKING.isEnabled())
        FeatureFlags.activeFeatures.addAll(features)
        assertTrue(Feature.LIVE_TRACKING.isEnabled())
        assertTrue(Feature.ROUTE.isEnabled())
        assertFalse(Feature.PROFILE.isEnabled())

        var ran = 0
        // Only enabled features run the block: RANKINGS adds 1 and WEATHER would add 10, so a
        // total of 1 shows WEATHER was skipped.
        Feature.RANKINGS.applyIfEnabled { ran++ }
        Feature.WEATHER.applyIfEnabled { ran += 10 }
        assertEquals(1, ran)
    }

    @Test
    fun sharedFlagDeliversAValueOnceAndDropsFalse() {
        val owner = object : LifecycleOwner {
            // The unsafe registry skips main-thread checks, and moving it to RESUMED makes the
            // observer active before any value is set.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val seen = mutableListOf<Any?>()
        FeatureFlags.shared.observe(owner) { seen.add(it) }

        FeatureFlags.shared.setValue(true)
        FeatureFlags.shared.setValue(false)
        assertEquals(listOf<Any?>(true), seen)
        // Flag 3 clears the value right after it is set, so a later observer gets nothing.
        assertNull(FeatureFlags.shared.value)
    }
}
