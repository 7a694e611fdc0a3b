/*
 * Lets the user edit a bio and hands the text to an EditBioListener when done is tapped.
 * newInstance stores the optional title and bio in the fragment arguments, so they survive
 * recreation, while the listener lives only in the constructor. onCreateView reads the arguments
 * back, prefills the fields and wires the done button, and onDestroyView clears the binding.
 */
package com.evderia.thinkdirtyapp.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogEditBioBinding

class EditBioDialog(private val listener: EditBioListener? = null) :
    BaseNoTitleDialog() {

    private var _binding: DialogEditBioBinding? = null
    private val binding get() = _binding!!

    /**
     * Both getters read the arguments on every access and return null when newInstance received
     * null or the arguments are absent.
     */
    private val bio: String? get() = arguments?.getString(BIO_DATA)
    private val title: String? get() = arguments?.getString(TITLE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogEditBioBinding.inflate(
            inflater,
            container,
            false
        )
        bio?.let {
            binding.bio.setText(it)
        }
        title?.let {
            binding.title.setText(it)
            binding.inputLayout.hint = null
        }
        binding.doneBtn.setOnClickListener {
            // The listener receives the text even when it is empty, and the dialog closes either
            // way.
            binding.bio.text?.toString()?.let { listener?.onAddBio(it) }
            dismiss()
        }
        return binding.root
    }

    companion object {
        const val BIO_DATA = "bio_data"
        const val TITLE = "bio_title"

        val tag: String = EditBioDialog::class.java.simpleName

        fun newInstance(title: String?, bio: String?, listener: EditBioListener) : EditBioDialog {
            val editBioDialog = EditBioDialog(listener)
            val bundle = Bundle()
            // Null values are left out of the bundle, so the matching getter returns null and that
            // field keeps its layout default.
            bio?.let { bundle.putString(BIO_DATA, it) }
            title?.let { bundle.putString(TITLE, it) }
            editBioDialog.arguments = bundle
            return editBioDialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface EditBioListener {
        fun onAddBio(bio: String)
    }
}
