package shareresult

import android.os.Bundle
import androidx.navigation.NavArgs

/** The share result screen's arguments: [resultId] = the id of the participant whose result is shared. */
data class SelfieActionArgsHolder(val resultId: Long) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putLong("resultId", resultId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfieActionArgsHolder {
            bundle.classLoader = SelfieActionArgsHolder::class.java.classLoader
            require(bundle.containsKey("resultId")) { "Required argument \"resultId\" is missing and does not have an android:defaultValue" }
            return SelfieActionArgsHolder(bundle.getLong("resultId"))
        }
    }
}
