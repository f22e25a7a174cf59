/*
 * Handles clicks on a dialog's buttons, selected by which. Cases 0, 1 and 2 look up a
 * PhotoDialogClickListener in the holder's d, e or f field. When that listener is set, the case
 * calls it with the dialog and the same index. Every case then dismisses the dialog, and which
 * values of 3 and above only dismiss.
 */
package app.ui.banner;

import android.app.AlertDialog;
import android.view.View;

import app.ui.photo.PhotoDialogClickListener;

import C1.h_2;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * A button index from 0 to 2 selects both the holder field and the index passed to the
     * callback; larger values only close the dialog.
     */
    public final int which;
    public final h_2 holder;
    public final AlertDialog dialog;

    public DialogButtonClickListener(h_2 dialogButtonHolder, AlertDialog alertDialog, int i) {
        this.which = i;
        this.holder = dialogButtonHolder;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.which;
        h_2 dialogButtonHolder = this.holder;
        AlertDialog dialog = this.dialog;
        switch (i) {
            case 0:
                PhotoDialogClickListener photoDialogClickListener = (PhotoDialogClickListener) dialogButtonHolder.d;
                // A null callback is allowed, and the dialog still closes.
                if (photoDialogClickListener != null) {
                    photoDialogClickListener.onClick(dialog, 0);
                }
                // The dialog is dismissed after the callback, so the callback runs while the
                // dialog is still showing.
                dialog.dismiss();
                break;
            case 1:
                PhotoDialogClickListener photoDialogClickListener2 = (PhotoDialogClickListener) dialogButtonHolder.e;
                if (photoDialogClickListener2 != null) {
                    photoDialogClickListener2.onClick(dialog, 1);
                }
                dialog.dismiss();
                break;
            case 2:
                PhotoDialogClickListener photoDialogClickListener3 = (PhotoDialogClickListener) dialogButtonHolder.f;
                if (photoDialogClickListener3 != null) {
                    photoDialogClickListener3.onClick(dialog, 2);
                }
                dialog.dismiss();
                break;
            case 3:
                // getClass only forces a NullPointerException if the holder is null; otherwise
                // these cases just dismiss.
                dialogButtonHolder.getClass();
                dialog.dismiss();
                break;
            default:
                dialogButtonHolder.getClass();
                dialog.dismiss();
                break;
        }
    }
}
