/*
 * Cancel listener that does nothing, so cancelling the dialog triggers no extra work beyond the
 * dialog closing.
 */
package app.ui.banner;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
