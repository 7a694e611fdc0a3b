/*
 * Gives every subclass activity a Kiip reward session tied to its visible lifetime, plus a way to
 * show rewards. onCreate attaches a headless KiipFragmentCompat under a fixed tag, onStart opens
 * the session and onStop closes it, and showKiipMoments records a named moment. Any reward
 * returned by these calls goes through onPoptart, which hands it to that fragment for display.
 */
package com.evderia.thinkdirtyapp.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import me.kiip.sdk.Kiip;
import me.kiip.sdk.KiipFragmentCompat;
import me.kiip.sdk.Poptart;

import timber.log.Timber;

/**
 * Base class to all Android Kiip activity classes.
 */
public abstract class BaseKiipActivity extends AppCompatActivity {

    protected static final String KIIP_TAG = "kiip_fragment_tag";
    private KiipFragmentCompat mKiipFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up by tag instead of being added a second time.
        if (savedInstanceState != null) {
            mKiipFragment = (KiipFragmentCompat) getSupportFragmentManager().findFragmentByTag(KIIP_TAG);
        } else {
            // Add the headless Kiip fragment
            mKiipFragment = new KiipFragmentCompat();
            getSupportFragmentManager().beginTransaction().add(mKiipFragment, KIIP_TAG).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Kiip.getInstance().startSession(new Kiip.Callback() {
            @Override
            public void onFinished(Kiip kiip, Poptart poptart) {
                onPoptart(poptart);
            }

            @Override
            public void onFailed(Kiip kiip, Exception e) {
                //failed
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        Kiip.getInstance().endSession(new Kiip.Callback() {
            @Override
            public void onFinished(Kiip kiip, Poptart poptart) {
                onPoptart(poptart);
            }

            @Override
            public void onFailed(Kiip kiip, Exception e) {
                //failed
            }
        });
    }

    protected void showKiipMoments(String moment){

        Timber.v("ShowKiipMoment %s", moment);

        Kiip.getInstance().saveMoment(moment, new Kiip.Callback() {
            @Override
            public void onFailed(Kiip kiip, Exception exception) {
                exception.printStackTrace();
            }

            @Override
            public void onFinished(Kiip kiip, Poptart reward) {


                // A saved moment need not earn a reward, and a null reward is only logged.
                if(reward == null) {
                    Log.d(KIIP_TAG, "Successful moment but no reward to give.");
                } else {
                    onPoptart(reward);
                }
            }
        });
    }

    /**
     * Depends on mKiipFragment having been set in onCreate. It is public and not final, so
     * subclasses may override it to handle rewards themselves.
     */
    public void onPoptart(Poptart reward){
        mKiipFragment.showPoptart(reward);
    }
}
