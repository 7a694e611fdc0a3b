/*
 * Shows the detail screen for one badge. onCreate builds the view binding, injects dependencies
 * and sets up the toolbar with an up arrow. It then reads an optional title and a VMBadge from the
 * launching Intent, and the badge fills the name and description views. Pressing up finishes the
 * activity, and onDestroy drops the binding.
 */
package com.evderia.thinkdirtyapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.databinding.ActivityBadgeDetailBinding;
import com.evderia.thinkdirtyapp.model.view.VMBadge;
import com.evderia.thinkdirtyapp.util.AndroidUtil;

public class ActivityBadgeDetail extends AppCompatActivity {

    /**
     * Extra keys that callers such as the badge grid use to pass the badge parcelable and an
     * optional toolbar title.
     */
    public static final String INTENT_BADGE = "args_badge";
    public static final String INTENT_TITLE = "args_title";

    private ActivityBadgeDetailBinding binding;
    private String activityTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBadgeDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        ApplicationEvdeRia app = ApplicationEvdeRia.getApp(this);
        app.getEnvironmentSubComponent().inject(this);

        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        // Default title, replaced below only when the Intent carries INTENT_TITLE.
        activityTitle = getTitle().toString();

        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_TITLE)) {
            activityTitle = intent.getStringExtra(INTENT_TITLE);
        }

        ab.setTitle(AndroidUtil.applyFont(activityTitle, ResourcesCompat.getFont(this, R.font.gotham_bold)));
        VMBadge badge = intent.getParcelableExtra(INTENT_BADGE);
        // With no badge extra, the text and image views are left as the layout defines them.
        if (badge != null) {
            // Only earned badges load their thumbnail into the image view.
            if (badge.isEarned()) {
                Picasso.get().load(badge.getThumbUrl()).into(binding.imageViewBadge);
            }

            binding.textViewBadgeTitle.setText(badge.getName());
            binding.textViewBadgeDescription.setText(badge.getDescription());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        binding = null;
        super.onDestroy();
    }
}
