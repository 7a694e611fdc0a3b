/*
 * Shows a dialog that asks whether a product image should come from the gallery or from a new
 * camera photo, and reports the choice to a listener together with whether the front or back image
 * was requested. The front/back flag travels in the arguments bundle set by newInstance, so it
 * survives recreation of the fragment. The listener is held only in a field and must be set with
 * setListener. Taking a photo first checks the camera permission and requests it when it is
 * missing; a grant reported to onRequestPermissionsResult then forwards the photo request.
 */
package com.evderia.thinkdirtyapp.ui.submitproduct;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.ui.dialogs.PermissionGuideDialog;

import io.reactivex.disposables.CompositeDisposable;

public class ImageSourceSelectorDialog extends AppCompatDialogFragment {

    /**
     * Callback for the chosen source. The boolean is the ARG_IS_FRONT flag, which is true when the
     * front image was requested.
     */
    public interface ImageSourceSelectorListener {
        void onSelectPhotoFromGallery(boolean isFrontImage);

        void onTakePhoto(boolean isFrontImage);
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the camera
     * permission request.
     */
    private static final int CAMERA_PERMISSION = 1;
    public static final String ARG_IS_FRONT = "arg_is_front";

    @BindView(R.id.chooseGallery) TextView fromGallery;
    @BindView(R.id.takePhoto) TextView takePhoto;
    @BindView(R.id.cancelDialog) TextView cancel;

    private ImageSourceSelectorListener listener;
    public static final String TAG = "ImageSourceSelectorDialog";
    private CompositeDisposable subs = new CompositeDisposable();

    private PermissionGuideDialog permissionGuideDialog;

    /**
     * Create the dialog through this method rather than the constructor, because every click
     * handler reads the front/back flag back from the arguments, and getArguments() would
     * otherwise return null.
     */
    public static ImageSourceSelectorDialog newInstance(boolean isFrontImage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_FRONT, isFrontImage);
        ImageSourceSelectorDialog dialog = new ImageSourceSelectorDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationEvdeRia.getApp(getActivity()).getEnvironmentSubComponent().inject(this);
        permissionGuideDialog = new PermissionGuideDialog(getActivity());
    }

    public void setListener(ImageSourceSelectorListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View sourceSelectorView = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_image, null);
        // Binding must come before the listeners are attached, since it is what fills fromGallery,
        // takePhoto and cancel from the inflated layout.
        ButterKnife.bind(this, sourceSelectorView);
        builder.setView(sourceSelectorView);
        fromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the choice is dropped, but the dialog still closes.
                if (listener != null)
                    listener.onSelectPhotoFromGallery(getArguments().getBoolean(ARG_IS_FRONT));
                dismiss();
            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // When the permission is missing, only the request is made and the listener is
                    // not called now. The photo request is forwarded from
                    // onRequestPermissionsResult if the user grants it.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
                    } else {
                        listener.onTakePhoto(getArguments().getBoolean(ARG_IS_FRONT));
                    }
                }
                // The dialog closes whichever branch ran, including the case where a permission
                // request has just been started.
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Only the first result is checked, because this request code is used for the
                    // single camera permission.
                    listener.onTakePhoto(getArguments().getBoolean(ARG_IS_FRONT));
                }

                break;
        }
    }

    @Override
    public void onStop() {
        subs.clear();
        permissionGuideDialog.dismiss();
        super.onStop();
    }
}
