/*
 * Shows the settings screen as a list of rows built from VmSettings and routes each tapped row, by
 * its label, to a dialog, another screen or a web page whose URL comes from remote config. Consent
 * changes from the Gartetro CMP come back through onConsentChanged, which either submits the
 * consent to the backend or shows a dialog asking for it again. Sign-out first goes through a
 * confirmation AlertDialog whose buttons land in onClick, then through LogoutHelper, with this
 * activity passed as its Listener for onStartLogout and onFinishLogout. Every Rx subscription is
 * kept in subs and cleared in onDestroy, along with the CMP listener and both repositories.
 */
package com.evderia.thinkdirtyapp.ui.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.GartetroCMPChangeListener
import com.onesignal.OneSignal
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.adapter.settings.SettingsAdapter
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.databinding.ActivitySettingsBinding
import com.evderia.thinkdirtyapp.model.db.DbManager
import com.evderia.thinkdirtyapp.model.view.gartetro.ConsentResponse
import com.evderia.thinkdirtyapp.model.view.settings.VmSettings
import com.evderia.thinkdirtyapp.repositories.consent.ConsentRepository
import com.evderia.thinkdirtyapp.repositories.device.SignOutRepository
import com.evderia.thinkdirtyapp.repositories.firebase.FirebaseRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequiredDialog
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.util.LogoutHelper
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

/**
 * Implements four listener interfaces, so adapter taps, alert dialog buttons, logout steps and
 * consent changes all arrive at this one instance.
 */
class SettingsActivity : BaseActivity(), SettingsAdapter.SettingsAdapterListener,
    DialogInterface.OnClickListener, LogoutHelper.Listener, GartetroCMPChangeListener {

    /**
     * Injected fields stay unset until initializeVariables calls
     * environmentSubComponent.inject(this), so nothing may read them before that call.
     */
    @Inject
    lateinit var signOutRepository: SignOutRepository
    @Inject
    lateinit var consentRepository: ConsentRepository
    @Inject
    lateinit var tdPrefs: TdPrefs
    @Inject
    lateinit var userPrefs: UserPrefs
    @Inject
    lateinit var tdRequests: TDRequests
    @Inject
    lateinit var dbManager: DbManager
    @Inject
    lateinit var firebaseRepository: FirebaseRepository
    @Inject
    lateinit var logoutHelper: LogoutHelper

    /**
     * Set in initializeVariables; onCreate reads it, so inflation must already have happened by
     * then.
     */
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Created at construction with this activity as its listener, so taps on rows call
     * onSettingsSelected.
     */
    private val settingsAdapter = SettingsAdapter(this)
    /**
     * One progress dialog is reused: it is shown when the sign-out request subscribes and
     * dismissed either on error or in onFinishLogout.
     */
    private val tdProgressDialog = ProgressDialog()
    /**
     * Collects every request subscription so onDestroy can dispose all of them at once; clear()
     * disposes the current ones and still accepts later ones.
     */
    private val subs = CompositeDisposable()

    /**
     * Inflates the binding and injects the dependencies, then returns the binding's root view.
     */
    override fun initializeVariables(): View {
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same manager is given to both the list and the divider decoration, so the dividers
        // follow the list's orientation.
        val manager = LinearLayoutManager(this)
        binding.settingsList.layoutManager = manager
        binding.settingsList.addItemDecoration(
            RecyclerViewUtils.createDividerItemDecoration(
                this,
                manager,
                R.color.tdGraphAverage
            )
        )
        binding.settingsList.adapter = settingsAdapter
        // A consent given from the consents row comes back through onConsentChanged.
        GartetroCMP.registerChangeListener(this)

        // Row models are built from userPrefs, so rows that depend on the user's state are fixed
        // when the screen is created.
        val viewModel = VmSettings.newInstance(this, userPrefs)

        settingsAdapter.setData(viewModel)

        // The version label is a fixed text, not read from the package info.
        binding.version.text = "v4.0.0.5"

        // The debug section is always hidden on this screen.
        binding.debugLayout.visibility = View.GONE
    }

    /**
     * Picks the action by comparing the row's label with each localized string in turn. The first
     * match wins, and a label that matches none falls through to else, so the tap does nothing.
     */
    override fun onSettingsSelected(vmSettings: VmSettings) {
        val name = vmSettings.name
        when {
            name == getString(R.string.manage_subscription) -> {
                val premiumPageDialog = PremiumPageDialog()
                premiumPageDialog.show(supportFragmentManager, PremiumPageDialog.tag)
            }
            name == getString(R.string.notifications) -> {
                startActivity(
                    Intent(
                        this@SettingsActivity,
                        SettingsNotificationsActivity::class.java
                    )
                )
            }
            name == getString(R.string.rate_our_app) -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=" + applicationContext.packageName)
                // A device with no app for market links keeps the screen open.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            name == getString(R.string.td_manifestos) -> {
                // Each web-page row looks up its URL by key in remoteConfigData; the
                // WebViewActivity intent is built only when that value is non-null, with the row's
                // own label as the page title.
                val manifestos =
                    tdPrefs.remoteConfigData.get("manifestos_url")
                val manifestosIntent =
                    manifestos?.let {
                        WebViewActivity.Companion.newInstance(
                            this@SettingsActivity,
                            getString(R.string.td_manifestos),
                            it
                        )
                    }
                startActivity(manifestosIntent)
            }
            name == getString(R.string.td_rating_system) -> {
                val methodology =
                    tdPrefs.remoteConfigData.get("methodology_url")
                val methodologyIntent =
                    methodology?.let {
                        WebViewActivity.Companion.newInstance(
                            this@SettingsActivity,
                            getString(R.string.td_rating_system),
                            it
                        )
                    }
                startActivity(methodologyIntent)
            }
            name == getString(R.string.td_partners) -> {
                startActivity(
                    Intent(
                        this@SettingsActivity,
                        PartnersActivity::class.java
                    )
                )
            }
            name == getString(R.string.td_blog) -> {
                val blog = tdPrefs.remoteConfigData.get("blog_url")
                val blogIntent =
                    blog?.let {
                        WebViewActivity.Companion.newInstance(
                            this@SettingsActivity,
                            getString(R.string.td_blog),
                            it
                        )
                    }
                startActivity(blogIntent)
            }
            name == getString(R.string.report_problem) -> {
                val intent = Intent(this@SettingsActivity, FeedbackActivity::class.java)
                intent.putExtra("feedback_type", FeedbackActivity.Companion.FeedbackType.Settings)
                startActivity(intent)
            }
            name == getString(R.string.faq) -> {
                val faq = tdPrefs.remoteConfigData.get("faq_url")
                val faqIntent =
                    faq?.let {
                        WebViewActivity.Companion.newInstance(
                            this@SettingsActivity,
                            getString(R.string.faq),
                            it
                        )
                    }
                startActivity(faqIntent)
            }
            name == getString(R.string.privacy_policy) -> {
                val privacyPolicy = tdPrefs.remoteConfigData.get("policy_url")
                val privacyPolicyIntent =
                    privacyPolicy?.let {
                        WebViewActivity.Companion.newInstance(
                            this@SettingsActivity,
                            getString(R.string.privacy_policy),
                            it
                        )
                    }
                startActivity(privacyPolicyIntent)
            }
            name == getString(R.string.terms_of_service) -> {
                // Reads terms_url; the variable names are shared with the privacy policy branch
                // but hold the terms of service URL.
                val privacyPolicy = tdPrefs.remoteConfigData.get("terms_url")
                val privacyPolicyIntent =
                    privacyPolicy?.let {
                        WebViewActivity.Companion.newInstance(
                            this@SettingsActivity,
                            getString(R.string.terms_of_service),
                            it
                        )
                    }
                startActivity(privacyPolicyIntent)
            }
            // The dialog's result is handled in onConsentChanged, not here.
            name == getString(R.string.consents) -> {
                val consentDialog = ConsentRequestDialog()
                consentDialog.show(supportFragmentManager, ConsentRequestDialog.tag)
            }
            name == getString(R.string.open_source_licenses) -> {
                startActivity(
                    Intent(
                        this@SettingsActivity, OssLicensesMenuActivity::class.java
                    )
                )
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.open_source_licenses))
            }
            name == getString(R.string.sign_out) -> {
                // Both buttons use this activity as their listener, so onClick tells them apart by
                // the button value.
                AlertDialog.Builder(this@SettingsActivity)
                    .setTitle(R.string.sign_out)
                    .setMessage("Are you sure?")
                    .setPositiveButton(getString(R.string.sign_out), this@SettingsActivity)
                    .setNegativeButton(getString(R.string.cancel), this@SettingsActivity)
                    .show()
            }
            name == getString(R.string.sign_in) -> {
                startActivity(Intent(this@SettingsActivity, SignInOptionsActivity::class.java))
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * The consent state is read fresh from the Gartetro storage each time it changes, not from
     * anything cached here.
     */
    override fun onConsentChanged() {
        // Builds a ConsentResponse from five values read directly from the CMP: whether consent
        // was given, the consent string, Google personalization, the purposes string and the
        // timestamp.
        val consent =
            ConsentResponse(
                GartetroCMP.isConsentGiven(),
                GartetroCMP.getStorage().consentString,
                GartetroCMP.isGooglePersonalized(),
                GartetroCMP.getStorage().purposesString,
                GartetroCMP.getStorage().consentTimestamp
            )

        // Only consent with full access is sent to the backend; any other answer shows
        // ConsentRequiredDialog instead, and nothing is sent and no preference changes.
        if (consent.hasProvidedFullAccess()) {
            submitConsent(consentRepository.submitConsentEU(consent.toUserConsent()))
        } else {
            val consentRequiredDialog = ConsentRequiredDialog()
            consentRequiredDialog.show(supportFragmentManager, ConsentRequiredDialog.tag)
        }
    }

    /**
     * Runs the request on the io scheduler and delivers its result on the main thread, so the
     * callbacks below can touch preferences and the UI. On success it records the consent in
     * userPrefs and passes it to OneSignal. On failure only a snackbar is shown, and
     * hasProvidedConsent keeps its earlier value.
     */
    private fun submitConsent(request: Completable) {
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleCompletableObserver() {
                override fun onSubscribe(d: Disposable) {
                    // Added to subs so a request still running when the screen is destroyed is
                    // disposed and never calls back.
                    subs.add(d)
                }

                override fun onComplete() {
                    userPrefs.setHasProvidedConsent(true)
                    OneSignal.provideUserConsent(true)
                }

                override fun onError(e: Throwable) {
                    // If the API request fails, show a snackbar error.
                    tdSnackbar.create(R.string.request_error)
                }
            })
    }

    /**
     * The negative button only dismisses the dialog, and the positive button starts logout with
     * this activity as both context and listener. Any other button value is ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog?.dismiss()
            }
            DialogInterface.BUTTON_POSITIVE -> {
                logoutHelper.logout(this, this)
            }
        }
    }

    /**
     * Sign-out is sent only when OneSignal returns a device state with a push token; if either is
     * null, nothing is sent and no progress dialog is shown.
     */
    override fun onStartLogout() {
        val pushToken = OneSignal.getDeviceState()?.pushToken

        pushToken?.let {
            signOutRepository
                .signOutDevice(it)
                .subscribe(object : SimpleCompletableObserver() {
                    override fun onSubscribe(d: Disposable) {
                        // The progress dialog appears once the request subscribes, before any
                        // result arrives.
                        tdProgressDialog.show(supportFragmentManager)
                        subs.add(d)
                    }

                    override fun onComplete() {
                        // On success, local data is wiped: the database, the category update time
                        // (reset to 0), the profile picture file in filesDir named by
                        // userPrefs.pic, and the Firebase notification subscription. The progress
                        // dialog stays up here; onFinishLogout dismisses it.
                        dbManager.deleteAllDB()
                        tdPrefs.setProductCategoriesLastUpdate(0)
                        File(
                            this@SettingsActivity.filesDir, userPrefs.pic
                        ).delete()
                        firebaseRepository.clearFirebaseNotificationSubscription()
                    }

                    override fun onError(e: Throwable) {
                        // On failure the dialog is closed here, because onFinishLogout is not
                        // relied on to do it.
                        tdProgressDialog.dismiss()
                        // If the API request fails, show a snackbar error.
                        tdSnackbar.create(R.string.request_error)
                    }
                })
        }
    }

    override fun onFinishLogout() {
        tdProgressDialog.dismiss()
    }

    override fun onDestroy() {
        // The listener is removed first so a later consent change cannot reach a destroyed
        // activity; clearing subs then disposes any request still running, so its callbacks never
        // touch the UI.
        GartetroCMP.unregisterChangeListener(this)
        subs.clear()
        signOutRepository.clear()
        consentRepository.clear()
        super.onDestroy()
    }
}
