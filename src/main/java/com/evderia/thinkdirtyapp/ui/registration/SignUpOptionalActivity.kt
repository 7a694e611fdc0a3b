/*
 * Runs the optional part of sign-up as three fragments in a fixed order: details (date of birth,
 * gender, phone), a notification prompt and a user-attributes prompt. Each fragment reports
 * through onFragmentCompleted, which copies its bundle into fields and moves to the next step; the
 * last step triggers updateUserFields. That method starts two requests side by side, a
 * notification-subscription update and a user-fields update. The overridden finish runs only after
 * both succeed and opens either the attributes screen or the completion screen.
 */
package com.evderia.thinkdirtyapp.ui.registration

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivitySignUpOptionalBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.view.user.UserAttributeStatus
import com.evderia.thinkdirtyapp.repositories.notifications.NotificationCategoriesRepository
import com.evderia.thinkdirtyapp.repositories.user.UserRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class SignUpOptionalActivity : BaseActivity(), SignUpCallbacks.SignUpOptionalListener {
  @Inject
  lateinit var notificationCategoriesRepository: NotificationCategoriesRepository
  @Inject
  lateinit var analytics: Analytics
  @Inject
  lateinit var userRepository: UserRepository
  @Inject
  lateinit var userPrefs: UserPrefs

  private lateinit var binding: ActivitySignUpOptionalBinding
  private val fragmentManager: FragmentManager = supportFragmentManager
  /**
   * onFragmentCompleted and goToFragment tell the steps apart by comparing against these
   * instances, so these same objects must be the ones that are shown.
   */
  private val signupOptionalDetailsFragment = SignUpOptionalDetailsFragment()
  private var notificationRequestFragment = NotificationRequestFragment()
  private var attributesRequestFragment = UserAttributesRequestFragment()
  private val subs = CompositeDisposable()

  private var dob: String = ""
  private var gender: String = ""
  private var phoneNumber: String = ""
  private var allowedNotification = false
  private var allowedUserAttributes = false

  override fun initializeVariables(): View {
    binding = ActivitySignUpOptionalBinding.inflate(layoutInflater)
    ApplicationEvdeRia.getApp(applicationContext).getEnvironmentSubComponent().inject(this)
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    goToFragment(signupOptionalDetailsFragment, SignUpOptionalDetailsFragment.tag)
  }

  private fun goToFragment(fragment: Fragment, fragmentTag: String) {
    binding.toolbar.setNavigationIcon(R.drawable.ic_back_left_white)
    // The first step shows no back icon; later steps do.
    if (fragment == signupOptionalDetailsFragment) {
      binding.toolbar.navigationIcon = null
    }
    // If a fragment with this tag is already on the back stack, popping to it (flag 0 keeps that
    // entry) returns to it instead of adding a second copy.
    if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
      fragmentManager.popBackStack(fragmentTag, 0)
    } else {
      fragmentManager.beginTransaction()
          .replace(binding.fragmentContainer.id, fragment, fragmentTag)
          .addToBackStack(fragmentTag)
          .commit()
    }
  }

  override fun onFragmentCompleted(fragment: Fragment, bundle: Bundle?) {
    when (fragment) {
      signupOptionalDetailsFragment -> {
        // A missing bundle leaves earlier values in place; missing keys become empty strings.
        bundle?.run {
          dob = getString("dob") ?: ""
          gender = getString("gender") ?: ""
          phoneNumber = getString("phone_number") ?: ""
        }
        goToFragment(notificationRequestFragment, NotificationRequestFragment.tag)
      }
      notificationRequestFragment -> {
        bundle?.run {
          allowedNotification = getBoolean("notification")
        }
        goToFragment(attributesRequestFragment, UserAttributesRequestFragment.tag)
      }
      attributesRequestFragment -> {
        bundle?.run {
          allowedUserAttributes = getBoolean("user_attributes")
        }
        updateUserFields()
      }
      else -> {
        // no op
      }
    }
  }

  private fun updateUserFields() {
    // Each request's success sets its own flag and checks the other's, so whichever request
    // succeeds second calls finish. A failure of either request only dismisses the dialog and
    // shows an error snackbar.
    var userFieldsUpdated = false
    var notificationsUpdated = false
    val userMap = UserMap()
    if (dob.isNotBlank()) {
      // The picker shows "MMM dd, yyyy"; the stored form is "yyyy-MM-dd".
      userMap.putDateOfBirth(try {
        // For example, "Mar 05, 1990" becomes "1990-03-05" when the default locale uses English
        // month names.
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).parse(dob)!!)
      } catch (e: ParseException) {
        // Text that does not match the picker form is sent as it is.
        dob
      })
    }
    if (gender.isNotBlank()) {
      userMap.putSex(gender)
    }
    if (phoneNumber.isNotBlank()) {
      userMap.putPhone(phoneNumber)
    }
    // Stays empty when notifications were refused, so the bulk update then sends an empty set;
    // otherwise it holds every id from userPrefs.availableNotificationIds.
    val notificationsClickedIds = mutableSetOf<String>()
    userPrefs.hasUserAllowedNotifications(allowedNotification)
    if (allowedNotification) {
      val availableNotificationIds = userPrefs.availableNotificationIds
      notificationsClickedIds.addAll(availableNotificationIds)
    } else {
      // The value -1 records the refusal in the push_notification_ids user property.
      analytics.setUserProperties(Analytics.UserProperties.push_notification_ids, "-1")
    }

    if (allowedUserAttributes) {
      // Onboarding is marked as initially completed only when the user agreed to share attributes.
      userMap.putOnBoardingStatus(UserAttributeStatus.AttributeStatus.InitiallyCompleted.status)
    }
    // The dialog stays up until finish or an error callback dismisses it.
    progressDialog.show(supportFragmentManager)
    notificationCategoriesRepository.bulkUpdateNotificationSub(notificationsClickedIds)
        .subscribe(object : SimpleCompletableObserver() {
          override fun onSubscribe(d: Disposable) {
            subs.add(d)
          }

          override fun onError(e: Throwable) {
            tdSnackbar.create(R.string.request_error)
            progressDialog.dismiss()
          }

          override fun onComplete() {
            super.onComplete()
            notificationsUpdated = true
            if (userFieldsUpdated) {
              finish()
            }
          }
        })

    userRepository.updateUserFields(userMap)
        .subscribe(object : SimpleObserver<UserRepository.UserResponseData>() {
          override fun onSubscribe(d: Disposable) {
            subs.add(d)
          }

          override fun onNext(userResponseData: UserRepository.UserResponseData) {
            super.onNext(userResponseData)
            // Any other state is ignored and leaves the dialog showing.
            when (userResponseData.state) {
              BaseResponse.State.Success -> {
                userFieldsUpdated = true
                if (notificationsUpdated) {
                  finish()
                }
              }
              BaseResponse.State.Error -> {
                progressDialog.dismiss()
                tdSnackbar.create(R.string.request_error)
              }
              else -> {
              }
            }
          }
        })
  }

  /**
   * Any call to finish dismisses the dialog and opens the next screen. That is
   * SignUpAttributesActivity with is_sign_up set to true when attributes were allowed, and
   * SignUpCompleteActivity otherwise.
   */
  override fun finish() {
    progressDialog.dismiss()
    if (allowedUserAttributes) {
      Intent(this, SignUpAttributesActivity::class.java).run {
        putExtra(
            "is_sign_up",
            true,
        )
        startActivity(this)
      }
    } else {
      startActivity(Intent(this, SignUpCompleteActivity::class.java))
    }
    super.finish()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // With more than one back-stack entry, the toolbar navigation pops to the previous step; at
    // the first step the default handling applies.
    return if (fragmentManager.backStackEntryCount > 1) {
      fragmentManager.popBackStack()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onDestroy() {
    notificationCategoriesRepository.clear()
    // Disposes any pending request subscriptions so they stop delivering to callbacks that call
    // finish.
    subs.clear()
    super.onDestroy()
  }
}
