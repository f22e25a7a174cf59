/*
 * Builds FollowingViewModel over a real ParticipantRepository whose DAO is a proxy. The proxy
 * answers only observeFollowing, with a MutableLiveData the test controls. The test pushes a list
 * into it and checks that searchResults stays empty until the 300 ms debounce has passed, then
 * holds that same list.
 */
package ui.following

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.analytics.FirebaseEventLogger
import app.profile.RoleSelectionTracker
import app.sync.ParticipantRepository
import com.google.firebase.analytics.FirebaseAnalytics
import dao.ParticipantDao
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import nu.veldezo.event_core.data.model.Participant
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 21 (following): the followed athletes of the repository reach the list after its 300 ms debounce. */
@RunWith(RobolectricTestRunner::class)
class FollowingViewModelTest {

    /**
     * Builds a JDK dynamic proxy for interface T. Every call returns answer(method name), which is
     * null by default.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    @Test
    fun followedAthletesReachSearchResultsAfterTheDebounce() {
        val following = MutableLiveData<List<Participant>>()
        val dao = fake<ParticipantDao> { name -> if (name == "observeFollowing") following else null }
        val repository = ParticipantRepository(fake(), dao, fake(), fake(), fake())
        val context = RuntimeEnvironment.getApplication()
        val viewModel = FollowingViewModel(
            repository, RoleSelectionTracker(FirebaseEventLogger(FirebaseAnalytics.getInstance(context)), 0)
        )
        // Without an active observer the LiveData chain would not run, and searchResults would
        // never get a value.
        viewModel.searchResults.observeForever { }

        val followed = ArrayList<Participant>()
        following.value = followed
        shadowOf(Looper.getMainLooper()).idleFor(299, TimeUnit.MILLISECONDS)
        // 299 ms is still below the 300 ms debounce.
        assertNull(viewModel.searchResults.value)

        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MILLISECONDS)
        // 299 + 2 = 301 ms is past the debounce. assertSame shows the list instance is passed
        // through unchanged.
        assertSame(followed, viewModel.searchResults.value)
    }
}
