package update

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Opens a featured update of the explore screen: the article sheet for the update's article id. */
data class FeaturedUpdateAction(val articleId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.articleBottomSheetFragment

    override val arguments: Bundle
        get() = Bundle().apply { putLong("articleId", articleId) }
}
