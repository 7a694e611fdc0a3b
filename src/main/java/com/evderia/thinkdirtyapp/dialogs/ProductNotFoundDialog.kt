/*
 * Tells the user a scanned product wasn't found and offers to add it. The later button just closes
 * the dialog. The add button sends the code the dialog was built with to HomeActivity under the
 * "scanned_barcode" extra.
 */
package com.evderia.thinkdirtyapp.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogProductNotFoundBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.ui.home.HomeActivity

/**
 * A dialog prompting the user tha a product was not found and asks if they'd like to contribute it
 */
class ProductNotFoundDialog(private val verifyCode: String? = null) : BaseNoTitleDialog() {

    private var _binding: DialogProductNotFoundBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its code, so it closes.
        if (verifyCode == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogProductNotFoundBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.later.setOnClickListener {
            dismiss()
        }
        binding.addProduct.setOnClickListener {
            val newIntent = Intent(context, HomeActivity::class.java)
            // Together, CLEAR_TOP and SINGLE_TOP bring back an existing HomeActivity, finishing
            // the activities above it. That instance receives this intent through onNewIntent
            // instead of a new one being created.
            newIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            newIntent.putExtra("scanned_barcode", verifyCode)
            startActivity(newIntent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val tag: String = ProductNotFoundDialog::class.java.simpleName
    }
}
