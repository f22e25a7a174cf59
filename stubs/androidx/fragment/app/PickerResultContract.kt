/*
 * Stand-in: the activity-result contract chosen by a number, as the edit-profile screen
 * (SettingsEditProfileFragment) and the photo picker number them (another version than d0_2's callers):
 * 1 = GetContent (MIME type -> Uri?), 3 = RequestPermission (String -> Boolean),
 * 4 = StartActivityForResult (Intent -> ActivityResult), 6 = TakePicture (Uri -> Boolean);
 * any other number is d0_2's contract of that number. Hands on to the served ActivityResultContracts.
 */
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST")
class PickerResultContract<I, O>(@JvmField val kind: Int) : ActivityResultContract<I, O>() {

    private val delegate: ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.GetContent()
        3 -> ActivityResultContracts.RequestPermission()
        4 -> ActivityResultContracts.StartActivityForResult()
        6 -> ActivityResultContracts.TakePicture()
        else -> d0_2<Any?, Any?>(kind)
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: I): Intent = delegate.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = delegate.parseResult(resultCode, intent) as O

    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? =
        delegate.getSynchronousResult(context, input) as SynchronousResult<O>?
}
