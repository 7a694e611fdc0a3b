/*
 * Gates launch of WelcomeActivity behind a chain of startup steps whose progress is recorded as
 * connection states in splashViewModel. With a network, the Firebase installation ID is fetched,
 * then remote config values are saved; the result arrives in onRemoteFetchCompleted. That method
 * either shows an update dialog or requests the home API, and a successful home response leads to
 * the PTR image download and then to verifyConsent. Consent is settled directly, through a dialog
 * and submitConsent, or through the CMP callback onConsentChanged. Two observers launch the next
 * screen once both the consent state and the shelf animation state are Success. A failed step
 * records Error and shows a snackbar or dialog, and the chain stops there; RxJava subscriptions
 * are collected in subs so onDestroy can clear them.
 */
package com.evderia.thinkdirtyapp.ui.splash_screen

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.GartetroCMPChangeListener
import com.onesignal.OneSignal
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.api.TDApi
import com.evderia.thinkdirtyapp.databinding.ActivitySplashScreenBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.PromotionalNotification
import com.evderia.thinkdirtyapp.model.firebase.VersionControl
import com.evderia.thinkdirtyapp.model.rest.home.PTRTheme
import com.evderia.thinkdirtyapp.model.view.gartetro.ConsentResponse
import com.evderia.thinkdirtyapp.model.viewmodels.splashscreen.SplashScreenConnectionDataModel
import com.evderia.thinkdirtyapp.model.viewmodels.splashscreen.SplashScreenViewModel
import com.evderia.thinkdirtyapp.repositories.consent.ConsentRepository
import com.evderia.thinkdirtyapp.repositories.home.HomeRepository
import com.evderia.thinkdirtyapp.repositories.ptr.PTRRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.app_update.AppUpdateDialog
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequestDialog
import com.evderia.thinkdirtyapp.ui.dialogs.consents.ConsentRequiredDialog
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog
import com.evderia.thinkdirtyapp.ui.dialogs.network.NoNetworkDialog
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity
import com.evderia.thinkdirtyapp.util.LocationUtil
import com.evderia.thinkdirtyapp.util.NetworkAvailability
import com.evderia.thinkdirtyapp.util.ScreenUtil
import com.evderia.thinkdirtyapp.util.StatsUtil
import com.evderia.thinkdirtyapp.util.appUpdate.AppUpdateUtil
import com.evderia.thinkdirtyapp.util.firebase.InstallationId
import com.evderia.thinkdirtyapp.util.firebase.TdRemoteConfig
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.viewmodels.ptr.PTRViewModel
import com.evderia.thinkdirtyapp.viewmodels.ptr.PTRViewModelProviderFactory

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.UnknownHostException

import javax.inject.Inject

/**
 * This screen is shown right when the users open the app.  It acts as a loading screen that waits for
 * several connections (network, Firebase ID, remote config, home request, PTR images, consent and the
 * splash animation) before opening the welcome screen.
 *
 * Note: The screen listens for these connections to complete.  If any of them fail, an error dialog or
 * snackbar is shown.
 */
class SplashScreenActivity : BaseActivity(), GartetroCMPChangeListener,
    TermsPrivacyRequestDialog.TermsPrivacyListener, TdRemoteConfig.RemoteFetchListener,
    NoNetworkDialog.NoNetworkListener, Animator.AnimatorListener {

    /**
     * The view binding for Splash Screen
     */
    private lateinit var binding: ActivitySplashScreenBinding

    /**
     * The data layer for user consent
     */
    @Inject
    lateinit var consentRepository: ConsentRepository

    /**
     * The data layer for Firebase Remote Config
     */
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * The data layer for the home API
     */
    @Inject
    lateinit var homeRepository: HomeRepository

    /**
     * The main TAG for logging
     */
    private val TAG = "SplashScreenActivity"

    /**
     * The manager of RxJava subscriptions for this Activity
     */
    private val subs = CompositeDisposable()

    /**
     * The API connector
     */
    @Inject
    lateinit var tdApi: TDApi

    /**
     * The preference management library
     */
    @Inject
    lateinit var tdPrefs: TdPrefs

    /**
     * The Activity's ViewModel which manages the screen's data and the success/error state of the various
     * connection being accessed simultaneously
     */
    private val splashViewModel: SplashScreenViewModel by viewModels()

    /**
     * The ViewModel that downloads the PTR theme images
     */
    private lateinit var ptrViewModel: PTRViewModel

    /**
     * Injected preferences that hold the locale, the Firebase installation ID and the stored
     * consent flag used by verifyConsent.
     */
    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Initializes all the class variables and returns the layout to display on screen
     *
     * @return The layout view to be displayed on screen
     */
    override fun initializeVariables(): View {
        // The binding is inflated first because the injection lookup below reads its root context.
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)

        //Dependency Injection set up and injection
        val app: ApplicationEvdeRia = ApplicationEvdeRia.getApp(this)
        // The environment subcomponent is reset before it is read on the next line, so the inject
        // call uses the component as it stands after the reset.
        app.resetEnvironmentSubComponent()
        val environmentComponent = ApplicationEvdeRia.getApp(binding.root.context)
            .environmentSubComponent
        // The !! throws if no subcomponent is present; injection has to finish here because tdApi
        // and tdPrefs are read right below.
        environmentComponent!!.inject(this)

        // The PTR repository is built by hand from the injected tdApi, so it can only be created
        // after the inject call.
        val ptrRepository = PTRRepository(tdApi)
        // The factory supplies the repository and prefs; ViewModelProvider returns the same
        // PTRViewModel to this activity across configuration changes.
        ptrViewModel =
            ViewModelProvider(this, PTRViewModelProviderFactory(ptrRepository, tdPrefs)).get(
                PTRViewModel::class.java
            )

        return binding.root
    }

    /**
     * Initializes the activity
     *
     * @param savedInstanceState The saved state of the previous lifecycle of the Activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The code below reads lateinit fields and ptrViewModel, which are set in
        // initializeVariables; reading them before they are set throws
        // UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)

        // This registration is what lets the CMP call onConsentChanged after the user answers
        // ConsentRequestDialog.
        GartetroCMP.registerChangeListener(this)

        userPrefs.locale = LocationUtil.getCountryCode(applicationContext)

        ScreenUtil.saveScreenSizes(this, tdPrefs)

        // Consent is verified only after the PTR download reports true. If downloadPTRImages gets
        // a null theme it never starts a download and calls verifyConsent directly instead.
        ptrViewModel.ptrDownloadComplete.observe(this) { state ->
            if (state) {
                splashViewModel.setPTRImagesState(SplashScreenConnectionDataModel.ConnectionState.Success)
                verifyConsent()
            }
        }

        // Each of the two observers checks the other's state, so whichever step finishes last
        // launches the app. For example, if consent becomes Success while the animation is
        // InFlight, nothing happens here, and the later animation Success makes the observer below
        // start the app.
        splashViewModel.consent.observe(this) {
            if (it == SplashScreenConnectionDataModel.ConnectionState.Success &&
                splashViewModel.animation.value == SplashScreenConnectionDataModel.ConnectionState.Success)
                startApp()
        }

        // This observer does not test the animation value itself; any change to it calls startApp
        // once consent is already Success.
        splashViewModel.animation.observe(this) {
            if (splashViewModel.consent.value == SplashScreenConnectionDataModel.ConnectionState.Success)
                startApp()
        }

        // The offline branch starts none of the fetches or animations; the only way forward is the
        // dialog's retry in onRetry.
        if (NetworkAvailability.isNetworkAvailable(binding.root.context)) {
            splashViewModel.setNetworkState(SplashScreenConnectionDataModel.ConnectionState.Success)
            //Dependency Fetching
            Log.d(TAG, "Fetching Firebase ID")
            // The installation ID task completes asynchronously, and only its success starts the
            // remote config step that drives the rest of the chain.
            InstallationId.FID.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "Fetch FID Successful")
                    splashViewModel.setFirebaseIdState(SplashScreenConnectionDataModel.ConnectionState.Success)
                    userPrefs.setFirebaseInstallationId(task.result)
                    Log.d(TAG, "Saving Firebase Remote Config data")
                    // The activity passes itself as the RemoteFetchListener, so the outcome comes
                    // back through onRemoteFetchCompleted.
                    TdRemoteConfig.saveRemoteConfigValues(
                        tdPrefs,
                        firebaseRemoteConfig,
                        this@SplashScreenActivity
                    )
                } else {
                    Log.d(TAG, "Fetch FID Unsuccessful")
                    splashViewModel.setFirebaseIdState(SplashScreenConnectionDataModel.ConnectionState.Error)
                    // After this failure no remote config, home request or consent step runs, so
                    // consent never reaches Success and startApp is never called.
                    tdSnackbar.create(R.string.request_error)
                }
            }

            // Only the shelf view carries the animator listener, so its start and end alone drive
            // the animation state that gates launch.
            binding.shelf.addAnimatorListener(this)
            // When no animations are stored, all three splash states are set to Error and no
            // remote URL is loaded.
            if (tdPrefs.getAnimations() != null) {
                val animations = tdPrefs.getAnimations()
                val splashScreenAnimation = animations!!.splashScreenAnimation
                // The failure listener is attached before the load starts, so a failed URL load
                // falls back to the bundled raw animation. That fallback replaces the Success
                // state set just below with Error.
                if (splashScreenAnimation.dudeUrl.isNotEmpty()) {
                    binding.splashDude.setFailureListener {
                        binding.splashDude.setAnimation(R.raw.splash_dude_default)
                        splashViewModel.setSplashDudeState(SplashScreenConnectionDataModel.ConnectionState.Error)
                    }
                    splashViewModel.setSplashDudeState(SplashScreenConnectionDataModel.ConnectionState.Success)
                    binding.splashDude.setAnimationFromUrl(splashScreenAnimation.dudeUrl)
                } else {
                    // An empty dude URL skips the remote load and records Error straight away.
                    splashViewModel.setSplashDudeState(SplashScreenConnectionDataModel.ConnectionState.Error)
                }
                // Same pattern as the dude animation: an optimistic Success that the failure
                // listener can turn into Error after falling back to the bundled girl animation.
                if (splashScreenAnimation.girlUrl.isNotEmpty()) {
                    binding.splashGirl.setFailureListener {
                        binding.splashGirl.setAnimation(R.raw.splash_girl_default)
                        splashViewModel.setSplashGirlState(SplashScreenConnectionDataModel.ConnectionState.Error)
                    }
                    splashViewModel.setSplashGirlState(SplashScreenConnectionDataModel.ConnectionState.Success)
                    binding.splashGirl.setAnimationFromUrl(splashScreenAnimation.girlUrl)
                } else {
                    splashViewModel.setSplashGirlState(SplashScreenConnectionDataModel.ConnectionState.Error)
                }
                // Same pattern for the shelf, whose fallback is the bundled shelves animation.
                if (splashScreenAnimation.shelfUrl.isNotEmpty()) {
                    binding.shelf.setFailureListener {
                        binding.shelf.setAnimation(R.raw.splash_shelves)
                        splashViewModel.setSplashShelfState(SplashScreenConnectionDataModel.ConnectionState.Error)
                    }
                    splashViewModel.setSplashShelfState(SplashScreenConnectionDataModel.ConnectionState.Success)
                    binding.shelf.setAnimationFromUrl(splashScreenAnimation.shelfUrl)
                } else {
                    splashViewModel.setSplashShelfState(SplashScreenConnectionDataModel.ConnectionState.Error)
                }
            } else {
                splashViewModel.setSplashDudeState(SplashScreenConnectionDataModel.ConnectionState.Error)
                splashViewModel.setSplashGirlState(SplashScreenConnectionDataModel.ConnectionState.Error)
                splashViewModel.setSplashShelfState(SplashScreenConnectionDataModel.ConnectionState.Error)
            }
        } else {
            val noNetworkDialog = NoNetworkDialog()
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            splashViewModel.setNetworkState(SplashScreenConnectionDataModel.ConnectionState.Error)
            // commitAllowingStateLoss lets the dialog be added even if the activity state has
            // already been saved, at the risk of losing that transaction on restore.
            fragmentTransaction.add(noNetworkDialog, NoNetworkDialog.tag).commitAllowingStateLoss()
        }
    }

    /**
     * Sends a request to the home API
     */
    private fun requestHome() {
        Log.d(TAG, "Requesting home API")
        // The disposable is kept in subs from onSubscribe, so onDestroy can clear the request if
        // the activity goes away mid-flight.
        homeRepository.requestHomeAPI().subscribe(object : SimpleObserver<HomeRepository.HomeAPIData>() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
                splashViewModel.setHomeRequestState(SplashScreenConnectionDataModel.ConnectionState.InFlight)
            }

            /**
             * Processes the response data
             * @param homeAPIData The home data with location and initial stats
             */
            override fun onNext(homeAPIData: HomeRepository.HomeAPIData) {
                super.onNext(homeAPIData)
                when (homeAPIData.state) {
                    BaseResponse.State.Success -> {
                        //Displays initial data for user to see
                        val tdStats = tdPrefs.getTdStatsFromPrefs()
                        binding.welcomeBrands.text =
                            StatsUtil.formatNumbersForDisplay(tdStats.brandsCount)
                        binding.welcomeProducts.text =
                            StatsUtil.formatNumbersForDisplay(tdStats.upcsCount)
                        binding.welcomeUsers.text =
                            StatsUtil.formatNumbersForDisplay(tdStats.usersCount)
                        splashViewModel.setHomeRequestState(SplashScreenConnectionDataModel.ConnectionState.Success)
                        // The theme may be null, in which case downloadPTRImages moves straight to
                        // consent.
                        downloadPTRImages(homeAPIData.data.theme)
                    }
                    BaseResponse.State.Error -> {
                        splashViewModel.setHomeRequestState(SplashScreenConnectionDataModel.ConnectionState.Error)
                        // An UnknownHostException shows a fixed no-connection text, and any other
                        // error shows the generic request error. Either way the chain stops here.
                        if (homeAPIData.error is UnknownHostException) {
                            tdSnackbar.create("No internet connection")
                        } else {
                            tdSnackbar.create(R.string.request_error)
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Allows the activity to clean up all resources
     */
    override fun onDestroy() {
        // clear disposes every pending subscription; the shelf listeners are removed below so
        // animation callbacks cannot reach the view model after destroy.
        subs.clear()
        homeRepository.clear()
        consentRepository.clear()
        binding.shelf.removeAllAnimatorListeners()
        super.onDestroy()
    }

    /**
     * With a non-null theme, the PTR state is set to InFlight and the download starts; its
     * completion comes back through ptrDownloadComplete, which is observed in onCreate. A null
     * theme leaves the PTR state untouched and goes straight to consent.
     */
    private fun downloadPTRImages(ptrTheme: PTRTheme?) {
        //Download the custom PTR images if they exist
        ptrTheme?.let {
            splashViewModel.setPTRImagesState(SplashScreenConnectionDataModel.ConnectionState.InFlight)
            ptrViewModel.downloadPTRImages(binding.root.context, it)
        }
        if (ptrTheme == null) {
            verifyConsent()
        }
    }

    /**
     * EU users go through the Gartetro CMP first, then the app's own terms dialog if consent was
     * never stored. Others only see the terms dialog. Each dialog path reports back through
     * onConsentChanged or onAcceptPressed.
     */
    private fun verifyConsent() {
        if (LocationUtil.isEUCountry(this)) {
            if (GartetroCMP.shouldGetConsent()) {
                ConsentRequestDialog().show(supportFragmentManager)
            } else if (!userPrefs.hasProvidedConsent()) {
                TermsPrivacyRequestDialog().show(supportFragmentManager)
            } else {
                // An EU user who needs no new CMP consent and already has the stored flag is
                // marked Success without any dialog.
                splashViewModel.setConsentState(SplashScreenConnectionDataModel.ConnectionState.Success)
            }
        } else {
            if (userPrefs.hasProvidedConsent()) {
                splashViewModel.setConsentState(SplashScreenConnectionDataModel.ConnectionState.Success)
            } else {
                TermsPrivacyRequestDialog().show(supportFragmentManager)
            }
        }
    }

    /**
     * Starts the next activity then finishes this activity
     */
    private fun startApp() {
        val intent = Intent(this@SplashScreenActivity, WelcomeActivity::class.java)
        // The !! and the cast throw if the extra is missing or is not a PromotionalNotification.
        if (getIntent().hasExtra("notification_data")) {
            intent.putExtra(
                "notification_data",
                getIntent().getParcelableExtra<Parcelable>("notification_data")!! as PromotionalNotification
            )
        }
        // putExtras copies every incoming extra, including notification_data, so the key set above
        // is written again under the same name.
        if (getIntent().extras != null) {
            intent.putExtras(getIntent().extras!!)
        }
        startActivity(intent)
        // finish removes the splash screen from the back stack, so Back from the welcome screen
        // does not return here.
        finish()
    }

    /**
     * Builds a ConsentResponse from the CMP's current values. Only full access submits EU consent;
     * otherwise ConsentRequiredDialog is shown and the consent state stays unset, so startApp is
     * not reached.
     */
    override fun onConsentChanged() {
        val consentResponse = ConsentResponse(
            GartetroCMP.isConsentGiven(),
            GartetroCMP.getStorage().consentString,
            GartetroCMP.isGooglePersonalized(),
            GartetroCMP.getStorage().purposesString,
            GartetroCMP.getStorage().consentTimestamp
        )
        if (consentResponse.hasProvidedFullAccess()) {
            submitConsent(consentRepository.submitConsentEU(consentResponse.toUserConsent()))
        } else {
            ConsentRequiredDialog().show(supportFragmentManager, ConsentRequiredDialog.tag)
        }
    }

    /**
     * Reached from TermsPrivacyRequestDialog. EU users who get that dialog because they have no
     * stored consent also end up in the non-EU submission.
     */
    override fun onAcceptPressed() {
        submitConsent(consentRepository.submitConsentNonEU())
    }

    /**
     * Both consent paths share this submission, so a success or failure is handled the same way
     * for EU and non-EU users.
     */
    private fun submitConsent(request: Completable) {
        request.subscribe(object : SimpleCompletableObserver() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onComplete() {
                // The stored flag lets verifyConsent skip the dialogs on later launches. Setting
                // the state to Success afterwards triggers the consent observer, which starts the
                // app if the animation has finished.
                userPrefs.setHasProvidedConsent(true)
                OneSignal.provideUserConsent(true)
                splashViewModel.setConsentState(SplashScreenConnectionDataModel.ConnectionState.Success)
            }

            override fun onError(e: Throwable) {
                // No resubmission is attempted, so with Error the app stays on this screen with
                // only the snackbar.
                splashViewModel.setConsentState(SplashScreenConnectionDataModel.ConnectionState.Error)
                tdSnackbar.create(R.string.request_error)
            }
        })
    }

    override fun onRemoteFetchCompleted(successful: Boolean) {
        if (successful) {
            splashViewModel.setRemoteConfigState(SplashScreenConnectionDataModel.ConnectionState.Success)
            Log.d(TAG, "Remote Fetch Completed")
            // Reads the version_control JSON from the values that saveRemoteConfigValues stored; a
            // null or empty value skips the update check and goes straight to the home request.
            var versionControlData = tdPrefs.remoteConfigData["version_control"]
            val gson = Gson()
            var versionControl: VersionControl? = null
            if (!versionControlData.isNullOrEmpty()) {
                // Gson throws a JsonSyntaxException on malformed JSON, which nothing here catches.
                versionControl = gson.fromJson(versionControlData, VersionControl::class.java)
            }
            if (versionControl != null) {
                // When an update is required, the update dialog is shown instead of requesting
                // home, so the chain does not continue from this method on that path.
                if (AppUpdateUtil.checkForAppUpdate(versionControl)) {
                    AppUpdateDialog(versionControl).show(supportFragmentManager, AppUpdateDialog.tag)
                } else {
                    requestHome()
                }
            } else {
                requestHome()
            }
        } else {
            Log.d(TAG, "Remote Fetch Failed")
            // A failed fetch records Error and stops the chain before the home request.
            splashViewModel.setRemoteConfigState(SplashScreenConnectionDataModel.ConnectionState.Error)
            tdSnackbar.create(R.string.request_error)
        }
    }

    /**
     * intent is this activity's own launch intent, so the activity is recreated with the same
     * extras and onCreate runs the network check again.
     */
    override fun onRetry() {
        finish()
        startActivity(intent)
    }

    override fun onAnimationStart(animation: Animator) {
        Log.d(TAG, "Animation started")
        // Moving the state to InFlight changes the animation value, which the animation observer
        // reacts to.
        splashViewModel.setAnimationState(SplashScreenConnectionDataModel.ConnectionState.InFlight)
    }

    override fun onAnimationEnd(animation: Animator) {
        Log.d(TAG, "Animation ended")
        // Reaching Success here is the only way the animation half of the launch condition is met.
        splashViewModel.setAnimationState(SplashScreenConnectionDataModel.ConnectionState.Success)
    }

    /**
     * Cancel only logs; the animation state is left as it was.
     */
    override fun onAnimationCancel(animation: Animator) {
        Log.d(TAG, "Animation cancelled")
    }

    /**
     * Repeats only log, so a looping shelf keeps the animation state at InFlight until
     * onAnimationEnd runs.
     */
    override fun onAnimationRepeat(animation: Animator) {
        Log.d(TAG, "Animation repeated")
    }
}
