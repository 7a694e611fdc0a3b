/*
 * Blocks the screen with a non-cancelable notice until Retry is pressed. Retry dismisses the
 * dialog first and then calls onRetry on the host. The host is the context the dialog attaches to,
 * and it must implement NoNetworkListener. The reference is held only between onAttach and
 * onDetach.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.network

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogNoNetworkBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

/**
 * Shown when the device has no network; "Retry" hands back to the host, which tries again.
 */
class NoNetworkDialog : BaseNoTitleDialog() {

    private var _binding: DialogNoNetworkBinding? = null
    private val binding get() = _binding!!
    private var listener: NoNetworkListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement the interface makes attaching throw RuntimeException,
        // so the dialog cannot be shown in such a host.
        if (context is NoNetworkListener) listener = context
        else throw RuntimeException("$context must implement NoNetworkListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogNoNetworkBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.retry.setOnClickListener {
            dismiss()
            // The safe call skips the callback if onDetach has already cleared the listener by the
            // time of the click.
            listener?.onRetry()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    interface NoNetworkListener {
        fun onRetry()
    }

    companion object {
        val tag: String = NoNetworkDialog::class.java.simpleName
    }
}
