package com.evderia.thinkdirtyapp.ui.settings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.notifications.NotificationSettingsAdapter
import com.evderia.thinkdirtyapp.databinding.ActivitySettingsNotificationsBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.notificationCategories.NotificationCategory
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.rest.users.mail_chimp.MailChimpList
import com.evderia.thinkdirtyapp.model.view.notifications.NotificationCategoryTitle
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository
import com.evderia.thinkdirtyapp.repositories.user.UserRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Turns push notification categories and email lists on and off. Categories come from the server
 * (already ordered reminders, reviews, promotions), email lists from the stored user.
 */
class SettingsNotificationsActivity : BaseActivity(),
    NotificationSettingsAdapter.NotificationSettingsAdapterListener {

    private lateinit var binding: ActivitySettingsNotificationsBinding

    @Inject lateinit var notificationCategoriesRepository: NotificationCategoriesRepository
    @Inject lateinit var dbUsers: DBUsers
    @Inject lateinit var userPrefs: UserPrefs
    @Inject lateinit var userRepository: UserRepository

    private val subs = CompositeDisposable()
    private val adapter = NotificationSettingsAdapter(this)
    private val categories = mutableListOf<NotificationCategory>()
    private val mailChimpLists = mutableListOf<MailChimpList>()

    override fun initializeVariables(): View {
        binding = ActivitySettingsNotificationsBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // The token button is a developer tool; there is no token to show here.
        binding.getFirebaseToken.visibility = View.GONE
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter

        notificationCategoriesRepository.requestNotifications()
            .subscribe(object : SimpleObserver<NotificationCategoriesRepository.NotificationData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: NotificationCategoriesRepository.NotificationData) {
                    when (t.state) {
                        BaseResponse.State.Success -> {
                            categories.clear()
                            categories.addAll(t.data.notificationCategories)
                            userPrefs.setAvailableNotificationIds(categories.map { "${it.id}" }.toHashSet())
                            userPrefs.setSubscribedNotificationIds(subscribedCategoryIds())
                            showData()
                        }
                        BaseResponse.State.Error -> tdSnackbar.create(R.string.request_error)
                        else -> Unit
                    }
                }
            })

        dbUsers.getUserFromDB()
            .subscribe(object : SimpleObserver<UserResponse>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: UserResponse) {
                    mailChimpLists.clear()
                    mailChimpLists.addAll(t.mailChimpLists.orEmpty())
                    showData()
                }
            })
    }

    /**
     * One title row before each group of categories, then the email lists under their own title.
     */
    private fun showData() {
        val data = mutableListOf<Any>()
        categories.groupBy { it.globalGroup }.forEach { (group, groupCategories) ->
            data.add(NotificationCategoryTitle().apply { title = groupTitle(group) })
            data.addAll(groupCategories)
        }
        if (mailChimpLists.isNotEmpty()) {
            data.add(NotificationCategoryTitle().apply { title = getString(R.string.email_lists) })
            data.addAll(mailChimpLists)
        }
        adapter.setData(data)
    }

    private fun groupTitle(group: String?): String = when (group) {
        "reminder" -> getString(R.string.reminder)
        "reviews" -> getString(R.string.reviews)
        else -> getString(R.string.promotions)
    }

    private fun subscribedCategoryIds(): HashSet<String> =
        categories.filter { it.subscribed }.map { "${it.id}" }.toHashSet()

    override fun onSelect(
        notificationType: NotificationSettingsAdapter.NotificationType,
        id: Long,
        subscribed: Boolean
    ) {
        when (notificationType) {
            NotificationSettingsAdapter.NotificationType.Notification -> {
                categories.find { it.id == id }?.subscribed = subscribed
                val subscribedIds = subscribedCategoryIds()
                notificationCategoriesRepository.bulkUpdateNotificationSub(subscribedIds)
                    .subscribe(object : SimpleCompletableObserver() {
                        override fun onSubscribe(d: Disposable) {
                            subs.add(d)
                        }

                        override fun onComplete() {
                            userPrefs.setSubscribedNotificationIds(subscribedIds)
                        }

                        override fun onError(e: Throwable) {
                            tdSnackbar.create(R.string.request_error)
                        }
                    })
            }
            NotificationSettingsAdapter.NotificationType.Email -> {
                mailChimpLists.find { it.id == id }?.isSubscribed = subscribed
                val subscribedIds = mailChimpLists.filter { it.isSubscribed }.map { "${it.id}" }.toSet()
                userRepository.updateUserWithMailChimp(UserMap(), subscribedIds)
                    .subscribe(object : SimpleCompletableObserver() {
                        override fun onSubscribe(d: Disposable) {
                            subs.add(d)
                        }

                        override fun onError(e: Throwable) {
                            tdSnackbar.create(R.string.request_error)
                        }
                    })
            }
        }
    }

    override fun onDestroy() {
        subs.clear()
        notificationCategoriesRepository.clear()
        super.onDestroy()
    }
}
