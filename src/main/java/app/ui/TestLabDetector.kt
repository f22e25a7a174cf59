package app.ui

import android.content.Context
import android.provider.Settings

object TestLabDetector {
    @JvmField
    val logLevel = 0

    init {
        System.currentTimeMillis()
        System.currentTimeMillis()
        System.currentTimeMillis()
        HashMap<Any, Any>()
    }

    /**
     * Only checks whether the setting is present; any value, even empty, counts as true.
     */
    fun isFirebaseTestLab(context: Context): Boolean {
        val testLabSetting = Settings.System.getString(context.contentResolver, "firebase.test.lab")
        return testLabSetting != null
    }
}
