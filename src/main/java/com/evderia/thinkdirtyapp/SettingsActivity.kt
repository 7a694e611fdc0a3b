/*
 * Shows a list of settings rows and sends a tap on any row to the matching screen, store link, web
 * page or sign-out flow. onCreate fills the list from VmSettings built with userPrefs, and
 * SettingsAdapter reports each tap back through onSettingsSelected, which compares the row's name
 * with string resources. Sign-out first shows a confirmation dialog whose buttons call onClick on
 * this activity. The positive button hands off to LogoutHelper, which calls onStartLogout and
 * onFinishLogout back here.
 */
package com.evderia.thinkdirtyapp

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.evderia.thinkdirtyapp.adapter.settings.SettingsAdapter
import com.evderia.thinkdirtyapp.databinding.ActivitySettingsBinding
import com.evderia.thinkdirtyapp.model.db.DbManager
import com.evderia.thinkdirtyapp.model.view.settings.VmSettings
import com.evderia.thinkdirtyapp.repositories.Firebase.FirebaseRepository
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity
import com.evderia.thinkdirtyapp.util.LogoutHelper
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import java.io.File

import javax.inject.Inject

class SettingsActivity : BaseActivity(),
        SettingsAdapter.SettingsAdapterListener,
        DialogInterface.OnClickListener,
        LogoutHelper.Listener {

  /**
   * Binding and the injected fields are all lateinit, so they must be set here before onCreate
   * reads binding and userPrefs, or those reads throw.
   */
  override fun initializeVariables(): View {
    binding = ActivitySettingsBinding.inflate(layoutInflater)
    ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
    return binding.root
  }

  private lateinit var binding: ActivitySettingsBinding

  @Inject
  lateinit var firebaseRepository: FirebaseRepository

  @Inject
  lateinit var dbManager: DbManager

  @Inject
  lateinit var userPrefs: UserPrefs

  @Inject
  lateinit var tdPrefs: TdPrefs

  @Inject
  lateinit var logoutHelper: LogoutHelper

  /**
   * Built when the activity is constructed, with this activity as the listener for row taps; its
   * rows are supplied later in onCreate.
   */
  private val settingsAdapter = SettingsAdapter(this)
  /**
   * One dialog instance is shown when logout starts and dismissed when it finishes.
   */
  private val tdProgressDialog = TdProgressDialog()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val layoutManager = LinearLayoutManager(this)
    binding.settingsList.layoutManager = layoutManager

    val decoration = RecyclerViewUtils.createDividerItemDecoration(
            this,
            layoutManager,
            R.color.tdGraphAverage
    )
    binding.settingsList.addItemDecoration(decoration)

    binding.settingsList.adapter = settingsAdapter
    // The rows are built from userPrefs, so injection must already have run at this point.
    settingsAdapter.setData(VmSettings.newInstance(this, userPrefs))

    binding.version.text = "v2.8.3.0"
  }

  /**
   * The tapped row is matched by its name against localized string resources, checked in order,
   * and the first equal string wins. A name that matches no branch does nothing, so changing the
   * text of a resource or of a row changes the routing.
   */
  override fun onSettingsSelected(vmSettings: VmSettings) {
    val name = vmSettings.name

    when {
      name == getString(R.string.manage_subscription) -> {
        val packageName = applicationContext.packageName
        val intent = Intent(Intent.ACTION_VIEW).apply {
          // Opens the store's subscriptions page for this app's package. startActivity throws when
          // no app can handle the intent, and that is caught and only logged below.
          data = Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")
        }
        try {
          startActivity(intent)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      name == getString(R.string.notifications) -> {
        startActivity(Intent(this, SettingsNotificationsActivity::class.java))
      }
      name == getString(R.string.rate_our_app) -> {
        // Like the subscriptions branch, errors from starting the market link are caught and only
        // logged, so a device that can't handle a market link keeps the screen open.
        try {
          startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=" + applicationContext.packageName)
          })
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      name == getString(R.string.td_manifestos) -> {
        // If the remote config has no URL for this key, let yields null and nothing is started.
        // The same applies to the other remote config rows.
        startActivity(tdPrefs.remoteConfigData["manifestos_url"]?.let {
          WebViewActivity.newInstance(this, getString(R.string.td_manifestos), it)
        } ?: return)
      }
      name == getString(R.string.td_rating_system) -> {
        startActivity(tdPrefs.remoteConfigData["methodology_url"]?.let {
          WebViewActivity.newInstance(this, getString(R.string.td_rating_system), it)
        } ?: return)
      }
      name == getString(R.string.td_partners) -> {
        startActivity(Intent(this, PartnersActivity::class.java))
      }
      name == getString(R.string.td_blog) -> {
        startActivity(tdPrefs.remoteConfigData["blog_url"]?.let {
          WebViewActivity.newInstance(this, getString(R.string.td_blog), it)
        } ?: return)
      }
      name == getString(R.string.donate) -> {
        startActivity(tdPrefs.remoteConfigData["donate_url"]?.let {
          WebViewActivity.newInstance(this, getString(R.string.donate), it)
        } ?: return)
      }
      name == getString(R.string.report_problem) -> {
        startActivity(Intent(this, ActivityFeedback::class.java).apply {
          // The feedback screen receives its title through the "feedback_title" extra.
          putExtra("feedback_title", getString(R.string.settings_feedback))
        })
      }
      name == getString(R.string.faq) -> {
        startActivity(tdPrefs.remoteConfigData["faq_url"]?.let {
          WebViewActivity.newInstance(this, getString(R.string.faq), it)
        } ?: return)
      }
      name == getString(R.string.privacy_policy) -> {
        startActivity(tdPrefs.remoteConfigData["policy_url"]?.let {
          WebViewActivity.newInstance(this, getString(R.string.privacy_policy), it)
        } ?: return)
      }
      name == getString(R.string.terms_of_service) -> {
        startActivity(tdPrefs.remoteConfigData["terms_url"]?.let {
          WebViewActivity.newInstance(this, getString(R.string.terms_of_service), it)
        } ?: return)
      }
      name == getString(R.string.open_source_licenses) -> {
        startActivity(Intent(this, OssLicensesMenuActivity::class.java))
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.open_source_licenses))
      }
      name == getString(R.string.sign_out) -> {
        // Both buttons use this activity as their click listener, so the user's choice arrives in
        // onClick below. The message is a literal rather than a string resource.
        AlertDialog.Builder(this)
                .setTitle(R.string.sign_out)
                .setMessage("Are you sure?")
                .setPositiveButton(getString(R.string.sign_out), this)
                .setNegativeButton(getString(R.string.cancel), this)
                .show()
      }
      name == getString(R.string.sign_in) -> {
        startActivity(Intent(this, WelcomeActivity::class.java).apply {
          this.addFlags(0)
        })
      }
    } // end when
  }

  /**
   * The positive button starts logout with this activity as both context and listener, and the
   * negative button closes the dialog. Any other button value is ignored.
   */
  override fun onClick(dialog: DialogInterface?, which: Int) {
    when (which) {
      DialogInterface.BUTTON_POSITIVE -> {
        logoutHelper.logout(this, this)
      }
      DialogInterface.BUTTON_NEGATIVE -> {
        dialog?.dismiss()
      }
    }
  }

  /**
   * LogoutHelper calls this when logout begins. It shows the progress dialog, clears the local
   * database, sets the beauty box and product category last-update values to 0, deletes the
   * profile picture file, and clears the Firebase notification subscription.
   */
  override fun onStartLogout() {
    tdProgressDialog.show(supportFragmentManager, TdProgressDialog.TAG)
    dbManager.deleteAllDB()
    tdPrefs.setBeautyBoxLastUpdate(0)
    tdPrefs.setProductCategoriesLastUpdate(0)
    // The picture path is resolved inside filesDir using the name kept in userPrefs. File.delete
    // returns false rather than throwing when the file is absent, and that result is ignored here.
    val file = File(filesDir, userPrefs.getPic())
    file.delete()
    firebaseRepository.clearFirebaseNotificationSubscription()
  }

  /**
   * Closes the progress dialog that onStartLogout opened.
   */
  override fun onFinishLogout() {
    tdProgressDialog.dismiss()
  }
}
