/*
 * Shows the confirmation screen after a submission and turns each button into either a share link
 * or a return to ActivityHome. The return intents carry a REDIRECT extra naming the home screen to
 * open. Badges the user earned arrive as a JSON string in the NEW_BADGES_SUBMISSION extra, and
 * when that extra is present NewBadgeDialog opens over the screen during onCreate.
 */
package com.evderia.thinkdirtyapp

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.databinding.ActivitySubmissionSuccessBinding
import com.evderia.thinkdirtyapp.dialogs.NewBadgeDialog
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge
import com.evderia.thinkdirtyapp.ui.home.ActivityHome
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks

/**
 * Shown after a user's product submission. Lets the user share with friends, scan another
 * product or go back home.
 */

class SubmissionSuccessActivity : BaseActivity(), NewBadgeDialog.NewBadgeListener {
  override fun initializeVariables(): View {
    binding = ActivitySubmissionSuccessBinding.inflate(layoutInflater)
    return binding.root
  }

  /**
   * Gson decodes the extra again on every read, since this is a getter with no cached value. It
   * returns null when the intent has no such extra.
   */
  private val newBadges: List<NewBadge>?
    get() {
      val gson = Gson()
      val type = object : TypeToken<List<NewBadge>>() {}.type
      val encoded = intent.getStringExtra(NEW_BADGES_SUBMISSION) ?: return null
      return gson.fromJson(encoded, type)
    }

  private lateinit var binding: ActivitySubmissionSuccessBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.submissionShare.setOnClickListener {
      // Share product
      TdDynamicLinks.shareLink(this, TdDynamicLinks.ShareType.productSubmission, null)
    }

    binding.submissionScanAnother.setOnClickListener {
      // Scan Another
      val intent = Intent(this, ActivityHome::class.java)
      // CLEAR_TOP with NEW_TASK brings an existing ActivityHome forward and closes the activities
      // above it, including this one, instead of stacking another home screen.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
      // The REDIRECT extra names the screen for home to open: Scan here, Home for cancel and Up.
      intent.putExtra("com.evderia.thinkdirtyapp.REDIRECT", HomeRouter.Screen.Scan)
      startActivity(intent)
    }

    binding.submissionCancel.setOnClickListener {
      // Dismiss submission-success screen
      val intent = Intent(this, ActivityHome::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.putExtra("com.evderia.thinkdirtyapp.REDIRECT", HomeRouter.Screen.Home)
      startActivity(intent)
    }

    // The getter runs twice here, so the JSON is decoded twice. A malformed string makes Gson
    // throw during onCreate.
    if (newBadges != null) {
      NewBadgeDialog.newInstance(newBadges, this)
              .show(supportFragmentManager, NewBadgeDialog.tag)
    }
  }

  /**
   * The Up arrow behaves the same as the cancel button. Other items return false so that default
   * handling continues.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      // respond to menu item selection
      val intent = Intent(this, ActivityHome::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.putExtra("com.evderia.thinkdirtyapp.REDIRECT", HomeRouter.Screen.Home)
      startActivity(intent)
      return true
    }
    return false
  }

  override fun onDismiss() {

  }

  companion object {
    /**
     * Key under which callers pass the earned badges as a JSON list of NewBadge.
     */
    const val NEW_BADGES_SUBMISSION = "new_badges_submission"
  }
}
