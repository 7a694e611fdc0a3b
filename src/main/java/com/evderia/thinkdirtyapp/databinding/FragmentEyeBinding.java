/*
 * Binds the fragment_eye layout: its ConstraintLayout root, a RecyclerView and a title TextView
 * are found once by id and kept as final fields. The inflate overloads build the tree and pass it
 * to bind, which runs the lookups and calls the private constructor only when both children exist.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.R;

public final class FragmentEyeBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView eyeColorList;

    @NonNull
    public final TextView title;

    private FragmentEyeBinding(@NonNull ConstraintLayout rootView,
                               @NonNull RecyclerView eyeColorList, @NonNull TextView title)
    {
        this.rootView = rootView;
        this.eyeColorList = eyeColorList;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FragmentEyeBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEyeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Parent is used only to shape the root's layout params; attachment happens below, and
        // only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_eye, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEyeBinding bind(@NonNull View rootView)
    {
        int id;
        // The list is checked before the title, so a layout missing both reports eye_color_list,
        // because id still holds that value when the first break fires.
        missingId:
        {
            id = R.id.eye_color_list;
            RecyclerView eyeColorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (eyeColorList == null)
            {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null)
            {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type raises ClassCastException.
            return new FragmentEyeBinding((ConstraintLayout) rootView, eyeColorList, title);
        }
        // The message carries the full resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
