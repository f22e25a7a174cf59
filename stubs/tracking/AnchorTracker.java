// Stand-in for a Material library internal (the slider label tooltip's anchor tracking) as the
// layout listener app/fragment/glue/LayoutChangeDispatcher kind 1 fills it: the anchor view's X on
// screen and the window's visible frame.
package tracking;

import android.graphics.Rect;

public class AnchorTracker {
    public int anchorX;
    public final Rect visibleFrame = new Rect();
}
