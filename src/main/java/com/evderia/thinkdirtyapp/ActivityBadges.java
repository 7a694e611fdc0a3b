/*
 * Lists the user's badges in a four-column grid and opens ActivityBadgeDetail for a tapped badge.
 * onCreate wires the toolbar and RecyclerView, then subscribes to BadgesRepository.requestBadges.
 * That subscription only shows a progress dialog while the request is IN_FLIGHT and closes it on
 * any other state. onStart subscribes to DBBadges.queryBadges on the main thread and hands each
 * emitted list to the adapter, so the grid shows whatever that query emits. All subscriptions live
 * in one CompositeDisposable, which onDestroy clears before releasing the binding.
 */
package com.evderia.thinkdirtyapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.databinding.ActivityBadgesBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemBadgeBinding;
import com.evderia.thinkdirtyapp.model.db.badges.DBBadges;
import com.evderia.thinkdirtyapp.model.view.VMBadge;
import com.evderia.thinkdirtyapp.repositories.BadgesRepository;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.util.AndroidUtil;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActivityBadges extends AppCompatActivity {

    private static final String TAG = "ActivityBadges";

    /**
     * Set by ActivityBadges_MembersInjector during the inject call in onCreate. It is
     * package-private so that the injector in this package can assign it.
     */
    @Inject
    DBBadges dbBadges;

    @Inject
    BadgesRepository badgesRepository;

    @Inject
    UserPrefs userPrefs;
    /**
     * Holds the repository and database subscriptions so that onDestroy can dispose of them
     * together.
     */
    private CompositeDisposable subs = new CompositeDisposable();
    private Adapter adapter;

    private TdProgressDialog tdProgressDialog;

    private ActivityBadgesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBadgesBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        ApplicationEvdeRia app = ApplicationEvdeRia.getApp(this);
        // Injection must run before the subscriptions below use dbBadges and badgesRepository.
        app.getEnvironmentSubComponent().inject(this);

        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(AndroidUtil.applyFont(getTitle(), ResourcesCompat.getFont(this, R.font.gotham_bold)));

        tdProgressDialog = new TdProgressDialog();

        // Four badges per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        binding.list.setLayoutManager(manager);
        adapter = new Adapter();
        binding.list.setAdapter(adapter);

        // Only the state of the repository result is used here; the badge list itself comes from
        // the database query in onStart.
        subs.add(badgesRepository.requestBadges().subscribe(new Consumer<BadgesRepository.BadgesData>() {
            @Override
            public void accept(BadgesRepository.BadgesData badgesData) {
                switch (badgesData.state) {
                    case IN_FLIGHT:
                        tdProgressDialog.show(getSupportFragmentManager(), TdProgressDialog.TAG);
                        break;

                    // Any state other than IN_FLIGHT ends the wait, so the dialog is closed only
                    // if it has been added.
                    default:
                        if (tdProgressDialog.isAdded()) {
                            tdProgressDialog.dismiss();
                        }
                        break;
                }
            }
        }));

    }

    @Override
    protected void onStart() {
        super.onStart();

        // observeOn moves delivery to the main thread because setData calls notifyDataSetChanged,
        // which must run on the UI thread.
        subs.add(dbBadges.queryBadges().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VMBadge>>() {
                    @Override
                    public void accept(List<VMBadge> vmBadges) {
                        adapter.setData(vmBadges);
                    }
                }));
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
        // Clearing disposes every subscription, so no callback touches the adapter or the dialog
        // once the activity is destroyed.
        subs.clear();
        binding = null;
        super.onDestroy();
    }

    /**
     * Keeps the item's binding so that onBindViewHolder can reach the name and image views
     * directly.
     */
    static class Holder extends RecyclerView.ViewHolder {

        private ListitemBadgeBinding badgeBinding;

        public Holder(ListitemBadgeBinding badgeBinding) {
            super(badgeBinding.getRoot());
            this.badgeBinding = badgeBinding;
        }
    }

    private static class Adapter extends RecyclerView.Adapter<Holder> {

        /**
         * The adapter's own list. setData copies into it, so later changes to the caller's list
         * don't alter what is shown.
         */
        private List<VMBadge> data = new ArrayList<>();

        public void setData(List<VMBadge> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ListitemBadgeBinding badgeBinding = ListitemBadgeBinding.inflate(inflater, parent, false);
            return new Holder(badgeBinding);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            final VMBadge badge = data.get(position);
            holder.badgeBinding.badgeName.setText(badge.getName());
            // Reset to the unearned drawable first because holders are reused. Without this, an
            // unearned badge could keep the image of an earned badge bound earlier to the same
            // holder.
            holder.badgeBinding.badgeImage.setImageResource(R.drawable.badges_unearned);
            if (badge.isEarned()) {
                Picasso.get().load(badge.getThumbUrl()).into(holder.badgeBinding.badgeImage);
            }

            // The listener captures this position's badge and is replaced on every bind. The
            // launch passes only INTENT_BADGE, so the detail screen keeps its default title.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = holder.itemView.getContext();
                    Intent intent = new Intent(context, ActivityBadgeDetail.class);
                    intent.putExtra(ActivityBadgeDetail.INTENT_BADGE, badge);
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
