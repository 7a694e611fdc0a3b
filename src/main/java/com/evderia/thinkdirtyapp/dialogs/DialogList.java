/*
 * Asks for a list name and either creates a list or renames one, depending on which listener the
 * constructor received. In rename mode, onCreateView swaps the title and prefills the current
 * name. The keyboard's Done action is then checked: a trimmed, non-empty name that is not one of
 * the special list names goes to the listener and closes the dialog. Any other case shows a short
 * toast explaining why. The no-argument constructor leaves both listeners null, so a valid name
 * then only dismisses.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.DialogCreateListBinding;
import com.evderia.thinkdirtyapp.util.TDConstant;

public class DialogList extends AppCompatDialogFragment {
    /**
     * Resolves to "DialogList_TAG".
     */
    public static final String TAG = DialogList.class.getSimpleName() + "_TAG";
    private DialogCreateListBinding binding;
    private DialogCreateListListener dialogCreateListListener;
    private DialogRenameListListener dialogRenameListListener;
    private String listName;

    public DialogList() {
    }

    public DialogList(DialogCreateListListener listener) {
        dialogCreateListListener = listener;
    }

    public DialogList(String listName, DialogRenameListListener listener) {
        this.listName = listName;
        dialogRenameListListener = listener;
    }

    public interface DialogCreateListListener {
        void onCreateList(String listName);
    }

    public interface DialogRenameListListener {
        void onRenameList(String newListName);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCreateListBinding.inflate(inflater, container, false);
        // Rename mode is recognised only by the rename listener being set. The create constructor
        // leaves it null, so the default title and empty field remain.
        if (dialogRenameListListener != null) {
            binding.title.setText(getString(R.string.renameList));
            binding.listName.setText(listName);
        }
        binding.listName.setOnEditorActionListener((v, actionId, event) -> {
            // Trimming makes " Work " and "Work" equal, and turns input made only of whitespace
            // into an empty name.
            String name = binding.listName.getText().toString().trim();
            String errorMessage = "Invalid name";
            // A non-Done action, such as Next, or an empty name skips straight to the toast with
            // "Invalid name".
            if (actionId == EditorInfo.IME_ACTION_DONE && !name.isEmpty()) {
                // The match against the special names is on the exact trimmed string, so any name
                // in that collection is refused with a message listing them all.
                if (!TDConstant.Lists.INSTANCE.getSPECIAL_LIST_NAMES().contains(name)) {
                    // The create listener is checked first. Each constructor sets at most one of
                    // the two listeners.
                    if (dialogCreateListListener != null) {
                        dialogCreateListListener.onCreateList(name);
                    } else if (dialogRenameListListener != null) {
                        dialogRenameListListener.onRenameList(name);
                    }
                    dismiss();
                    // Returning true marks the editor action as handled.
                    return true;
                } else {
                    errorMessage = "Name cannot be one of " + TDConstant.Lists.INSTANCE.getSPECIAL_LIST_NAMES().toString();
                }
            }
            // If not successful, display toast
            Toast.makeText(getContext(),
                    errorMessage,
                    Toast.LENGTH_SHORT)
                    .show();

            // Returning false leaves the action unconsumed and the dialog open, so the user can
            // correct the name.
            return false;
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;

        super.onDestroyView();
    }
}
