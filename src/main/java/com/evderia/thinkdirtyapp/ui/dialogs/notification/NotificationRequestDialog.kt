/*
 * Offers to add one notification id to the user's saved subscriptions. Dependencies are injected
 * in onCreateView and are usable from then on. Allow builds the new id set, sends it through
 * bulkUpdateNotificationSub and closes when the request ends either way. Ask later only closes the
 * dialog. The request's disposable is kept in subs, and onDestroyView clears it, so a result that
 * arrives after the view is gone is dropped.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.databinding.DialogNotificationPermissionBinding
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Asks the user to turn on activity notifications (id "8"); "Allow" subscribes them on the server.
 */
class NotificationRequestDialog : BaseNoTitleDialog() {

    @Inject
    lateinit var notificationCategoriesRepository: NotificationCategoriesRepository

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var analytics: Analytics

    private var _binding: DialogNotificationPermissionBinding? = null
    private val binding get() = _binding!!
    /**
     * It is cleared rather than disposed in onDestroyView, so it stays usable if the fragment
     * builds a new view.
     */
    private val subs = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogNotificationPermissionBinding.inflate(inflater, container, false)
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.askLater.setOnClickListener { dismiss() }
        binding.allowNotifications.setOnClickListener { subscribe() }
    }

    private fun subscribe() {
        // The saved ids are copied into a new set, with null treated as empty, so adding an id
        // that is already there changes nothing. Saved {"2","5"} sends {"2","5","8"}, and nothing
        // saved sends {"8"}.
        val ids = HashSet(userPrefs.subscribedNotificationIds ?: emptySet())
        ids.add(ACTIVITY_NOTIFICATION_ID)
        // This is set before the request, so it stays true even if the server call fails.
        userPrefs.hasUserAllowedNotifications(true)
        notificationCategoriesRepository.bulkUpdateNotificationSub(ids)
            .subscribe(object : SimpleCompletableObserver() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onComplete() {
                    // The ids are saved locally only after the server accepts them; on error the
                    // old saved set is kept. Dismissing allows state loss because the result can
                    // arrive after the host's state is saved.
                    userPrefs.setSubscribedNotificationIds(ids)
                    dismissAllowingStateLoss()
                }

                override fun onError(e: Throwable) {
                    dismissAllowingStateLoss()
                }
            })
    }

    override fun onDestroyView() {
        subs.clear()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        val tag: String = NotificationRequestDialog::class.java.simpleName
        private const val ACTIVITY_NOTIFICATION_ID = "8"
    }
}
