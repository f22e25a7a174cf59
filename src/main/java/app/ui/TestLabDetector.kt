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

    /** Read by the chat SDK where a failure is only noted (the test-lab detection's state). */
    @JvmField
    val status = 0

    /** Read by the chat SDK's pager where an invalid touch is only noted. */
    @JvmField
    val detectionState = 0

    /** Notes a chat SDK failure that is otherwise swallowed (debug log). */
    @JvmStatic
    fun log(message: String) {
        android.util.Log.d("CloseChannel", message)
    }
}
