package mapview

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A map screen's route-sheet callback; [kind] names the screen (3 = the route map, [owner] its
 * fragment). The route map hides and shows the sheet itself, so the sheet's moves need no further
 * work here.
 */
class MapSheetCallback(private val kind: Int, private val owner: Any) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
