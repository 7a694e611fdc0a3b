/*
 * Shows the user's personal notifications in a paged list and opens the product or review a tapped
 * notification points to. Network pages are requested through NotificationsRepository, starting
 * with page 1 and then whatever page the endless scroll listener asks for. The list itself is
 * filled only from the DBNotifications stream, which also decides whether the list or the empty
 * layout is visible. The database subscription is kept in a CompositeDisposable and cleared, along
 * with the repository, in onDestroy.
 */
package com.evderia.thinkdirtyapp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.adapter.notifications.PersonalNotificationsAdapter
import com.evderia.thinkdirtyapp.databinding.ActivityPersonalNotificationsBinding
import com.evderia.thinkdirtyapp.model.db.DBNotifications
import com.evderia.thinkdirtyapp.model.view.VMNotification
import com.evderia.thinkdirtyapp.repositories.NotificationsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class PersonalNotificationsActivity : BaseActivity(), PersonalNotificationsAdapter.NotificationListener {

    @Inject lateinit var notificationsRepository: NotificationsRepository
    @Inject lateinit var dbNotifications: DBNotifications
    @Inject lateinit var userPrefs: UserPrefs

    private lateinit var binding: ActivityPersonalNotificationsBinding
    private val linearLayoutManager = LinearLayoutManager(this)
    private var adapter: PersonalNotificationsAdapter? = null

    private val subs = CompositeDisposable()
    private val tdProgressDialog = TdProgressDialog()

    /**
     * Must run before onCreate touches binding, since binding is lateinit. Injection happens here
     * too, so userPrefs is set when the adapter is built, and the activity is passed as the
     * adapter's NotificationListener.
     */
    override fun initializeVariables(): View {
        binding = ActivityPersonalNotificationsBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        adapter = PersonalNotificationsAdapter(applicationContext, userPrefs, this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.notificationSetting.setOnClickListener {
            startActivity(Intent(this, SettingsNotificationsActivity::class.java))
        }

        binding.let {
            it.notificationList.layoutManager = linearLayoutManager
            it.notificationList.addItemDecoration(RecyclerViewUtils.createDividerItemDecoration(applicationContext, linearLayoutManager))
            it.notificationList.adapter = adapter
        }

        // kick off a request
        requestPersonalNotifications(1)

        // watch for scroll changes and request another page if needed
        binding.notificationList.addOnScrollListener(
                object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int) {
                        requestPersonalNotifications(page)
                    }
                }
        )

        getPersonalNotificationsFromDb()
    }

    /**
     * The returned Disposable is not kept and emitted values are ignored, so the list changes only
     * through the database stream. The progress dialog is shown on subscribe and dismissed only on
     * completion.
     */
    private fun requestPersonalNotifications(page: Int) {
        notificationsRepository.requestNotifications(page)
                .doOnSubscribe { tdProgressDialog.show(supportFragmentManager, TdProgressDialog.TAG) }
                .doOnComplete { tdProgressDialog.dismiss() }
                .subscribe()
    }

    private fun getPersonalNotificationsFromDb() {
        dbNotifications
                .personalNotificationFromDB
                .subscribe(object : SimpleObserver<List<VMNotification>>() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    // Each emission replaces the adapter's data. An empty list only swaps
                    // visibility to the empty layout, leaving the adapter's previous rows in place
                    // but hidden.
                    override fun onNext(vmNotifications: List<VMNotification>) {
                        super.onNext(vmNotifications)
                        val hasNotifications = vmNotifications.isNotEmpty()

                        if (hasNotifications) {
                            binding.notificationList.visibility = View.VISIBLE
                            binding.emptyLayout.visibility = View.GONE
                            adapter?.setData(vmNotifications)
                        } else {
                            binding.emptyLayout.visibility = View.VISIBLE
                            binding.notificationList.visibility = View.GONE
                        }
                    }
                })
    }

    /**
     * Clearing subs drops the database subscription, so onNext stops touching the binding once the
     * activity is destroyed. The repository is cleared before super.onDestroy().
     */
    override fun onDestroy() {
        subs.clear()
        notificationsRepository.clear()
        super.onDestroy()
    }

    override fun onNotificationSelected(vmNotification: VMNotification, position: Int) {
        // if the notification hasn't been read, mark it as so
        if (!vmNotification.hasBeenRead()) {
            // subscribe so the call is actually made
            notificationsRepository.requestViewNotification(vmNotification, position).subscribe()
        }

        // navigate to the product or review based on the object type
        val intent: Intent? = when {
            // setIntent replaces this activity's own intent, and putExtra returns that same
            // Intent, which becomes the result of the when. For example, type "Review" with
            // notifiableId 42 starts UserReviewActivity with review_id = 42. Any other type yields
            // null, and nothing is started.
            vmNotification.notifiableType.equals("Product") -> {
                setIntent(Intent(this, ActivityProductPage::class.java))
                getIntent().putExtra(ActivityProductPage.INTENT_PRODUCT_ID, vmNotification.notifiableId)
            }
            vmNotification.notifiableType.equals("Review") -> {
                setIntent(Intent(this, UserReviewActivity::class.java))
                getIntent().putExtra("review_id", vmNotification.notifiableId)
            }
            else -> null
        }
        if (intent != null) {
            startActivity(intent)
        }
    }
}
