/*
 * Shows the user's personal notifications as a paged list and lets a tap open the screen the
 * notification points to. Pages are requested from the repository, but those requests only drive a
 * progress dialog. The list itself is filled by a separate database stream, which switches between
 * the list and the empty layout. Every subscription goes into one CompositeDisposable, which
 * onDestroy clears together with the repository.
 */
package com.evderia.thinkdirtyapp.ui.notifications

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.adapter.notifications.PersonalNotificationsAdapter
import com.evderia.thinkdirtyapp.databinding.ActivityPersonalNotificationsBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.notifications.DBNotifications
import com.evderia.thinkdirtyapp.model.view.notifications.PersonalNotificationVM
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.UserReviewActivity
import com.evderia.thinkdirtyapp.ui.settings.SettingsNotificationsActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class PersonalNotificationsActivity : BaseActivity(), PersonalNotificationsAdapter.PersonalNotificationsListener {

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var dbNotifications: DBNotifications

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    /**
     * Injection has to run before the adapter is built, because the adapter takes the injected
     * userPrefs. Reading that lateinit field before inject would throw. The inflated root is
     * returned as the view for this screen.
     */
    override fun initializeVariables(): View {
        binding = ActivityPersonalNotificationsBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        adapter = PersonalNotificationsAdapter(userPrefs, this)
        return binding.root
    }

    private lateinit var binding: ActivityPersonalNotificationsBinding
    /**
     * The same manager is used by the list, the divider decoration and the endless scroll
     * listener. All three must therefore see the same layout state.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    /**
     * This is assigned in initializeVariables, so the database observer updates it with a
     * null-safe call.
     */
    private var adapter: PersonalNotificationsAdapter? = null
    private val subs = CompositeDisposable()
    /**
     * One dialog instance is reused across all page requests, so overlapping requests show and
     * dismiss the same dialog.
     */
    private val tdProgressDialog = ProgressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.notificationSetting.setOnClickListener {
            startActivity(Intent(this@PersonalNotificationsActivity, SettingsNotificationsActivity::class.java))
        }

        binding.notificationList.layoutManager = linearLayoutManager
        binding.notificationList.addItemDecoration(
            RecyclerViewUtils.createDividerItemDecoration(
                applicationContext,
                linearLayoutManager
            )
        )
        binding.notificationList.adapter = adapter
        // The first page is requested explicitly with page 1. Later pages use whatever page number
        // the scroll listener passes to onLoadMore.
        requestPersonalNotifications(1)
        binding.notificationList.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {

            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                requestPersonalNotifications(page)
            }
        })
        getPersonalNotificationsFromDb()
    }

    private fun requestPersonalNotifications(page: Int) {
        notificationsRepository.requestNotifications(page)
            .subscribe(object : SimpleObserver<NotificationsRepository.PersonalNotificationData>() {

                // Adding the disposable here lets onDestroy's subs.clear() cancel a request that
                // is still in flight.
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(notificationData: NotificationsRepository.PersonalNotificationData){
                    super.onNext(notificationData)
                    // Any state other than InFlight dismisses the dialog, so both success and
                    // failure hide it.
                    when (notificationData.state) {
                        BaseResponse.State.InFlight -> tdProgressDialog.show(supportFragmentManager)
                        else -> tdProgressDialog.dismiss()
                    }
                }
            })
    }

    private fun getPersonalNotificationsFromDb() {
        dbNotifications.getPersonalNotificationFromDB()
            .subscribe(object : SimpleObserver<List<PersonalNotificationVM>>() {

                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(personalNotificationVMS: List<PersonalNotificationVM>) {
                    super.onNext(personalNotificationVMS)
                    // An empty list only swaps visibility and leaves the adapter's earlier data in
                    // place. Each non-empty emission replaces the adapter's data.
                    if (personalNotificationVMS.isNotEmpty()) {
                        binding.notificationList.visibility = View.VISIBLE
                        binding.emptyLayout.visibility = View.GONE
                        adapter?.setData(personalNotificationVMS)
                    } else {
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.notificationList.visibility = View.GONE

                    }
                }
            })
    }

    override fun onDestroy() {
        // Disposing the subscriptions first stops observers from touching binding or the dialog
        // after the activity is destroyed.
        subs.clear()
        notificationsRepository.clear()
        super.onDestroy()
    }

    override fun onNotificationSelected(personalNotificationVM: PersonalNotificationVM, position: Int) {
        // The view request is sent only for unread notifications, together with the tapped
        // position. The completable's result is not handled beyond tracking its disposable.
        if (!personalNotificationVM.hasBeenRead) {
            notificationsRepository.requestViewNotification(personalNotificationVM, position)
                .subscribe(object : SimpleCompletableObserver() {

                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                })
        }
        // Only product and review notifications open a target screen
        val selectedIntent: Intent? = when (personalNotificationVM.notifiableType) {
            "Product" -> {
                // The built Intent is also assigned to the activity's own intent property before
                // the branch returns it. The target id goes in the "product_id" extra.
                intent = Intent(this, ProductPageActivity::class.java)
                    .putExtra("product_id", personalNotificationVM.notifiableId)
                intent
            }
            "Review" -> {
                // As in the product branch, the activity's intent property is reassigned, and the
                // id goes in the "review_id" extra.
                intent = Intent(this, UserReviewActivity::class.java)
                    .putExtra("review_id", personalNotificationVM.notifiableId)
                intent
            }
            else -> null
        }
        // Any other notifiableType yields null, so no screen opens, although an unread
        // notification still had its view request sent above.
        selectedIntent?.let {
            startActivity(it)
        }

    }



}
