/*
 * Moves the article sheet's single required articleId between this class and a Bundle or
 * SavedStateHandle, throwing when it is missing.
 */
package app.article

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The arguments of the article sheet (nav graph: articleBottomSheetFragment). */
data class ArticleBottomSheetFragmentArgs(
    val articleId: Long,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putLong("articleId", articleId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleBottomSheetFragmentArgs {
            // Sets this class's loader on the bundle before anything is read from it.
            bundle.setClassLoader(ArticleBottomSheetFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("articleId")) {
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            // getLong would give 0 for an absent key, so the key check above is what makes the
            // argument required.
            return ArticleBottomSheetFragmentArgs(bundle.getLong("articleId"))
        }

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): ArticleBottomSheetFragmentArgs {
            if (!handle.contains("articleId")) {
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            // A key present with a null value fails here rather than producing a zero id.
            val articleId = handle.get<Long>("articleId")
                ?: throw IllegalArgumentException("Argument \"articleId\" of type long does not support null values")
            return ArticleBottomSheetFragmentArgs(articleId)
        }
    }
}
