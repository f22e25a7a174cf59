/*
 * Builds a FragmentTimelineBinding from an inflated timeline layout. It looks up each required
 * child view by id under the given root and passes them, together with the root, to the binding's
 * constructor. If a lookup finds no view, the bind stops with a NullPointerException whose message
 * carries that id's resource name. The class is a function reference to the binding's bind method,
 * shared through INSTANCE, so it fits wherever a function from View to binding is expected.
 */
package app.timeline

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentTimelineBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * There is no bound receiver; the arity, owner, name, signature and flags only describe the
 * referenced bind function.
 */
class FragmentTimelineBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> Any? {
    override fun invoke(view: View): FragmentTimelineBinding {
        val appBarLayoutId = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, appBarLayoutId)
            ?: throw missingViewException(view, appBarLayoutId)
        val arrowId = R.id.arrow
        val arrow = ViewBindings.findChildViewById<ImageView>(view, arrowId)
            ?: throw missingViewException(view, arrowId)
        // This id comes from the subscaleview library's R class instead of the app's, so only a
        // view carrying that library id matches.
        val contentId = com.davemorrissey.labs.subscaleview.R.id.content
        val content = ViewBindings.findChildViewById<FrameLayout>(view, contentId)
            ?: throw missingViewException(view, contentId)
        val coordinatorId = R.id.coordinator
        val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(view, coordinatorId)
            ?: throw missingViewException(view, coordinatorId)
        val dividerId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(view, dividerId)
            ?: throw missingViewException(view, dividerId)
        val followingRecyclerId = R.id.followingRecycler
        val followingRecycler = ViewBindings.findChildViewById<RecyclerView>(view, followingRecyclerId)
            ?: throw missingViewException(view, followingRecyclerId)
        val headerContainerId = R.id.headerContainer
        val headerContainer = ViewBindings.findChildViewById<LinearLayout>(view, headerContainerId)
            ?: throw missingViewException(view, headerContainerId)
        val headerRecyclerId = R.id.headerRecycler
        val headerRecycler = ViewBindings.findChildViewById<RecyclerView>(view, headerRecyclerId)
            ?: throw missingViewException(view, headerRecyclerId)
        val scrollToTopButtonId = R.id.scrollToTopButton
        val scrollToTopButton = ViewBindings.findChildViewById<CardView>(view, scrollToTopButtonId)
            ?: throw missingViewException(view, scrollToTopButtonId)
        // The root is not looked up. It is cast to EventSwipeRefreshLayout, and a root of any
        // other type throws ClassCastException after the earlier lookups have succeeded.
        val swipeRefresh = view as EventSwipeRefreshLayout
        val timelineRecyclerId = R.id.timelineRecycler
        val timelineRecycler = ViewBindings.findChildViewById<RecyclerView>(view, timelineRecyclerId)
            ?: throw missingViewException(view, timelineRecyclerId)
        val timelineTopSectionId = R.id.timelineTopSection
        val timelineTopSection = ViewBindings.findChildViewById<ComposeView>(view, timelineTopSectionId)
            ?: throw missingViewException(view, timelineTopSectionId)
        val toolbarLayoutId = R.id.toolbarLayout
        // The root is passed twice, as the binding's root and again in the swipe-refresh position,
        // and the toolbar layout is looked up inline as the last argument.
        return FragmentTimelineBinding(
            swipeRefresh, appBarLayout, arrow, content, coordinator, divider,
            followingRecycler, headerContainer, headerRecycler, scrollToTopButton,
            swipeRefresh, timelineRecycler, timelineTopSection,
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, toolbarLayoutId)
                ?: throw missingViewException(view, toolbarLayoutId)
        )
    }

    private fun missingViewException(view: View, id: Int): NullPointerException {
        // getResourceName gives the id's package:type/name form for the message, and it throws
        // Resources.NotFoundException for an id these resources do not know.
        val resourceName = view.resources.getResourceName(id)
        // The exception is returned, not thrown, so each call site throws it.
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * One shared instance serves every bind, since it keeps no state beyond the description of
         * the reference.
         */
        @JvmField
        val INSTANCE = FragmentTimelineBinder(
            1,
            FragmentTimelineBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentTimelineBinding;",
            0,
        )
    }
}
