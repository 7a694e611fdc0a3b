/*
 * Shows the signed-in user's notifications in a list and opens a product page when a product
 * notification is tapped. onCreate injects dependencies, onCreateView inflates and binds the
 * views, and onViewCreated builds the adapter, the click flow and the paging scroll listener.
 * onStart subscribes to a database query whose results fill the adapter, and onStop disposes every
 * subscription held in the shared CompositeDisposable. A tap first marks the notification on the
 * server behind a progress dialog, then navigates only on success. Paging requests further pages
 * from the repository, but the shown list always comes from the database query.
 */
package com.evderia.thinkdirtyapp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.rest.notifications.TdUpdateNotificationResponse;
import com.evderia.thinkdirtyapp.model.view.VMNotification;
import com.evderia.thinkdirtyapp.model.view.mappers.VMNotificationMapper;
import com.evderia.thinkdirtyapp.repositories.NotificationsRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener;
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class FragmentNotifications extends Fragment {

    /**
     * Shown when the query in onStart returns no rows and hidden otherwise; these three views are
     * assigned by ButterKnife in onCreateView.
     */
    @BindView(R.id.notificationsEmptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.textNotficationsEmpty)
    TextView emptyText;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * The four injected fields are null until onCreate runs the injection, and onViewCreated and
     * onStart both rely on them.
     */
    @Inject
    UserPrefs userPrefs;
    @Inject
    NotificationsRepository notificationsRepository;
    @Inject
    BriteDatabase db;
    @Inject
    TDRequests requests;

    /**
     * Built in onViewCreated and fed only by the onStart query through setData.
     */
    private NotificationsAdapter adapter;
    private long notificationsPage = 1L;
    /**
     * Every subscription this fragment starts is added here so onStop can cancel them together,
     * including in-flight server calls.
     */
    private CompositeDisposable subs = new CompositeDisposable();
    /**
     * Created fresh in onViewCreated, so it is null before the first view exists, which onStop
     * checks for.
     */
    private TdProgressDialog tdProgressDialog;

    /**
     * Injection happens here, before any view exists, so the injected fields are set by the time
     * onViewCreated and onStart use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DI
        ApplicationEvdeRia.getApp(getActivity())
                .getEnvironmentSubComponent()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Fills emptyLayout, emptyText and list, which must happen before onViewCreated touches
        // list.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tdProgressDialog = new TdProgressDialog();
        // The adapter passes the clicked row's ids and type here; this callback runs the server
        // update and, on success, the navigation.
        adapter = new NotificationsAdapter(new NotificationsAdapter.NotificationClickListener() {
            @Override
            public void onNotificationSelected(final long notificationId, final String notifiableType, final long notifiableId) {
                // Shown before the request starts; both onError and onNext dismiss it, so it stays
                // up until the call ends either way.
                tdProgressDialog.show(getChildFragmentManager(), TdProgressDialog.TAG);
                // Results are moved to the main thread because the callbacks dismiss a dialog and
                // start an activity.
                requests.updateNotificationOnRemoteServer(notificationId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<TdUpdateNotificationResponse>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Kept so onStop can cancel the call if the fragment stops before
                                // the server answers; the callbacks then never run.
                                subs.add(disposable);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                Timber.e("onError %s", throwable.getMessage());
                                tdProgressDialog.dismiss();
                            }

                            @Override
                            public void onNext(TdUpdateNotificationResponse tdUpdateNotificationResponse) {
                                super.onNext(tdUpdateNotificationResponse);
                                Timber.d("onNext %s", tdUpdateNotificationResponse);
                                tdProgressDialog.dismiss();
                                // Only product notifications navigate, with any letter case, so
                                // "Product" also matches; other types just close the dialog.
                                if (notifiableType.equalsIgnoreCase("product")) {
                                    Intent intent = new Intent(getActivity(), ActivityProductPage.class);
                                    intent.putExtra("activity_product_page_intent_product_id", notifiableId);
                                    startActivity(intent);
                                }
                            }
                        });
            }
        });

        // The same manager is given to the scroll listener and set on the list below, so the
        // listener reads positions from the list's own layout.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // With no rows loaded yet there is nothing to page past, so no request is sent.
                if (totalItemsCount == 0) return;

                // Example: 10 loaded rows gives 10 % 5 == 0, so the next page is requested; 12
                // rows gives a remainder of 2 and stops paging.
                if (totalItemsCount % 5 == 0) { // has more pages
                    // The list's rows come from the onStart query, not from this response, which
                    // is only logged.
                    notificationsRepository.requestNotifications(page)
                            .subscribe(new SimpleObserver<NotificationsRepository.NotificationsData>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    subs.add(disposable);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    Timber.e("onError %s", throwable.getMessage());
                                }

                                @Override
                                public void onNext(NotificationsRepository.NotificationsData notificationsData) {
                                    super.onNext(notificationsData);
                                    Timber.d("onNext %s", notificationsData);
                                }
                            });
                }
            }
        };

        // The adapter, scroll listener and divider are attached before the layout manager; the
        // divider is built from the same manager.
        list.setAdapter(adapter);
        list.addOnScrollListener(scrollListener);
        list.addItemDecoration(RecyclerViewUtils.createDividerItemDecoration(getContext(), manager));
        list.setLayoutManager(manager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // SQLBrite re-runs this query and emits a new list whenever the Notifications table
        // changes through db, so the screen follows later updates. Rows are limited to the current
        // user, whose id is bound as a string argument, and sorted by _id with the largest first.
        db.createQuery("Notifications", "SELECT * FROM Notifications WHERE Notifications.fk_user_id = ? ORDER BY _id DESC", String.valueOf(userPrefs.getUserId()))
                .mapToList(new Function<Cursor, VMNotification>() {
                    @Override
                    public VMNotification apply(Cursor cursor) {
                        // Called once per cursor row; mapToList collects the mapped rows into one
                        // list per emission.
                        return VMNotificationMapper.fromCursor(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<VMNotification>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        subs.add(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error ends this stream, so the list stops following the table until
                        // the next onStart subscribes again.
                        Timber.e("onError %s", throwable.getMessage());
                    }

                    @Override
                    public void onNext(List<VMNotification> notifications) {
                        Timber.d("onNext %s", notifications);
                        // The empty layout is toggled on every emission, so it reappears if all
                        // rows are later removed.
                        if (notifications.isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        adapter.setData(notifications);
                    }
                });
    }

    @Override
    public void onStop() {
        // clear disposes the held subscriptions but leaves the container usable, so onStart can
        // add new ones after a restart.
        subs.clear();
        // The dialog may never have been shown, and dismissAllowingStateLoss is used because
        // onStop can come after the fragment's state was saved.
        if (tdProgressDialog != null && tdProgressDialog.isAdded()) {
            tdProgressDialog.dismissAllowingStateLoss();
        }
        super.onStop();
    }

    /**
     * Shows VMNotification rows: it sets the text and read state, formats the date, loads the
     * image and reports taps through the listener.
     */
    private static class NotificationsAdapter extends RecyclerView.Adapter<Holder> {

        interface NotificationClickListener {
            void onNotificationSelected(long notificationId, String notifiableType, long notifiableId);
        }

        private NotificationClickListener listener;
        /**
         * The adapter keeps its own list; setData copies the given items into it instead of
         * keeping the caller's list.
         */
        private List<VMNotification> data = new ArrayList<>();

        // Server timestamps are parsed and printed as short month, day and year
        private static String PARSE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
        private static String PRINT_FORMAT = "MMM d, yyyy";

        /**
         * The formatters are reused for every bound row and only called from onBindViewHolder on
         * the UI thread.
         */
        private SimpleDateFormat parseSdf = new SimpleDateFormat(PARSE_FORMAT, Locale.getDefault());
        private SimpleDateFormat printSdf = new SimpleDateFormat(PRINT_FORMAT, Locale.getDefault());

        public NotificationsAdapter(NotificationClickListener listener) {
            this.listener = listener;
        }

        /**
         * Clearing first means each call replaces the contents; notifyDataSetChanged then redraws
         * every visible row.
         */
        public void setData(List<VMNotification> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_notification, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            final VMNotification item = data.get(position);
            // The listener is set again on every bind because holders are recycled for other rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from bind time, so a
                    // shifted row still reports the right item; NO_POSITION while the row is being
                    // removed ignores the tap.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    VMNotification notification = data.get(adapterPosition);
                    Timber.d("onClick %s", notification);
                    listener.onNotificationSelected(notification.getId(), notification.getNotifiableType(), notification.getNotifiableId());
                }
            });
            Context context = holder.itemView.getContext();
            holder.message.setText(item.getMessage());

            // Read rows get a transparent background; unread rows get the theme-resolved unread
            // tint.
            if (item.hasBeenRead()) {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                int tint = ResourcesCompat.getColor(context.getResources(), R.color.tdUnreadNotification, context.getTheme());
                holder.itemView.setBackgroundColor(tint);
            }

            String date = item.getCreatedAt();
            // The parse pattern's Z expects a numeric offset such as -0800; if parsing fails, the
            // exception message is shown in place of the date.
            try {
                Date myDate = parseSdf.parse(date);
                String formattedDate = printSdf.format(myDate);
                holder.date.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                holder.date.setText(e.getMessage());
            }

            // The placeholder stays until the image loads; tagging with the context groups the
            // request with others from the same context in Picasso.
            Picasso.get().load(item.getUrl())
                    .placeholder(R.drawable.product_placeholder)
                    .tag(context)
                    .into(holder.image);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Holds one row's three views, filled by ButterKnife when the holder is constructed.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageNotification)
        ImageView image;
        @BindView(R.id.textNotificationMessage)
        TextView message;
        @BindView(R.id.textNotificationDate)
        TextView date;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
