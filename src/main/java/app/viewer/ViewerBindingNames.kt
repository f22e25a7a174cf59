package app.viewer

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.databinding.MultiLayoutBinding

/**
 * The names the purchases and ticket viewers (MultiLayoutBinding variants 18 and 19, built as
 * (root, close button, selector strip or info button, pager)) read their views under: the pager
 * is the binding's layoutView, the close button its secondView.
 */
val MultiLayoutBinding.viewPager: ViewPager get() = layoutView as ViewPager
val MultiLayoutBinding.pagingView: ViewPager get() = layoutView as ViewPager
val MultiLayoutBinding.closeButton: View get() = secondView as View
