package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base of the app's view models: counts the requests in flight and shows loading while any runs.
 */
abstract class BaseViewModel : ViewModel() {

    private val running = AtomicInteger(0)

    private val mutableLoading = MutableLiveData(false)
    open val loading: LiveData<Boolean> = mutableLoading
    open val isLoading: LiveData<Boolean> = mutableLoading

    /** A request starts: loading is shown until every started request is done. */
    fun startLoading() {
        running.incrementAndGet()
        mutableLoading.postValue(true)
    }

    /** A request ends; loading is hidden once none is left. */
    fun stopLoading() {
        if (running.updateAndGet { if (it > 0) it - 1 else 0 } == 0) {
            mutableLoading.postValue(false)
        }
    }

    fun awaitReady() = startLoading()

    fun markDone() = stopLoading()

    fun markLoaded() = stopLoading()

    fun awaitSettings() = startLoading()

    fun awaitFinished() = stopLoading()

    /**
     * Whether a birth date given as day-month-year reaches the required age. An empty or malformed
     * date does not.
     */
    fun hasRequiredAge(dateOfBirth: String?): Boolean {
        val date = try {
            LocalDate.parse(dateOfBirth ?: return false, DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        } catch (e: Exception) {
            return false
        }
        return Period.between(date, LocalDate.now()).years >= REQUIRED_AGE
    }

    companion object {
        const val REQUIRED_AGE = 16
    }
    /** The selfie sharing's names for [startLoading] and [stopLoading]. */
    fun beginLoading() = startLoading()

    fun endLoading() = stopLoading()
    /** The pair of [awaitSettings]: the refresh it waited for is done. */
    fun awaitRefresh() = stopLoading()
}
