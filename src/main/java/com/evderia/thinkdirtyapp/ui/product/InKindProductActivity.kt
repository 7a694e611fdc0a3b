/*
 * Shows an in-kind product as a scrolling list of detail rows followed by a footer, with a bottom
 * sheet holding HTML disclosure text from remote config. The list is built in inflateContentView,
 * while onCreate reads the "ikp_id" extra and observes the view model, so each emitted product
 * replaces the detail rows. onCreate also wires the toolbar, the app bar offset listener and the
 * disclosure sheet, whose floating button toggles it and changes icon with its state. onCreate
 * relies on binding and both adapters already being set, and onDestroy detaches the listeners
 * attached there.
 */
package com.evderia.thinkdirtyapp.ui.product

import adapter.IkpDetailsAdapter
import adapter.IkpFooterAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import dagger.hilt.android.AndroidEntryPoint
import databinding.InKindProductBinding
import inkind.InKindProductViewModel
import javax.inject.Inject
import model.HeaderInfoHelper
import ui.ToolbarOffsetChangedListener

/**
 * Hilt injects prefs and firebaseRemote, so firebaseRemote is usable in onCreate once
 * super.onCreate has returned.
 */
@AndroidEntryPoint
class InKindProductActivity : BaseActivity() {

    /**
     * Set only in inflateContentView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InKindProductBinding

    private lateinit var helper: HeaderInfoHelper

    /**
     * Created in inflateContentView and filled later by the view model observer in onCreate.
     */
    private lateinit var ikpDetailsAdapter: IkpDetailsAdapter

    private lateinit var footerAdapter: IkpFooterAdapter

    /**
     * Reacts to the app bar being scrolled
     */
    private lateinit var offsetChangedListener: ToolbarOffsetChangedListener

    /**
     * Specifies whether the bottom sheet has been expanded.
     */
    private var sheetExpanded = false
    /**
     * Assigned in onCreate; the floating button listener and expandBottomSheet both read it, so
     * neither may run before that assignment.
     */
    private lateinit var disclosureSheetBehavior: BottomSheetBehavior<View>

    @Inject
    lateinit var prefs: TdPrefs

    @Inject
    lateinit var firebaseRemote: FirebaseRemote

    private val viewModel: InKindProductViewModel by viewModels()

    override fun inflateContentView(): View {
        binding = InKindProductBinding.inflate(layoutInflater)

        ikpDetailsAdapter = IkpDetailsAdapter(this)
        footerAdapter = IkpFooterAdapter()

        // build the ConcatAdapter and apply it to the recycler view
        binding.recyclerView.let {
            // Rows from the details adapter come first and the footer follows them, so with three
            // details the footer is at position 3.
            it.adapter = ConcatAdapter(
                ikpDetailsAdapter, // for the 'details' entries
                footerAdapter   // for the footer entry
            )
            it.layoutManager = LinearLayoutManager(this)
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // acquire the in-kind product ID from intent
        val choiceId = intent.getLongExtra("ikp_id", -1)

        // A missing extra arrives as -1 and is passed on unchanged; the observer follows this
        // activity's lifecycle.
        viewModel.getNamedImpactProduct(choiceId).observe(this) {
            ikpDetailsAdapter.details = it.details
        }

        (binding.bottomBar.v as LinearLayout).setOnClickListener {
            expandBottomSheet()
        }

        // Tapping anywhere on the toolbar container closes the screen.
        binding.toolbarContainer.setOnClickListener {
            finish()
        }

        // listen to the app bar's offset changes
        offsetChangedListener = ToolbarOffsetChangedListener(this)
        // Removed again in onDestroy with the same instance.
        binding.appBar.addOnOffsetChangedListener(offsetChangedListener)

        binding.topBar.popOffMessage.visibility = View.GONE
        binding.toolbarContainer.visibility = View.VISIBLE
        (binding.bottomBar.v as LinearLayout).visibility = View.GONE
        binding.topBar.iconView.visibility = View.GONE

        // disclosure text comes from Firebase Remote Config
        val disclosureHtml = HtmlCompat.fromHtml(
            firebaseRemote.getString("popup_disclosure"),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.sheetText.text = disclosureHtml
        // Without a link movement method, links in the HTML would show but could not be tapped.
        binding.sheetText.movementMethod = LinkMovementMethod.getInstance()

        // BottomSheetBehavior.from throws IllegalArgumentException if the view has no
        // BottomSheetBehavior in its CoordinatorLayout params.
        disclosureSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        binding.movedDisclosureFab.setOnClickListener {
            // Only an expanded sheet collapses; any other state, including dragging or settling,
            // is sent to expanded.
            disclosureSheetBehavior.state =
                when (disclosureSheetBehavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
                    else -> BottomSheetBehavior.STATE_EXPANDED
                }
        }
        disclosureSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // do nothing
            }

            // Only expanded and collapsed change the icon, so intermediate states keep whichever
            // icon was last set.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED ->
                        binding.movedDisclosureFab.icon = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.baseline_clear_24
                        )
                    BottomSheetBehavior.STATE_COLLAPSED ->
                        binding.movedDisclosureFab.icon = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.disclosure_icon
                        )
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener of any animation still attached to the message view.
        binding.topBar.popOffMessage.animation?.setAnimationListener(null)
        binding.appBar.removeOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * Expands the disclosure bottom sheet.
     */
    private fun expandBottomSheet() {
        // The flag is set before the state change, so it is true even if the sheet was already
        // expanded.
        sheetExpanded = true
        disclosureSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Hides the pop-off message once its animation has ended.
     *
     * @param activity the activity that owns the message view
     */
    private class HideOnAnimationEnd(private val activity: InKindProductActivity) :
        AnimatorListenerAdapter() {
        /**
         * Hides the pop-off message through the owning activity's binding when the animation it
         * listens to ends.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            with(activity.binding.topBar) {
                popOffMessage.isVisible = false
            }
        }
    }
}
