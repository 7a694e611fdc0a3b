package com.evderia.thinkdirtyapp.ui.dialogs.app_update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogAppUpdateBinding
import com.evderia.thinkdirtyapp.model.firebase.VersionControl
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

class AppUpdateDialog(private val versionControl: VersionControl? = null) : BaseNoTitleDialog() {

    private var _binding: DialogAppUpdateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its versionControl, so it closes; the splash,
        // recreated too, shows a fresh one.
        if (versionControl == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogAppUpdateBinding.inflate(inflater, container, false)
        // Back presses and outside taps do not close the dialog, and the update button does not
        // dismiss it either.
        setCancelable(false)
        with(binding) {
            headline.text = versionControl?.headline
            body.text = versionControl?.body
            update.text = versionControl?.buttonText
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            update.setOnClickListener {
                // Built from the running package name, so the listing opened is always this app's
                // own.
                var url = "market://details?id=${root.context.packageName}"
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    // No store app available; the dialog stays open.
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Fragment tag for show and find calls on the fragment manager.
         */
        val tag: String = AppUpdateDialog::class.java.simpleName
    }
}
