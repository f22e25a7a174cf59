// Stand-in for Material's badge drawable (BadgeDrawable, whose constructor is private) as the
// layout listener app/fragment/glue/LayoutChangeDispatcher (default kind) moves it with its
// anchor: setBounds and updateAnchor (BadgeDrawable.updateBadgeCoordinates).
package badge;

import android.view.View;
import android.widget.FrameLayout;

public abstract class AnchoredBadge extends android.graphics.drawable.Drawable {
    /** Places the badge on [anchor] (inside [parent] when given). */
    public abstract void updateAnchor(View anchor, FrameLayout parent);
}
