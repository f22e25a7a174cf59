/*
 * Handles a button press in the photo picker dialog by running the action chosen by the int given
 * at construction. It uses the launchers and image sheet held by the PhotoPickerDialog that
 * created it, and the which argument passed to onClick is not read.
 */
package app.ui.photo;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;

import permission.PermissionChecks;

public final class PhotoDialogClickListener implements DialogInterface.OnClickListener {

    // 0 takes a photo, 1 opens the gallery, anything else resets the image.
    public final int viewType;
    public final PhotoPickerDialog owner;

    public PhotoDialogClickListener(PhotoPickerDialog pickerDialog, int arcs) {
        this.viewType = arcs;
        this.owner = pickerDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.viewType) {
            case 0: {
                // Without camera permission, the permission is requested instead.
                if (PermissionChecks.checkSelfPermission(this.owner.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    // The camera target comes from the owner's lazy photoUri; getValue creates
                    // that URI on the first camera launch and reuses it afterwards.
                    this.owner.cameraLauncher.launch((Uri) this.owner.photoUri.getValue());
                } else {
                    this.owner.permissionLauncher.launch("android.permission.CAMERA");
                }
                return;
            }
            case 1: {
                this.owner.galleryLauncher.launch("image/*");
                return;
            }
            default: {
                this.owner.sheet.resetImage();
                return;
            }
        }
    }
}
