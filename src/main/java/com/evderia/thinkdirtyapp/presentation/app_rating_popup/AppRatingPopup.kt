/*
 * Composable that shows one of three rating dialogs, chosen by the integer state collected from
 * AppRatingViewModel. Each branch reads the remote-config JSON under the android_app_rating_popup
 * key and parses it into AppRatingConfig, and it renders nothing if parsing throws v_2. Dialog
 * texts and button labels come from the matching config section. Button taps call back into the
 * view model, which moves the state from the request dialog to the like or dislike dialog or sets
 * its dismissed flag. Collection is lifecycle-aware, so the view stops observing while the
 * lifecycle is below started.
 */
package com.evderia.thinkdirtyapp.presentation.app_rating_popup

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.v_2
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import dialogs.DislikeAppDialog
import dialogs.LikeAppDialog
import dialogs.RateAppRequestDialog
import rating.AppRatingConfig

@Composable
fun AppRatingPopup(
    modifier: Modifier = Modifier,
    appRatingViewModel: AppRatingViewModel,
    firebaseRemote: FirebaseRemote,
    activity: Activity,
) {

    val ratingState by appRatingViewModel.ratingState.collectAsStateWithLifecycle()

    Box(modifier = modifier) {
        // The cases compare against the enum's state numbers 0, 1 and 2; any other value renders
        // an empty Box.
        when (ratingState) {

            AppRatingViewModel.RatingState.RateAppRequest.state -> {
                // The config string is fetched and parsed again each time this branch composes.
                val remoteConfigAppRatingConfig = firebaseRemote.getString("android_app_rating_popup")
                val configResult = remoteConfigAppRatingConfig.let {
                    try {
                        Gson().fromJson<AppRatingConfig?>(
                            remoteConfigAppRatingConfig,
                            object : TypeToken<AppRatingConfig>() {}.type
                        )
                    } catch (e: v_2) {
                        e.printStackTrace()
                        null
                    }
                }
                if (configResult != null) {
                    val ratingConfig = configResult
                    val rateAppRequest =
                        ratingConfig.requestContent

                    val subtitle = rateAppRequest.subtitle

                    val primaryAction = rateAppRequest.primaryButton
                    val secondaryAction = rateAppRequest.secondaryButton
                    // remember keyed on the view model keeps the same lambda across
                    // recompositions, so the dialog does not receive a new callback each time.
                    val onRateTimeoutClick = remember(appRatingViewModel) {
                        {
                            appRatingViewModel.onRateTimeoutClick()
                        }
                    }
                    val onRateNowTapped = remember(appRatingViewModel) {
                        {
                            appRatingViewModel.onRateNowTapped()
                        }
                    }


                    // The primary button moves to the like dialog through onRateNowTapped, and the
                    // secondary button moves to the dislike dialog through onRateTimeoutClick.
                    RateAppRequestDialog(
                        modifier = null,
                        description = subtitle,
                        primaryCTA = primaryAction,
                        secondaryCTA = secondaryAction,
                        onPrimaryClick = onRateNowTapped,
                        onSecondaryClick = onRateTimeoutClick
                    )

                }
            }

            AppRatingViewModel.RatingState.LikeApp.state -> {
                val remoteConfigAppRatingConfig = firebaseRemote.getString("android_app_rating_popup")
                val configResult = remoteConfigAppRatingConfig.let {
                    try {
                        Gson().fromJson<AppRatingConfig?>(
                            remoteConfigAppRatingConfig,
                            object : TypeToken<AppRatingConfig>() {}.type
                        )
                    } catch (e: v_2) {
                        e.printStackTrace()
                        null
                    }
                }
                // The like dialog takes its title, subtitle and both button labels from the
                // config's likeContent section.
                if (configResult != null) {
                    val ratingConfig = configResult
                    val likeApp =
                        ratingConfig.likeContent

                    val wantToRateTheApp = likeApp.title
                    val subtitle = likeApp.subtitle

                    val primaryAction = likeApp.primaryButton
                    val secondaryAction = likeApp.secondaryButton
                    // Keyed on both the view model and the activity because the lambda captures
                    // the activity passed to rate.
                    val onRateTimeoutClick = remember(appRatingViewModel, activity) {
                        {
                            appRatingViewModel.rate(activity)
                        }
                    }
                    val onRateNowTapped = remember(appRatingViewModel) {
                        {
                            appRatingViewModel.dontRate()
                        }
                    }



                    // Primary calls rate(activity) and secondary calls dontRate(); in the view
                    // model, both set the dismissed flag to false.
                    LikeAppDialog(
                        modifier = null,
                        title = wantToRateTheApp,
                        description = subtitle,
                        primaryCTA = primaryAction,
                        secondaryCTA = secondaryAction,
                        onPrimaryClick = onRateTimeoutClick,
                        onSecondaryClick = onRateNowTapped
                    )

                }
            }

            AppRatingViewModel.RatingState.DislikeApp.state -> {
                val remoteConfigAppRatingConfig = firebaseRemote.getString("android_app_rating_popup")
                val configResult = remoteConfigAppRatingConfig.let {
                    try {
                        Gson().fromJson<AppRatingConfig?>(
                            remoteConfigAppRatingConfig,
                            object : TypeToken<AppRatingConfig>() {}.type
                        )
                    } catch (e: v_2) {
                        e.printStackTrace()
                        null
                    }
                }
                if (configResult != null) {
                    val ratingConfig = configResult
                    val dislikeContent =
                        ratingConfig.dislikeContent

                    // LocalContext is read here, during composition, because the click lambda runs
                    // outside composition and cannot read it.
                    val context = LocalContext.current

                    val wantToRateTheApp = dislikeContent.title
                    val subtitle = dislikeContent.subtitle

                    val primaryAction = dislikeContent.primaryButton
                    val secondaryAction = dislikeContent.secondaryButton
                    val onRateTimeoutClick = remember(context, appRatingViewModel) {
                        {
                            appRatingViewModel.email(context)
                        }
                    }

                    val onRateNowTapped = remember(appRatingViewModel) {
                        {
                            appRatingViewModel.dontEmail()
                        }
                    }

                    // Primary calls email(context) and secondary calls dontEmail(); both set the
                    // dismissed flag to false in the view model.
                    DislikeAppDialog(
                        modifier = null,
                        title = wantToRateTheApp,
                        description = subtitle,
                        primaryCTA = primaryAction,
                        secondaryCTA = secondaryAction,
                        onPrimaryClick = onRateTimeoutClick,
                        onSecondaryClick = onRateNowTapped
                    )

                }
            }

        }
    }
}
