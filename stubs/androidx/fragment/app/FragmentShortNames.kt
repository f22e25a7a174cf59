/*
 * Stand-in name: the short (minified) name under which the code uses the served activity-result
 * library: d0_2 is the activity-result contract chosen by a number (the merged switch of
 * ActivityResultContracts the code builds).
 */
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * kind 1: RequestPermission (String -> Boolean); 2: RequestMultiplePermissions
 * (Array<String> -> Map<String, Boolean>); 3: GetContent (MIME type -> Uri?);
 * 4: StartActivityForResult (Intent -> ActivityResult); 5: TakePicture (Uri -> Boolean);
 * 6: TakePicturePreview (Void? -> Bitmap?); anything else: PickVisualMedia.
 */
@Suppress("UNCHECKED_CAST")
class d0_2<I, O>(@JvmField val kind: Int) : ActivityResultContract<I, O>() {

    private val delegate: ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.RequestPermission()
        2 -> ActivityResultContracts.RequestMultiplePermissions()
        3 -> ActivityResultContracts.GetContent()
        4 -> ActivityResultContracts.StartActivityForResult()
        5 -> ActivityResultContracts.TakePicture()
        6 -> ActivityResultContracts.TakePicturePreview()
        else -> ActivityResultContracts.PickVisualMedia()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: I): Intent = delegate.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = delegate.parseResult(resultCode, intent) as O

    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? =
        delegate.getSynchronousResult(context, input) as SynchronousResult<O>?
}
