package g

import androidx.fragment.app.FragmentActivity

/**
 * The main activity's tie to its sports filter state, made once the activity is created; it
 * holds both for as long as the activity lives.
 */
class D_2(val activity: FragmentActivity, val dataSource: Any?)
