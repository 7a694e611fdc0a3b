package com.evderia.thinkdirtyapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog;
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar;

/**
 * Base of the app's fragments: the subclass builds its view (and injects itself) in createView.
 * The snackbar shows over that view; the progress dialog is shown in the child fragment manager.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * One dialog per fragment instance, so it outlives any recreation of the fragment's view.
     */
    private final ProgressDialog progressDialog = new ProgressDialog();
    private TdSnackbar tdSnackbar;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // createView must return a view. A new snackbar is made each time the view is created,
        // which replaces the one bound to the old view.
        View view = createView(inflater, container);
        tdSnackbar = new TdSnackbar(inflater, view);
        return view;
    }

    public TdSnackbar getTdSnackbar() {
        return tdSnackbar;
    }

    public void setTdSnackbar(TdSnackbar tdSnackbar) {
        this.tdSnackbar = tdSnackbar;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }
}
