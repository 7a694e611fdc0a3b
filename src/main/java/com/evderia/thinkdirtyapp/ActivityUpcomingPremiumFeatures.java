/*
 * Shows a "coming soon" screen for a premium feature: a caption built from the name passed in the
 * launch intent, a button that closes the screen, and a looping cartoon of two characters. Each
 * motion (blinks, mouth, hand waves) is a chain of animators whose end listeners start the next
 * step and finally restart the first step, so the loops run until their listeners are removed.
 * Intervals and pauses come from generateRandomInt, picked once when each loop is built. onCreate
 * must set the view binding before starting the animations, because every animator and listener
 * reads its views from it. onDestroy detaches all stored listeners before dropping the binding,
 * which stops the loops.
 */
package com.evderia.thinkdirtyapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evderia.thinkdirtyapp.databinding.ActivityUpcomingPremiumFeaturesBinding;

public class ActivityUpcomingPremiumFeatures extends AppCompatActivity {

    /**
     * Key under which newInstance stores the feature name and onCreate reads it back.
     */
    public static final String UPCOMING_PREMIUM_FEATURE_DESCRIPTION = "upcoming_premium_feature_description";
    /**
     * Animators are kept in fields so onDestroy can remove their listeners; the closed-eye,
     * mouth-return and hand-down animators are rebuilt on every cycle, so those fields hold only
     * the latest instance.
     */
    private ObjectAnimator dudeEyesBlinkAnimator, dudeEyesClosedAnimator, girlEyesBlinkAnimator, girlEyesClosedAnimator;
    private ObjectAnimator dudeMouthLeftAnimation, dudeMouthRightAnimation, dudeHandUpMotionY, dudeHandUpMotionX, dudeHandDownMotionY, dudeHandDownMotionX;
    private ObjectAnimator girlLeftHandY, girlRightHandY, girlLeftHandDownY, girlRightHandDownY;
    private AnimatorSet dudeHandUpAnimation, dudeHandDownAnimation;
    private ActivityUpcomingPremiumFeaturesBinding binding;

    /**
     * The feature name may be null; onCreate then leaves the description view with whatever text
     * the layout gives it.
     */
    public static Intent newInstance(Context context, String upcomingPremiumFeature) {
        Intent intent = new Intent(context, ActivityUpcomingPremiumFeatures.class);
        intent.putExtra(UPCOMING_PREMIUM_FEATURE_DESCRIPTION, upcomingPremiumFeature);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before animateDude and animateGirl run, since every animator
        // targets one of its views.
        binding = ActivityUpcomingPremiumFeaturesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ApplicationEvdeRia
                .getApp(this)
                .getEnvironmentSubComponent()
                .inject(this);

        animateDude();
        animateGirl();

        if (getIntent().getStringExtra(UPCOMING_PREMIUM_FEATURE_DESCRIPTION) != null) {
            String mUpcomingPremiumFeature = getIntent().getStringExtra(UPCOMING_PREMIUM_FEATURE_DESCRIPTION);
            // The suffix is appended to the raw name, so a name such as "Sync" is shown as "Sync
            // is coming soon".
            mUpcomingPremiumFeature = mUpcomingPremiumFeature.concat(" is coming soon");
            binding.upcomingFeatureDescription.setText(mUpcomingPremiumFeature);
        }
        // Closing is the only action; no result is sent back to the caller.
        binding.gotItButton.setOnClickListener(v -> finish());
    }

    private void animateDude() {
        animateDudeEyes(binding.iapComingSoonDudeEyesOpen, binding.iapComingSoonDudeEyesClosed);
        animateDudeMouth();
        animateDudeHand();
    }

    private void animateGirl() {
        animateGirlEyes(binding.iapComingSoonGirlEyesOpen, binding.iapComingSoonGirlEyesClosed);
        animateGirlHands();
    }

    /**
     * Loop: eyes stay open for the blink animator's duration, then the open and closed images
     * swap, the closed image shows for 200 ms, they swap back and the same blink animator starts
     * again.
     */
    private void animateDudeEyes(View openEyes, View closedEyes) {
        // The rotation animators change nothing visible; they only time the blinks.
        dudeEyesBlinkAnimator = ObjectAnimator.ofFloat(openEyes, "rotation", 0f);
        // The duration is drawn once, so every blink interval of this screen is the same, e.g.
        // 4100 ms each time, until the activity is recreated.
        dudeEyesBlinkAnimator.setDuration(generateRandomInt(3000, 5000));
        dudeEyesBlinkAnimator.start();
        // Adding the listener after start still catches the end, which arrives at least 3000 ms
        // later.
        dudeEyesBlinkAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                openEyes.setVisibility(View.GONE);
                closedEyes.setVisibility(View.VISIBLE);
                dudeEyesClosedAnimator = ObjectAnimator.ofFloat(closedEyes, "rotation", 0f);
                dudeEyesClosedAnimator.setDuration(200);
                dudeEyesClosedAnimator.start();
                dudeEyesClosedAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        closedEyes.setVisibility(View.GONE);
                        openEyes.setVisibility(View.VISIBLE);
                        // Restarting the stored blink animator, not a new one, keeps the interval
                        // fixed and closes the loop.
                        dudeEyesBlinkAnimator.start();
                    }
                });
            }
        });
    }

    /**
     * Same open, closed and reopen loop as animateDudeEyes, with its own random interval, so the
     * two characters blink out of step.
     */
    private void animateGirlEyes(View openEyes, View closedEyes) {
        girlEyesBlinkAnimator = ObjectAnimator.ofFloat(openEyes, "rotation", 0f);
        girlEyesBlinkAnimator.setDuration(generateRandomInt(3000, 5000));
        girlEyesBlinkAnimator.start();
        girlEyesBlinkAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                openEyes.setVisibility(View.GONE);
                closedEyes.setVisibility(View.VISIBLE);
                girlEyesClosedAnimator = ObjectAnimator.ofFloat(closedEyes, "rotation", 0f);
                girlEyesClosedAnimator.setDuration(200);
                girlEyesClosedAnimator.start();
                girlEyesClosedAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        closedEyes.setVisibility(View.GONE);
                        openEyes.setVisibility(View.VISIBLE);
                        girlEyesBlinkAnimator.start();
                    }
                });
            }
        });
    }

    private void animateDudeMouth() {
        // End value from generateRandomInt(-5, -10): numRange is -4, so the truncated product is 0
        // to -3 and the result is -5 to -8; e.g. Math.random() = 0.9 gives -3.6, truncated to -3,
        // plus -5 is -8.
        dudeMouthLeftAnimation = ObjectAnimator.ofFloat(
                binding.iapComingSoonDudeMouth,
                "translationY",
                binding.iapComingSoonDudeMouth.getY(),
                generateRandomInt(-5, -10));
        // A start delay also applies when the animator is restarted, so each mouth cycle begins
        // with the same pause of 2000 to 3000 ms.
        dudeMouthLeftAnimation.setStartDelay(generateRandomInt(2000, 3000));
        dudeMouthLeftAnimation.setDuration(500);
        dudeMouthLeftAnimation.start();
        dudeMouthLeftAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Built fresh on each cycle because its start value is the translationY the first
                // move actually ended at; it returns the mouth to 0.
                dudeMouthRightAnimation = ObjectAnimator.ofFloat(
                        binding.iapComingSoonDudeMouth,
                        "translationY",
                        binding.iapComingSoonDudeMouth.getTranslationY(),
                        0);
                dudeMouthRightAnimation.setDuration(500);
                dudeMouthRightAnimation.start();
                dudeMouthRightAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        dudeMouthLeftAnimation.start();
                    }
                });
            }
        });
    }
    /**
     * Loop: after a random 3000 to 5000 ms delay the hand moves up and left together, then returns
     * from wherever it stopped to translation 0, then the up set starts again and waits its delay
     * once more.
     */
    private void animateDudeHand() {
        dudeHandUpMotionY = ObjectAnimator.ofFloat(
                binding.iapComingSoonDudeHand,
                "translationY",
                binding.iapComingSoonDudeHand.getY(),
                -30);
        dudeHandUpMotionX = ObjectAnimator.ofFloat(
                binding.iapComingSoonDudeHand,
                "translationX",
                binding.iapComingSoonDudeHand.getX(),
                -10);

        dudeHandUpAnimation = new AnimatorSet();
        dudeHandUpAnimation.setStartDelay(generateRandomInt(3000,5000));
        // A duration set on an AnimatorSet overrides its children's, so both axes move over the
        // same 1000 ms and arrive together.
        dudeHandUpAnimation.setDuration(1000);
        dudeHandUpAnimation.playTogether(dudeHandUpMotionX, dudeHandUpMotionY);
        dudeHandUpAnimation.start();
        dudeHandUpAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Start values are read when the up set ends, so the return begins exactly where
                // the hand stopped.
                dudeHandDownMotionY = ObjectAnimator.ofFloat(
                        binding.iapComingSoonDudeHand,
                        "translationY",
                        binding.iapComingSoonDudeHand.getTranslationY(),
                        0);
                dudeHandDownMotionX = ObjectAnimator.ofFloat(
                        binding.iapComingSoonDudeHand,
                        "translationX",
                        binding.iapComingSoonDudeHand.getTranslationX(),
                        0);
                dudeHandDownAnimation = new AnimatorSet();
                dudeHandDownAnimation.setDuration(1000);
                dudeHandDownAnimation.playTogether(dudeHandDownMotionX, dudeHandDownMotionY);
                dudeHandDownAnimation.start();
                dudeHandDownAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Restarting the up set applies its start delay again, so every wave is
                        // followed by the same pause.
                        dudeHandUpAnimation.start();
                    }
                });
            }
        });
    }

    /**
     * Each hand loops on its own, rising to -20 for 1000 ms and dropping back to 0 for 1000 ms,
     * and then repeats.
     */
    private void animateGirlHands() {
        girlLeftHandY = ObjectAnimator.ofFloat(
                binding.iapComingSoonGirlLeftHand,
                "translationY",
                binding.iapComingSoonGirlLeftHand.getY(),
                -20);
        girlRightHandY = ObjectAnimator.ofFloat(
                binding.iapComingSoonGirlRightHand,
                "translationY",
                binding.iapComingSoonGirlRightHand.getX(),
                -20);
        // Only the right hand is delayed, so on the first pass the hands move one second apart.
        girlRightHandY.setStartDelay(1000);
        girlLeftHandY.setDuration(1000);
        girlRightHandY.setDuration(1000);
        girlLeftHandY.start();
        girlRightHandY.start();

        girlLeftHandY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                girlLeftHandDownY = ObjectAnimator.ofFloat(
                        binding.iapComingSoonGirlLeftHand,
                        "translationY",
                        binding.iapComingSoonGirlLeftHand.getTranslationY(),
                        0);
                girlLeftHandDownY.setDuration(1000);
                girlLeftHandDownY.start();
                girlLeftHandDownY.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        girlLeftHandY.start();
                    }
                });
            }
        });

        girlRightHandY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                girlRightHandDownY = ObjectAnimator.ofFloat(
                        binding.iapComingSoonGirlRightHand,
                        "translationY",
                        binding.iapComingSoonGirlRightHand.getTranslationY(),
                        0);
                girlRightHandDownY.setDuration(1000);
                girlRightHandDownY.start();
                girlRightHandDownY.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Cleared after the first pass: the left hand's cycle is 2000 ms, and the
                        // right hand began 1000 ms later, so with no further delay it stays about
                        // half a cycle behind.
                        girlRightHandY.setStartDelay(0);
                        girlRightHandY.start();
                    }
                });
            }
        });
    }

    /**
     * Inclusive range when min is not above max: for (3000, 5000) numRange is 2001, Math.random()
     * * 2001 truncates to 0..2000, and adding 3000 gives 3000..5000.
     */
    private Integer generateRandomInt(int min, int max) {
        int numRange = (max - min) + 1;
        return (int) (Math.random() * numRange) + min;
    }

    @Override
    protected void onDestroy() {
        // Only the end listeners restart the loops, so removing them lets any running animator
        // finish without starting the next step.
        if (dudeEyesBlinkAnimator != null)
            dudeEyesBlinkAnimator.removeAllListeners();
        if (dudeEyesClosedAnimator != null)
            dudeEyesClosedAnimator.removeAllListeners();
        if (girlEyesBlinkAnimator != null)
            girlEyesBlinkAnimator.removeAllListeners();
        if (girlEyesClosedAnimator != null)
            girlEyesClosedAnimator.removeAllListeners();
        if (dudeMouthLeftAnimation != null)
            dudeMouthLeftAnimation.removeAllListeners();
        if (dudeMouthRightAnimation != null)
            dudeMouthRightAnimation.removeAllListeners();
        if (dudeHandUpMotionY != null)
            dudeHandUpMotionY.removeAllListeners();
        if (dudeHandUpMotionX != null)
            dudeHandUpMotionX.removeAllListeners();
        if (dudeHandUpAnimation != null)
            dudeHandUpAnimation.removeAllListeners();
        if (dudeHandDownMotionY != null)
            dudeHandDownMotionY.removeAllListeners();
        if (dudeHandDownMotionX != null)
            dudeHandDownMotionX.removeAllListeners();
        if (dudeHandDownAnimation != null)
            dudeHandDownAnimation.removeAllListeners();
        if (girlLeftHandY != null)
            girlLeftHandY.removeAllListeners();
        if (girlRightHandY != null)
            girlRightHandY.removeAllListeners();
        if (girlLeftHandDownY != null)
            girlLeftHandDownY.removeAllListeners();
        if (girlRightHandDownY != null)
            girlRightHandDownY.removeAllListeners();
        // Nulled only after the listeners are gone, since those listeners read views from the
        // binding.
        binding = null;
        super.onDestroy();
    }
}
