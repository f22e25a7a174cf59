/*
 * Stand-in name: Material's BottomSheetDialog (served) under the short (minified) name the sheet
 * callbacks cast to (tracking/FragmentDispatcher: a hidden sheet cancels its dialog).
 */
package h8;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class d_2 extends BottomSheetDialog {
    public d_2(Context context) {
        super(context);
    }

    public d_2(Context context, int theme) {
        super(context, theme);
    }
}
