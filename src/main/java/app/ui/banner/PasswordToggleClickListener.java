/*
 * Click handler for a VeldezoInput's button with two modes chosen by which. Mode 0 clears the
 * text, and any other value toggles whether the text is masked. The editTextLight flag records the
 * current masking state between clicks.
 */
package app.ui.banner;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.databinding.VeldezoInputBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.shared.components.VeldezoInput;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public final int which;
    public final VeldezoInput input;

    public PasswordToggleClickListener(VeldezoInput veldezoInput, int i) {
        this.which = i;
        this.input = veldezoInput;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.which;
        VeldezoInput veldezoInput = this.input;
        switch (i) {
            case 0:
                int i2 = VeldezoInput.DEFAULT_VALUE;
                // Clearing only non-empty text avoids a needless change event from setting an
                // empty string again.
                if (veldezoInput.getText().length() > 0) {
                    veldezoInput.setText("");
                }
                break;
            default:
                boolean z = veldezoInput.editTextLight;
                VeldezoInputBinding veldezoInputBinding = veldezoInput.binding;
                // If editTextLight is true, the text is shown, so the click masks it and shows the
                // view icon. If it is false, the click unmasks the text and shows the hide icon.
                if (z) {
                    veldezoInputBinding.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    veldezoInput.setIcon(R.drawable.ic_view);
                } else {
                    veldezoInputBinding.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    veldezoInput.setIcon(R.drawable.ic_hide);
                }
                // Swapping the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                veldezoInput.setSelection(veldezoInput.getText().length());
                // The flag flips last, so the next click takes the opposite branch.
                veldezoInput.editTextLight = !veldezoInput.editTextLight;
                break;
        }
    }
}
