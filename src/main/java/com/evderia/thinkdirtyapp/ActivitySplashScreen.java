/*
 * Plays a splash animation while it loads home data from the API, saves theme images one after
 * another, and then opens WelcomeActivity. Three fields decide when it may leave: filesSaved,
 * animationCompleted and isUpdating. The home request, the image-save chain and the end of the
 * animation each call startApp. startApp does nothing until the first two flags are true and
 * isUpdating is false, so whichever of them finishes last is the one that launches the next
 * screen. Remote Config values are fetched on their own and written to TdPrefs. The in-app update
 * check starts once the animation ends, and while an immediate update flow is running it holds the
 * splash in place.
 */
package com.evderia.thinkdirtyapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.databinding.ActivitySplashScreenBinding;
import com.evderia.thinkdirtyapp.model.PromotionalNotification;
import com.evderia.thinkdirtyapp.model.rest.home.PTRTheme;
import com.evderia.thinkdirtyapp.model.rest.stats.TdStats;
import com.evderia.thinkdirtyapp.repositories.Home.HomeRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
import com.evderia.thinkdirtyapp.util.Picasso.ImageDownloadHelper;
import com.evderia.thinkdirtyapp.util.StatsUtil;
import com.evderia.thinkdirtyapp.util.appUpdate.AppUpdate;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The Splash Screen Activity.
 * <p>
 * On create saves Firebase RemoteConfig values and sets up the app update check, which runs once the animations end.
 * Requests the Home from the API. Then follows with a series of ObjectAnimations.
 * <p>
 * After HomeData is fetched, stored and AnimationEnded it starts the WelcomeActivity.
 */

public class ActivitySplashScreen extends AppCompatActivity implements AppUpdate.UpdateListener {
    /**
     * ObjectAnimator.ofFloat looks up these property names as View setters
     * (setTranslationX/setTranslationY), so they must match those names exactly.
     */
    private static final String TRANSLATION_X = "translationX";
    private static final String TRANSLATION_Y = "translationY";
    /**
     * Each name is sent to the download helper, and the save listener compares the returned name
     * against these constants to choose which pref to write and which image to fetch next, so
     * every name must be distinct.
     */
    private static final String bg0ImageName = "bg0.png";
    private static final String bg1ImageName = "bg1.png";
    private static final String bg2ImageName = "bg2.png";
    private static final String bg3ImageName = "bg3.png";
    private static final String bg4ImageName = "bg4.png";
    private static final String bg5ImageName = "bg5.png";
    private static final String bg6ImageName = "bg6.png";

    private static final String dudeImageName = "dude.png";
    private static final String dudeOverlayImageName = "dude_overlay.png";
    private static final String girlImageName = "girl.png";
    private static final String girlOverlayImageName = "girl_overlay.png";
    private static final String animImageName = "anim.png";

    /**
     * appUpdate is built in onCreate. appUpdateManager is only set once onStartImmediateUpdate
     * runs, so onResume skips its check until an immediate update has been started.
     */
    private AppUpdate appUpdate;
    private AppUpdateManager appUpdateManager;
    /**
     * animationCompleted and filesSaved are two of the three conditions startApp checks; each
     * starts false and is only ever set to true.
     */
    private boolean animationCompleted;
    private boolean filesSaved;
    private AnimatorSet animatorSet;
    private PTRTheme ptrTheme;
    private ImageDownloadHelper imageDownloadHelper;
    /**
     * Holds the home request subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable subs = new CompositeDisposable();
    private TdProgressDialog tdProgressDialog;
    /**
     * Set to true when an immediate update flow starts, which stops startApp from leaving the
     * splash. Nothing in this class sets it back to false.
     */
    private boolean isUpdating = false;
    /**
     * Built from the theme as name + "_" + id, so a theme named "spring" with id 4 gives
     * "spring_4". It is passed with every image download.
     */
    private String themeName;

    /**
     * The injected fields are null until the inject call in onCreate runs.
     */
    @Inject
    TDRequests tdRequests;
    @Inject
    TdPrefs tdPrefs;
    @Inject
    UserPrefs userPrefs;
    @Inject
    HomeRepository homeRepository;
    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;

    private ActivitySplashScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection has to come before saveFirebaseRemoteConfig and the home request, because both
        // use injected fields.
        ApplicationEvdeRia.getApp(this).getEnvironmentSubComponent().inject(this);

        saveFirebaseRemoteConfig();
        // This activity is passed as the AppUpdate.UpdateListener, so onStartImmediateUpdate below
        // is called back from it.
        appUpdate = new AppUpdate(this, this);

        // Created before the home request so the dismiss calls in its callbacks always have a
        // dialog object.
        tdProgressDialog = new TdProgressDialog();

        // If the system animator duration scale is not 1, or the setting is missing and the
        // default 0 is returned, the reflective call to ValueAnimator.setDurationScale forces 1.0.
        // With a scale of 0 the animator set would end at once. Any reflection failure is only
        // logged, and the animation then runs at the system scale.
        if (Settings.Global.getFloat(getApplicationContext().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 0) != 1f) {
            try {
                Method method = ValueAnimator.class.getMethod("setDurationScale", new Class[]{Float.TYPE});
                method.invoke(null, 1.0f);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        // Every path that ends the request without theme images to fetch sets filesSaved directly.
        // Only a theme with a bg0 image leaves filesSaved false and hands the job to the
        // image-save chain.
        homeRepository.requestHomeAPI().subscribe(new SimpleObserver<HomeRepository.HomeAPIData>() {
            @Override
            public void onSubscribe(Disposable d) {
                subs.add(d);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is treated as having nothing to save, so the app can still go
                // on once the animation ends.
                super.onError(e);
                filesSaved = true;
                startApp();
            }

            @Override
            public void onNext(HomeRepository.HomeAPIData dataWrapper) {
                super.onNext(dataWrapper);
                // Any state other than SUCCESS or ERROR is ignored here.
                switch (dataWrapper.state) {
                    case SUCCESS:
                        tdProgressDialog.dismiss();

                        // The stats are saved to prefs and also shown straight away in the three
                        // counters through setData.
                        final TdStats tdStats = dataWrapper.data.getStats();
                        tdPrefs.putTdStatsIntoPrefs(tdStats);
                        setData(tdStats);
                        if (dataWrapper.data.getCurrentUser() != null) {
                            dataWrapper.data.getCurrentUser().toPrefs(userPrefs);
                        }

                        ptrTheme = dataWrapper.data.getTheme();
                        if (ptrTheme != null) {
                            themeName = ptrTheme.getName() + "_" + ptrTheme.getId();

                            // Normalises the background colour. A value with '#' must be 7
                            // characters long, so "#1A2B3C" is kept and "#FFF" becomes
                            // "#00000000". A value without '#' must be 6 characters, so "1A2B3C"
                            // becomes "#1A2B3C" and anything else becomes "#00000000". A null
                            // colour leaves the stored value unchanged.
                            if (ptrTheme.getBackgroundHexColor() != null) {
                                if (ptrTheme.getBackgroundHexColor().contains("#")) {
                                    if (ptrTheme.getBackgroundHexColor().length() != 7) {
                                        tdPrefs.setBgHexCode("#00000000");
                                    } else {
                                        tdPrefs.setBgHexCode(ptrTheme.getBackgroundHexColor());
                                    }
                                } else {
                                    if (ptrTheme.getBackgroundHexColor().length() == 6) {
                                        tdPrefs.setBgHexCode("#" + ptrTheme.getBackgroundHexColor());
                                    } else {
                                        tdPrefs.setBgHexCode("#00000000");
                                    }
                                }
                            }

                            // Only bg0 is checked here. Starting its download begins the chain in
                            // onSaveCompleted, and filesSaved stays false until the last image in
                            // that chain is saved.
                            if (ptrTheme.getBg0Img() != null) {
                                imageDownloadHelper.loadPTRTheme(
                                        getApplicationContext(),
                                        ptrTheme.getBg0Img(),
                                        bg0ImageName,
                                        themeName
                                );
                            } else {
                                // No theme images to download
                                filesSaved = true;
                                startApp();
                            }

                        } else {
                            filesSaved = true;
                            startApp();
                        }
                        break;
                    case ERROR:
                        tdProgressDialog.dismiss();
                        filesSaved = true;
                        startApp();
                        break;
                }
            }
        });

        // The products drop in from 1000 px above, the logo and the shop-clean view rise from 500
        // px below, and the two shelves slide in from opposite sides. Every animation runs for
        // 1000 ms.
        ObjectAnimator product1Slide = ObjectAnimator.ofFloat(binding.product1, TRANSLATION_Y, -1000f, 0f).setDuration(1000);
        ObjectAnimator product2Slide = ObjectAnimator.ofFloat(binding.product2, TRANSLATION_Y, -1000f, 0f).setDuration(1000);
        ObjectAnimator product3Slide = ObjectAnimator.ofFloat(binding.product3, TRANSLATION_Y, -1000f, 0f).setDuration(1000);
        ObjectAnimator product4Slide = ObjectAnimator.ofFloat(binding.product4, TRANSLATION_Y, -1000f, 0f).setDuration(1000);
        ObjectAnimator product5Slide = ObjectAnimator.ofFloat(binding.product5, TRANSLATION_Y, -1000f, 0f).setDuration(1000);
        ObjectAnimator product6Slide = ObjectAnimator.ofFloat(binding.product6, TRANSLATION_Y, -1000f, 0f).setDuration(1000);
        ObjectAnimator product7Slide = ObjectAnimator.ofFloat(binding.product7, TRANSLATION_Y, -1000f, 0f).setDuration(1000);
        ObjectAnimator product8Slide = ObjectAnimator.ofFloat(binding.product8, TRANSLATION_Y, -1000f, 0f).setDuration(1000);
        ObjectAnimator product9Slide = ObjectAnimator.ofFloat(binding.product9, TRANSLATION_Y, -1000f, 0f).setDuration(1000);
        ObjectAnimator product10Slide = ObjectAnimator.ofFloat(binding.product10, TRANSLATION_Y, -1000f, 0f).setDuration(1000);
        ObjectAnimator logoSlide = ObjectAnimator.ofFloat(binding.logo, TRANSLATION_Y, 500f, 0f).setDuration(1000);
        ObjectAnimator shopCleanSlide = ObjectAnimator.ofFloat(binding.shopClean, TRANSLATION_Y, 500f, 0f).setDuration(1000);
        ObjectAnimator shelf1Slide = ObjectAnimator.ofFloat(binding.shelf1, TRANSLATION_X, 500f, 0f).setDuration(1000);
        ObjectAnimator shelf2Slide = ObjectAnimator.ofFloat(binding.shelf2, TRANSLATION_X, -500f, 0f).setDuration(1000);

        // The delays go 0, 200, 400, 600, 800, 1000, 800, 600, 400, 0 across product1 to
        // product10, which makes a wave that peaks at product6. At scale 1 the set therefore lasts
        // 2000 ms: the 1000 ms delay of product6 plus its 1000 ms run.
        product2Slide.setStartDelay(200);
        product3Slide.setStartDelay(400);
        product4Slide.setStartDelay(600);
        product5Slide.setStartDelay(800);
        product6Slide.setStartDelay(1000);
        product7Slide.setStartDelay(800);
        product8Slide.setStartDelay(600);
        product9Slide.setStartDelay(400);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                product1Slide,
                product2Slide,
                product3Slide,
                product4Slide,
                product5Slide,
                product6Slide,
                product7Slide,
                product8Slide,
                product9Slide,
                product10Slide,
                logoSlide,
                shopCleanSlide,
                shelf1Slide,
                shelf2Slide
        );

        animatorSet.start();

        // The listener is added after start, but onAnimationEnd only fires when the set finishes,
        // so it is still called. The update check runs before startApp, so startApp will not leave
        // if isUpdating is already true by then.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationCompleted = true;
                appUpdate.checkAvailableUpdate();
                startApp();
            }
        });

        // The screen width in pixels is handed to the download helper.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // Saves the theme images strictly one at a time in a fixed order: bg0 to bg6, dude, girl,
        // dude overlay, girl overlay, then anim. Each callback stores the saved path in prefs and
        // requests the next image. The chain only moves forward when the helper calls
        // onSaveCompleted, and it reads ptrTheme as set by the home response.
        imageDownloadHelper = new ImageDownloadHelper(tdPrefs, width, new ImageDownloadHelper.Listener() {
            @Override
            public void onSaveCompleted(String imageFileName, String imageFilePath) {
                if (imageFileName.equals(bg0ImageName)) {
                    tdPrefs.setTdPtrBg0ImgPath(imageFilePath);
                    imageDownloadHelper.loadPTRTheme(
                            getApplicationContext(),
                            ptrTheme.getBg1Img(),
                            bg1ImageName,
                            themeName
                    );
                } else if (imageFileName.equals(bg1ImageName)) {
                    tdPrefs.setTdPtrBg1ImgPath(imageFilePath);
                    imageDownloadHelper.loadPTRTheme(
                            getApplicationContext(),
                            ptrTheme.getBg2Img(),
                            bg2ImageName,
                            themeName
                    );
                } else if (imageFileName.equals(bg2ImageName)) {
                    tdPrefs.setTdPtrBg2ImgPath(imageFilePath);
                    imageDownloadHelper.loadPTRTheme(
                            getApplicationContext(),
                            ptrTheme.getBg3Img(),
                            bg3ImageName,
                            themeName
                    );
                } else if (imageFileName.equals(bg3ImageName)) {
                    tdPrefs.setTdPtrBg3ImgPath(imageFilePath);
                    imageDownloadHelper.loadPTRTheme(
                            getApplicationContext(),
                            ptrTheme.getBg4Img(),
                            bg4ImageName,
                            themeName
                    );
                } else if (imageFileName.equals(bg4ImageName)) {
                    tdPrefs.setTdPtrBg4ImgPath(imageFilePath);
                    imageDownloadHelper.loadPTRTheme(
                            getApplicationContext(),
                            ptrTheme.getBg5Img(),
                            bg5ImageName,
                            themeName
                    );
                } else if (imageFileName.equals(bg5ImageName)) {
                    tdPrefs.setTdPtrBg5ImgPath(imageFilePath);
                    imageDownloadHelper.loadPTRTheme(
                            getApplicationContext(),
                            ptrTheme.getBg6Img(),
                            bg6ImageName,
                            themeName
                    );
                } else if (imageFileName.equals(bg6ImageName)) {
                    tdPrefs.setTdPtrBg6ImgPath(imageFilePath);
                    imageDownloadHelper.loadPTRTheme(
                            getApplicationContext(),
                            ptrTheme.getDudeImg(),
                            dudeImageName,
                            themeName
                    );
                } else if (imageFileName.equals(dudeImageName)) {
                    tdPrefs.setTdPtrDudeImgPath(imageFilePath);
                    imageDownloadHelper.loadPTRTheme(
                            getApplicationContext(),
                            ptrTheme.getGirlImg(),
                            girlImageName,
                            themeName
                    );
                } else if (imageFileName.equals(girlImageName)) {
                    tdPrefs.setTdPtrGirlImgPath(imageFilePath);
                    imageDownloadHelper.loadPTRTheme(
                            getApplicationContext(),
                            ptrTheme.getDudeOverlayImg(),
                            dudeOverlayImageName,
                            themeName
                    );
                } else if (imageFileName.equals(dudeOverlayImageName)) {
                    tdPrefs.setTdPtrDudeOverlayImgPath(imageFilePath);
                    imageDownloadHelper.loadPTRTheme(
                            getApplicationContext(),
                            ptrTheme.getGirlOverlayImg(),
                            girlOverlayImageName,
                            themeName
                    );
                } else if (imageFileName.equals(girlOverlayImageName)) {
                    tdPrefs.setTdPtrGirlOverlayImgPath(imageFilePath);
                    imageDownloadHelper.loadPTRTheme(
                            getApplicationContext(),
                            ptrTheme.getAnimationImg(),
                            animImageName,
                            themeName
                    );
                } else {
                    // Reached for anim.png, or for any name not matched above. This ends the chain
                    // and satisfies the filesSaved condition.
                    tdPrefs.setTdPtrAnimImgPath(imageFilePath);
                    filesSaved = true;
                    startApp();
                }
            }
        });
    }

    /**
     * Picks up an immediate update that was already in progress, for example when the user comes
     * back to the app during the update. Request code 101 matches the check in onActivityResult.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    isUpdating = true;

                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this,
                                101
                        );
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Safe to call from any completion path because it returns silently until all three conditions
     * hold. All of the incoming intent's extras are copied to the new intent, and finish removes
     * the splash from the back stack.
     */
    private void startApp() {
        if (filesSaved && animationCompleted && !isUpdating) {
            tdProgressDialog.dismiss();
            Intent intent = new Intent(ActivitySplashScreen.this, WelcomeActivity.class);
            if (getIntent().hasExtra("notification_data")) {
                intent.putExtra("notification_data", (PromotionalNotification) getIntent().getParcelableExtra("notification_data"));
            }

            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }

            startActivity(intent);
            finish();
        }
    }

    // fetch and update Firebase values
    private void saveFirebaseRemoteConfig() {
        // addOnCompleteListener runs whether the fetch succeeds or fails, so getString then
        // returns whatever values are currently active. Because the listener is bound to this
        // activity, it is dropped if the activity stops first.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> {

            //Remote Config URLs
            String firebaseRemoteTermsUrl = firebaseRemoteConfig.getString("firebase_remote_terms_url");
            String firebaseRemotePolicyUrl = firebaseRemoteConfig.getString("firebase_remote_policy_url");
            String firebaseRemoteMethodologyUrl = firebaseRemoteConfig.getString("firebase_remote_methodology_url");
            String firebaseRemoteManifestosUrl = firebaseRemoteConfig.getString("firebase_remote_manifestos_url");
            String firebaseRemoteFaqUrl = firebaseRemoteConfig.getString("firebase_remote_faq_url");
            String firebaseRemoteBlogUrl = firebaseRemoteConfig.getString("firebase_remote_blog_url");

            String guestProductViewLimit = firebaseRemoteConfig.getString("guest_product_view_limit");

            String firebaseRemoteDonateUrl = firebaseRemoteConfig.getString("firebase_remote_donate_url");
            String firebaseRemoteWelcomeScreenText = firebaseRemoteConfig.getString("firebase_remote_welcome_screen_text");

            //Store values globally
            Map<String, String> values = new HashMap<>();

            values.put("terms_url", firebaseRemoteTermsUrl);
            values.put("policy_url", firebaseRemotePolicyUrl);
            values.put("methodology_url", firebaseRemoteMethodologyUrl);
            values.put("faq_url", firebaseRemoteFaqUrl);
            values.put("blog_url", firebaseRemoteBlogUrl);
            values.put("manifestos_url", firebaseRemoteManifestosUrl);
            values.put("guest_product_view_limit", guestProductViewLimit);
            values.put("donate_url", firebaseRemoteDonateUrl);
            values.put("welcome_screen_text", firebaseRemoteWelcomeScreenText);

            tdPrefs.setRemoteConfigData(values);
        });
    }

    /**
     * Formats and shows the brands, UPC and users counts. Note that the users count goes into the
     * dirty-scans field.
     */
    public void setData(TdStats stats) {
        binding.welcomeBrands.setText(StatsUtil.formatNumbersForDisplay(stats.getBrandsCount()));
        binding.welcomeProducts.setText(StatsUtil.formatNumbersForDisplay(stats.getUpcsCount()));
        binding.welcomeDirtyScans.setText(StatsUtil.formatNumbersForDisplay(stats.getUsersCount()));
    }

    /**
     * Clearing subs disposes the home subscription before binding is set to null, so its callbacks
     * cannot reach setData after this point.
     */
    @Override
    protected void onDestroy() {
        subs.clear();
        binding = null;
        super.onDestroy();
    }

    /**
     * If the update flow with request code 101 returns anything other than RESULT_OK, such as a
     * cancel, the update check runs again. isUpdating stays true either way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101) {
            if (resultCode != RESULT_OK) {
                appUpdate.checkAvailableUpdate();
            }
        }
    }

    /**
     * isUpdating is set before the flow launches so that startApp stays blocked while it runs. The
     * manager is kept so onResume can resume an update that is still in progress.
     */
    @Override
    public void onStartImmediateUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        isUpdating = true;
        this.appUpdateManager = appUpdateManager;
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    ActivitySplashScreen.this,
                    101
            );
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
