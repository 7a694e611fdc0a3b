/*
 * Lets the user choose camera or gallery as an image source and reports the choice to the
 * ImageSourceListener passed to the constructor, then dismisses. Each button first checks its
 * permission: if it is already granted the choice is reported at once; otherwise a permission
 * request is launched. The request's callback reports the choice only on a grant, and on a denial
 * shows a toast and leaves the dialog open. The binding is created in onCreateView and cleared in
 * onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.image_source

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.DialogSelectImageSourceBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

class ImageSourceDialog(val listener: ImageSourceListener? = null) : BaseNoTitleDialog() {

    private var _binding: DialogSelectImageSourceBinding? = null
    private val binding get() = _binding!!

    companion object {
        val tag = "ImageSourceDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSelectImageSourceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launchers are registered each time the view is created; the callback's boolean is the
        // grant result of the single requested permission.
        val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                listener?.selection(Selection.Camera)
                dismiss()
            } else {
                // On denial the dialog stays open, so the user can retry or pick the other source.
                Toast.makeText(binding.root.context, getString(R.string.camera_permission_not_granted), Toast.LENGTH_SHORT).show()
            }
        }

        // Used only below Android 13, because from Android 13 the gallery button reports without
        // asking for any permission.
        val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it == true) {
                listener?.selection(Selection.Gallery)
                dismiss()
            } else {
                Toast.makeText(binding.root.context, getString(R.string.storage_permission_not_granted), Toast.LENGTH_SHORT).show()
            }
        }

        // A camera permission that is already granted skips the system prompt entirely.
        binding.takePhoto.setOnClickListener {
            if (ContextCompat.checkSelfPermission(it.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                listener?.selection(Selection.Camera)
                dismiss()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        binding.chooseGallery.setOnClickListener {
            // Before Android 13 gallery access is gated on WRITE_EXTERNAL_STORAGE, and the listener
            // hears Gallery only once it is granted. From Android 13 that permission is never
            // granted, so the choice is reported straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(it.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                listener?.selection(Selection.Gallery)
                dismiss()
            } else {
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Receives the chosen source just before the dialog dismisses itself; nothing is reported when
     * the dialog is closed some other way.
     */
    interface ImageSourceListener {
        fun selection(selection: Selection)
    }

    enum class Selection {
        Camera,
        Gallery
    }
}
