/*
 * Wraps the fragment_environment layout so callers reach its root ConstraintLayout and four child
 * views (two TextViews, a Spinner and a MaterialButton) through final fields instead of repeated
 * lookups. Either inflate overload creates the view tree and hands it to bind. bind looks up each
 * child by id and builds the object through the private constructor. bind can also be called
 * directly on a tree inflated elsewhere, and the result holds only references to views that
 * already exist.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evderia.thinkdirtyapp.R;

public final class FragmentEnvironmentBinding implements ViewBinding
{
    /**
     * Kept private and typed as ConstraintLayout; getRoot returns it with that narrower type
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView current;

    @NonNull
    public final Spinner environmentSpinner;

    @NonNull
    public final TextView selectedServer;

    @NonNull
    public final MaterialButton setBtn;

    /**
     * Private, so every instance comes out of bind, which has already checked each argument for
     * null.
     */
    private FragmentEnvironmentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView current, @NonNull Spinner environmentSpinner,
                                       @NonNull TextView selectedServer, @NonNull MaterialButton setBtn)
    {
        this.rootView = rootView;
        this.current = current;
        this.environmentSpinner = environmentSpinner;
        this.selectedServer = selectedServer;
        this.setBtn = setBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Passes a null parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflating against parent with attach set to false lets the inflater build layout params
        // for the parent's type while still returning the new root; the root is then added by hand
        // only on request, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_environment, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnvironmentBinding bind(@NonNull View rootView)
    {
        int id;
        // The lookups run in a fixed order and id always holds the id last tried, so a break
        // leaves it naming the first view not found; for example, if current is found but
        // environment_spinner is not, id is R.id.environment_spinner when control leaves the
        // block.
        missingId:
        {
            id = R.id.current;
            TextView current = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (current == null)
            {
                break missingId;
            }

            id = R.id.environment_spinner;
            Spinner environmentSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (environmentSpinner == null)
            {
                break missingId;
            }

            id = R.id.selected_server;
            TextView selectedServer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedServer == null)
            {
                break missingId;
            }

            id = R.id.set_btn;
            MaterialButton setBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (setBtn == null)
            {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentEnvironmentBinding((ConstraintLayout) rootView, current,
                    environmentSpinner, selectedServer, setBtn);
        }
        // getResourceName turns the int id back into its package:type/entry name for the message,
        // and a missing view is reported as a NullPointerException instead of leaving a field
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
