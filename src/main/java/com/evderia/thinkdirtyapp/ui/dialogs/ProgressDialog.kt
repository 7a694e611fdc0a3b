/*
 * Shows a looping loader animation in a dialog with a transparent window. show adds the dialog
 * under a fixed tag, replacing any fragment already under that tag, and commits at once. dismiss
 * closes it allowing state loss, but only once show has recorded a manager. The frame animation is
 * taken from the view in onViewCreated and runs between onStart and onStop. Errors from showing or
 * dismissing are logged with Timber rather than thrown.
 */
package com.evderia.thinkdirtyapp.ui.dialogs

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.DialogProgressBinding

import timber.log.Timber

class ProgressDialog : BaseNoTitleDialog() {
    companion object {
        val tag = ProgressDialog::class.java.simpleName
    }

    private var _binding: DialogProgressBinding? = null
    private val binding get() = _binding!!

    private var manager: FragmentManager? = null
    private var animation: AnimationDrawable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogProgressBinding.inflate(inflater, container, false)
        // Makes the window behind the loader transparent, so only the animation is visible.
        dialog?.window?.setBackgroundDrawableResource(R.color.tdTransparent)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loaderImage.setBackgroundResource(R.drawable.loaderanimation)
        // The cast needs loaderanimation to be an animation-list drawable, or it throws.
        animation = binding.loaderImage.background as AnimationDrawable
    }

    override fun onStart() {
        super.onStart()
        animation?.start()
    }

    override fun onStop() {
        super.onStop()
        animation?.stop()
    }

    fun show(manager: FragmentManager) {
        show(manager, tag)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        this.manager = manager
        val ft = manager.beginTransaction()
        // Removing any fragment under the same tag in the same transaction stops a second loader
        // from stacking on the first.
        val prev = manager.findFragmentByTag(tag)

        if (prev != null) {
            ft.remove(prev)
        }
        try {
            ft.add(this, tag)
            // commitNow runs the transaction at once, so the dialog is attached when show returns.
            // It throws if the manager has already saved its state, which the catch logs.
            ft.commitNow()
        } catch (e: Exception) {
            Timber.e("ProgressDialog Show Error %s", e.message)
        }
    }

    override fun dismiss() {
        try {
            // A dialog never shown through show has no manager, so dismissing it does nothing.
            if (manager != null)
                super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Timber.e("TdProgressDialog Dismiss Error %s", e.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view can be freed. Reading binding after this
        // throws.
        _binding = null
    }
}
