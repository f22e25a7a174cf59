package base

import androidx.appcompat.app.AppCompatActivity

/** Base activity of the chat SDK's full-screen viewers. */
open class BaseActivity : AppCompatActivity() {
    /** Whether a fragment transaction may be committed now (not after the state was saved). */
    val canCommitFragments: Boolean
        get() = !isFinishing && !supportFragmentManager.isStateSaved
}
