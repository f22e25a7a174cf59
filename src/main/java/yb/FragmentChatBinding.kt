/*
 * Holds typed references to the chat fragment's views, so screens read fields instead of calling
 * findViewById. inflate creates the layout and passes it to bind. bind casts the root to
 * ConstraintLayout and looks up each id once. The fields then stay fixed for the life of the
 * binding; the root is returned through getRoot.
 */
package yb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The views of fragment_chat.xml: the two-page pager (info space, chat), their lists and the chat header. */
class FragmentChatBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val mainPager: ViewPager,
    @JvmField val infoLayout: ViewGroup,
    @JvmField val infoRecyclerView: RecyclerView,
    @JvmField val infoSpaceBackButton: ImageView,
    @JvmField val chatLayout: ViewGroup,
    @JvmField val chatRecyclerView: RecyclerView,
    @JvmField val removedFromChatMessage: TextView,
    @JvmField val chatHeader: ViewGroup,
    @JvmField val chatHeaderCoverView: ImageView,
    @JvmField val chatHeaderShowName: TextView,
    @JvmField val chatHeaderCloseButton: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChatBinding {
            // The layout is inflated with attachToRoot false and then added by hand. This still
            // takes layout params from parent, but bind receives the layout's own root rather than
            // the parent. When parent is null, nothing is attached even if attachToParent is true.
            val root = inflater.inflate(R.layout.fragment_chat, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Every lookup ends in !!, so a layout that lacks any listed id fails with a
         * NullPointerException that names no id. A root that is not a ConstraintLayout fails with
         * ClassCastException.
         */
        @JvmStatic
        fun bind(root: View): FragmentChatBinding = FragmentChatBinding(
            root as ConstraintLayout,
            root.findViewById<ViewPager>(R.id.mainPager)!!,
            root.findViewById<ViewGroup>(R.id.infoLayout)!!,
            root.findViewById<RecyclerView>(R.id.infoRecyclerView)!!,
            root.findViewById<ImageView>(R.id.infoSpaceBackButton)!!,
            root.findViewById<ViewGroup>(R.id.chatLayout)!!,
            root.findViewById<RecyclerView>(R.id.chatRecyclerView)!!,
            root.findViewById<TextView>(R.id.removedFromChatMessage)!!,
            root.findViewById<ViewGroup>(R.id.chatHeader)!!,
            root.findViewById<ImageView>(R.id.chatHeaderCoverView)!!,
            root.findViewById<TextView>(R.id.chatHeaderShowName)!!,
            root.findViewById<ImageView>(R.id.chatHeaderCloseButton)!!,
        )
    }
}
