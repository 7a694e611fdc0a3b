/*
 * Shows a notification opt-in step and reports the user's choice to the host activity. The host
 * must implement SignUpCallbacks.SignUpOptionalListener, or attaching fails with a
 * RuntimeException. The listener is held from onAttach to onDetach, and the view binding from
 * createView to onDestroyView. Declining passes a null bundle, while enabling passes a bundle with
 * NOTIFICATION set to true.
 */
package com.evderia.thinkdirtyapp.ui.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.databinding.FragmentNotificationRequestBinding

class NotificationRequestFragment : BaseFragment() {

    companion object {
        val tag: String = NotificationRequestFragment::class.java.simpleName
    }

    private var _binding: FragmentNotificationRequestBinding? = null
    /**
     * Non-null accessor that throws if used outside the createView to onDestroyView window, when
     * _binding is null.
     */
    private val binding
        get() = _binding!!
    private var listener: SignUpCallbacks.SignUpOptionalListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is SignUpCallbacks.SignUpOptionalListener)
            throw RuntimeException("$context must implement listener")
        this.listener = context
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentNotificationRequestBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle here means the user declined; no NOTIFICATION key is sent at all.
        binding.notNowBtn.setOnClickListener { listener!!.onFragmentCompleted(this, null) }
        binding.enableNotificationsBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean(SignUpCallbacks.NOTIFICATION, true)
            listener!!.onFragmentCompleted(this, bundle)
        }
    }

    override fun onDetach() {
        this.listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
