package auth

import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.auth.AuthViewModel
import app.auth.IndexedIntArray
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Base of the SportID account screens (login, registration): a plain AppCompat activity whose view
 * model comes from Koin and whose look (primary colour, transition animations) comes with the
 * launching intent as the "extra_customization" parcelable.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The screen's AuthViewModel, from the Koin definitions of the SportID module. */
    fun provideLoginViewModel(): AuthViewModel = getViewModel()

    /** The customization the caller sent; an empty one when it sent none. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> config(): T =
        (intent.getParcelableExtra<IndexedIntArray>(EXTRA_CUSTOMIZATION) ?: IndexedIntArray(null, null)) as T

    /** registerForActivityResult, under the short name the screens call. */
    fun <I, O> q(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> =
        registerForActivityResult(contract, callback)

    /** The support fragment manager, under the short name the screens call. */
    fun r(): FragmentManager = supportFragmentManager

    companion object {
        const val EXTRA_CUSTOMIZATION = "extra_customization"
    }
}
