// Stand-in for a Material library internal (a navigation bar item with its icon and badge) as the
// layout listener app/fragment/glue/LayoutChangeDispatcher (default kind) reads it.
package widget;

import android.view.View;

public abstract class DecoratedItem {
    public View iconView;
    public badge.AnchoredBadge badge;
}
