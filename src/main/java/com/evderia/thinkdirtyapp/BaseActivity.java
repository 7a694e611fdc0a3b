package com.evderia.thinkdirtyapp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog;
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar;

/**
 * Base of the app's screens: the subclass inflates its layout (and injects itself) in
 * initializeVariables, which runs in onCreate and becomes the content view. The snackbar and
 * progress dialog are shared by the screen's own code.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * One dialog per activity instance, created with it.
     */
    private final ProgressDialog progressDialog = new ProgressDialog();
    private TdSnackbar tdSnackbar;

    protected abstract View initializeVariables();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. The returned view must not be null, because it becomes both
        // the content view and the snackbar's parent.
        View view = initializeVariables();
        setContentView(view);
        // Until onCreate reaches this line, getTdSnackbar returns null.
        tdSnackbar = new TdSnackbar(getLayoutInflater(), view);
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
