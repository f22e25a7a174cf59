package extensions

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Helpers the view models call in their compiled (static) form: [edit] applies [action] to the
 * preferences' editor and commits or applies it; [distinctUntilChanged] passes on only values that
 * differ from the previous one.
 */
object Extensions {

    @JvmStatic
    fun edit(preferences: SharedPreferences, commit: Boolean, action: (SharedPreferences.Editor) -> Any?) {
        val editor = preferences.edit()
        action(editor)
        if (commit) editor.commit() else editor.apply()
    }

    @JvmStatic
    fun <T> distinctUntilChanged(source: LiveData<T>): MediatorLiveData<T> {
        val result = MediatorLiveData<T>()
        var first = true
        result.addSource(source) { value ->
            if (first || result.value != value) {
                first = false
                result.value = value
            }
        }
        return result
    }
}
