package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Opens the article sheet of the article with [articleId]. */
data class ArticleDestination(val articleId: Long) : NavDirections {
    override val actionId: Int get() = R.id.articleBottomSheetFragment
    override val arguments: Bundle get() = bundleOf("articleId" to articleId)
}
