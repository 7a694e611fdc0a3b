/*
 * Shows a looping frame animation in a dialog whose window is transparent. The animation runs only
 * while the fragment is started. show replaces any fragment already under the given tag with this
 * one and remembers the manager. dismiss acts only after a manager is known, and it tolerates a
 * saved host state. Failures in either call are logged through Timber rather than thrown.
 */
package com.evderia.thinkdirtyapp.ui.dialogs;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evderia.thinkdirtyapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import timber.log.Timber;

/**
 * Loader animation dialog of the older screens; one instance per manager and tag.
 */
public class TdProgressDialog extends BaseNoTitleDialog {
    public static final String TAG = TdProgressDialog.class.getSimpleName();

    @BindView(R.id.loaderImage)
    ImageView loaderImage;

    private Unbinder unbinder;
    private FragmentManager manager;
    private AnimationDrawable animation;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, container, false);
        // Binding here fills loaderImage before onViewCreated reads it; the returned unbinder is
        // what onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.tdTransparent);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The resource is set as the background and read back, then cast; this holds only if that
        // drawable is an AnimationDrawable, otherwise the cast throws ClassCastException.
        loaderImage.setBackgroundResource(R.drawable.loaderanimation);
        animation = (AnimationDrawable) loaderImage.getBackground();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (animation != null) animation.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (animation != null) animation.stop();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        this.manager = manager;
        // The removal and the add share one transaction, so at most one fragment keeps a given tag
        // in this manager.
        FragmentTransaction ft = manager.beginTransaction();
        androidx.fragment.app.Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        try {
            ft.add(this, tag);
            // commitNow throws if the host's state is already saved; the exception is only logged,
            // and the dialog is then not shown.
            ft.commitNow();
        } catch (Exception e) {
            Timber.e("TdProgressDialog Show Error %s", e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        try {
            // While manager is null, which is the case until show has run, nothing is dismissed;
            // dismissAllowingStateLoss lets this run after the host's state is saved.
            if (manager != null) super.dismissAllowingStateLoss();
        } catch (Exception e) {
            Timber.e("TdProgressDialog Dismiss Error %s", e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
