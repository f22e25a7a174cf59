package followers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.sync.FollowerRepository
import app.sync.eventId
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Follower

/**
 * The followers of the user's profile at the current event, page by page: the first page on
 * creation and on refresh, the next one while the list is scrolled, and removal of a follower.
 */
class FollowersViewModel(private val followerRepository: FollowerRepository) : BaseViewModel() {

    private val mutableFollowers = MutableLiveData<List<Follower>>(emptyList())
    val followers: LiveData<List<Follower>> = mutableFollowers

    /** The link of the next page; null once the last page is loaded. */
    private var nextPage: String? = null
    private var loadingPage = false

    init {
        refresh()
    }

    fun refresh() {
        loadPage(null)
    }

    fun loadNextPage() {
        val next = nextPage ?: return
        loadPage(next)
    }

    private fun loadPage(url: String?) {
        if (loadingPage) return
        loadingPage = true
        startLoading()
        viewModelScope.launch {
            try {
                val api = followerRepository.followerApi
                val page = if (url == null) api.getFollowers(eventId()) else api.getFollowersPage(url)
                nextPage = page.pagination?.links?.next
                val before = if (url == null) emptyList() else mutableFollowers.value.orEmpty()
                mutableFollowers.value = before + page.items
            } catch (e: Exception) {
                // A failed page keeps what is shown; pulling to refresh tries again.
            } finally {
                loadingPage = false
                stopLoading()
            }
        }
    }

    fun removeFollower(follower: Follower) {
        viewModelScope.launch {
            try {
                followerRepository.followerApi.deleteFollower(eventId(), follower.id)
                mutableFollowers.value = mutableFollowers.value.orEmpty().filter { it.id != follower.id }
            } catch (e: Exception) {
                // The follower stays in the list when the server did not remove it.
            }
        }
    }
    /** Removes the follower with [id] (the remove-follower dialog's positive button, app.dialogs.DialogClickListener type 1). */
    fun followerToggle(id: Long) {
        mutableFollowers.value.orEmpty().firstOrNull { it.id == id }?.let { removeFollower(it) }
    }
}
