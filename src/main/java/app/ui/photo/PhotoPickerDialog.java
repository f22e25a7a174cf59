/*
 * Builds a photo choice dialog and the activity result launchers behind it. The constructor fills
 * a DialogButtonHolder with a title, a message, three action buttons and a cancel button, wiring
 * each action to a PhotoDialogClickListener (0 camera, 1 gallery, 2 reset). It then registers four
 * launchers on the activity, each with a PhotoPickerCallback whose index matches the field it is
 * stored in: 0 permission, 1 camera, 2 gallery, 3 crop. startCrop sends an image URI to
 * CropImageActivity through the crop launcher, using a fixed square crop.
 */
package app.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.d0_2;

import com.canhub.cropper.CropImageActivity;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import activity.BaseActivity;
import crop.CropOptions;
import databinding.AlertDialogBinding;
import dialog.DialogButtonHolder;
import app.serial.EventHandler;
import launcher.ResultLauncher;

/**
 * PhotoPicker for Dialog
 */
public final class PhotoPickerDialog  {

    public final Lazy photoUri;
    public final BaseActivity activity;
    public final PermissionRequester permissions;
    public final PhotoSheet sheet;
    public final ResultLauncher permissionLauncher;
    public final ResultLauncher cameraLauncher;
    public final ResultLauncher galleryLauncher;
    public final ResultLauncher cropLauncher;
    public final DialogButtonHolder dialogBinding;

    public PhotoPickerDialog(BaseActivity activity, PermissionRequester permissions, PhotoSheet sheet) {

        this.activity = activity;
        this.permissions = permissions;
        this.sheet = sheet;

        DialogButtonHolder dialogButtonHolder = new DialogButtonHolder(this.activity);
        String alertTitleText = this.activity.getString(R.string.photo_alert_dialog_title);
        AlertDialogBinding dialogViews = (AlertDialogBinding) dialogButtonHolder.binding;
        dialogViews.titleText.setText(alertTitleText);
        // The header is made visible before the title and again before the message, so it shows
        // when either text is set.
        View headerLayout = (LinearLayout) dialogViews.headerLayout;
        headerLayout.setVisibility(View.VISIBLE);
        dialogViews.titleText.setVisibility(View.VISIBLE);

        String alertMessageText = this.activity.getString(R.string.photo_alert_dialog_message);
        TextView messageText = dialogViews.messageText;
        messageText.setText(alertMessageText);
        headerLayout.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);

        PhotoDialogClickListener takePhotoListener = new PhotoDialogClickListener(this, 0);
        String takePhotoButtonText = this.activity.getString(R.string.take_photo);
        View placeholderView = dialogViews.placeholderView;
        placeholderView.setVisibility(View.GONE);
        dialogViews.firstButton.setVisibility(View.VISIBLE);
        dialogViews.firstButtonText.setText(takePhotoButtonText);
        // Each listener holds this dialog as its owner and reads the launcher fields only at click
        // time. Those fields are assigned later in this constructor, so a click works only once
        // construction has finished.
        dialogButtonHolder.firstButtonListener = takePhotoListener;

        PhotoDialogClickListener galleryListener = new PhotoDialogClickListener(this, 1);
        String galleryButtonText = this.activity.getString(R.string.choose_from_gallery);
        placeholderView.setVisibility(View.GONE);
        dialogViews.secondButton.setVisibility(View.VISIBLE);
        dialogViews.secondButtonText.setText(galleryButtonText);
        dialogButtonHolder.secondButtonListener = galleryListener;

        PhotoDialogClickListener resetListener = new PhotoDialogClickListener(this, 2);
        String resetButtonText = this.activity.getString(R.string.image_reset);
        placeholderView.setVisibility(View.GONE);
        dialogViews.thirdButton.setVisibility(View.VISIBLE);
        dialogViews.thirdButtonText.setText(resetButtonText);
        dialogButtonHolder.thirdButtonListener = resetListener;

        String cancelButtonText = this.activity.getString(R.string.cancel);
        TextView cancelText = dialogViews.cancelText;
        cancelText.setText(cancelButtonText);
        dialogViews.cancelSeparator.setVisibility(View.VISIBLE);
        dialogViews.cancelButton.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.VISIBLE);
        // buttonsSeparator is shown only if confirmButton is already visible; this constructor
        // never changes confirmButton's visibility.
        if (dialogViews.confirmButton.getVisibility() == View.VISIBLE) {
            dialogViews.buttonsSeparator.setVisibility(View.VISIBLE);
        }
        this.dialogBinding = dialogButtonHolder;

        // The photo URI is created on first access rather than here, so building the dialog does
        // not create it; the camera button triggers that first access.
        this.photoUri = LazyKt.lazy(new EventHandler(24, this));

        // Each callback index matches the launcher it is registered with, so each kind of result
        // returns to this dialog through its own callback.
        PhotoPickerCallback permissionCallBack = new PhotoPickerCallback(this, 0);
        this.permissionLauncher = (ResultLauncher) this.activity.registerForResult(new d0_2(3), permissionCallBack);

        PhotoPickerCallback cameraCallBack = new PhotoPickerCallback(this, 1);
        this.cameraLauncher = (ResultLauncher) this.activity.registerForResult(new d0_2(6), cameraCallBack);

        PhotoPickerCallback galleryCallBack = new PhotoPickerCallback(this, 2);
        this.galleryLauncher = (ResultLauncher) this.activity.registerForResult(new d0_2(1), galleryCallBack);

        PhotoPickerCallback cropCallBack = new PhotoPickerCallback(this, 3);
        this.cropLauncher = (ResultLauncher) this.activity.registerForResult(new d0_2(4), cropCallBack);
    }

    /**
     * Crops to a fixed 1:1 aspect ratio with rotation and flipping off and output quality 95, and
     * validate runs before the options are sent. The source URI and options travel in a bundle
     * under the extra keys CropImageActivity reads. The result returns through cropLauncher's
     * callback, which has index 3.
     */
    public final void startCrop(Context context, Uri uri) {

        CropOptions cropImageOptions = new CropOptions();
        cropImageOptions.allowRotation = false;
        cropImageOptions.allowFlipping = false;
        cropImageOptions.allowCounterRotation = false;
        cropImageOptions.aspectRatioX = 1;
        cropImageOptions.aspectRatioY = 1;
        cropImageOptions.fixAspectRatio = true;
        cropImageOptions.outputQuality = 95;
        cropImageOptions.validate();

        Intent intent = new Intent();
        intent.setClass(context, CropImageActivity.class);
        Bundle args = new Bundle();
        args.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
        args.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", args);
        this.cropLauncher.launch(intent);

    }
}
