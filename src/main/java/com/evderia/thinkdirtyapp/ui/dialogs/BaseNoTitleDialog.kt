package com.evderia.thinkdirtyapp.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import com.evderia.thinkdirtyapp.R

/**
 * Dialog fragment without a title bar, on the app's dark rounded background. Subclasses supply
 * the content in onCreateView.
 */
open class BaseNoTitleDialog : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title must be dropped before the content is set, so it is done while the dialog is
        // created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Every subclass gets this rounded drawable as its window background; content from
        // onCreateView is drawn on top of it.
        dialog.window?.setBackgroundDrawableResource(R.drawable.dark_dialog_rounded_corner)
        return dialog
    }
}
