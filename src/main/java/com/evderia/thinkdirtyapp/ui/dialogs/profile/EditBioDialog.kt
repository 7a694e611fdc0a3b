/*
 * Shows an editable bio field, filled in from the fragment arguments, and passes the entered text
 * to an EditBioListener when the done button is tapped. newInstance puts the optional title and
 * bio into the argument bundle, and the bio and title getters read them back when the view is
 * built. The view binding exists only from onCreateView to onDestroyView, and the dialog closes
 * after every done tap.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogEditBioBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

class EditBioDialog(private val listener: EditBioListener? = null) : BaseNoTitleDialog() {
    private var _binding: DialogEditBioBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Read from arguments on each access, so it is null when newInstance got a null bio or no
     * arguments were set.
     */
    private val bio get() = arguments?.getString(BIO_DATA)
    private val title get() = arguments?.getString(TITLE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogEditBioBinding.inflate(inflater, container, false)
        bio?.let { binding.bio.setText(it) }
        title?.let {
            binding.title.setText(it)
            // A supplied title takes the place of the input layout's hint, which is cleared.
            binding.inputLayout.setHint(null)
        }
        binding.doneBtn.setOnClickListener {
            // Empty text still goes to the listener as "", so clearing the bio is reported; only
            // null text skips the call.
            binding.bio.text?.toString()?.let {
                listener?.onAddBio(it)
            }
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface EditBioListener {
        fun onAddBio(bio: String)
    }

    companion object {
        const val BIO_DATA = "bio_data"
        const val TITLE = "bio_title"
        val tag: String = EditBioDialog::class.java.simpleName

        /**
         * Only non-null values are stored, so a missing key leaves that field at its layout
         * default.
         */
        fun newInstance(title: String?, bio: String?, listener: EditBioListener) =
            EditBioDialog(listener).apply {
                val args = Bundle()
                bio?.let { args.putString(BIO_DATA, it) }
                title?.let { args.putString(TITLE, it) }
                arguments = args
            }
    }
}
