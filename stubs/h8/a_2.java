/*
 * Stand-in name: Material's BottomSheetBehavior.BottomSheetCallback (served) in the minified form the
 * map screens' sheet callbacks (tracking/FragmentDispatcher) override: c(state, sheet) is
 * onStateChanged; b(sheet) is the library's package-private onLayout(sheet), which a subclass
 * outside the library can't override, so it runs here on every slide and state change of the
 * sheet (the callers read the sheet's position in it).
 */
package h8;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class a_2 extends BottomSheetBehavior.BottomSheetCallback {

    public abstract void c(int state, View sheet);

    public void b(View sheet) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        c(newState, bottomSheet);
        b(bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        b(bottomSheet);
    }
}
