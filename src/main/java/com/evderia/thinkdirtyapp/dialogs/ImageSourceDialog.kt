package com.evderia.thinkdirtyapp.dialogs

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

/**
 * A dialog which prompts users to select their image source
 */
class ImageSourceDialog(val listener: ImageSourceListener? = null) : BaseNoTitleDialog() {

    private var _binding: DialogSelectImageSourceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSelectImageSourceBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both launchers are registered on every view creation, before any click can launch them.
        // A dialog the system recreates closes in onCreate instead.
        val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                listener?.selection(Selection.Camera)
                dismiss()
            } else {
                Toast.makeText(binding.root.context, getString(R.string.camera_permission_not_granted), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        val storagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted == true) {
                listener?.selection(Selection.Gallery)
                dismiss()
            } else {
                Toast.makeText(binding.root.context, getString(R.string.storage_permission_not_granted), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // When the permission is already held, the system prompt is skipped and the choice is
        // reported straight away.
        binding.takePhoto.setOnClickListener {
            val permission = Manifest.permission.CAMERA
            if (ContextCompat.checkSelfPermission(it.context, permission) == PackageManager.PERMISSION_GRANTED) {
                listener?.selection(Selection.Camera)
                dismiss()
            } else {
                cameraPermission.launch(permission)
            }
        }

        binding.chooseGallery.setOnClickListener {
            // Before Android 13 the gallery choice is gated on the storage write permission, not a read permission.
            // From Android 13 that permission is never granted, so the choice is reported straight away.
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(it.context, permission) == PackageManager.PERMISSION_GRANTED) {
                listener?.selection(Selection.Gallery)
                dismiss()
            } else {
                storagePermission.launch(permission)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog does not hold the destroyed view hierarchy.
        _binding = null
    }

    interface ImageSourceListener {
        fun selection(selection: Selection)
    }

    enum class Selection {
        Camera,
        Gallery
    }

    companion object {
        /**
         * Used as the fragment manager tag when showing this dialog.
         */
        val tag: String = ImageSourceDialog::class.java.simpleName
    }
}
