/*
 * Shows the premium page full screen and fills its plan list from two sources that may arrive in
 * either order. One is the premium features requested through PremiumRepository over RxJava; the
 * other is the store's product details, collected from the activity-scoped billing view model.
 * Both paths end in showPlans, which prices each plan. Continue starts the store's billing flow
 * for the selected plan and sets purchaseTag. The purchases flow then passes the first
 * unacknowledged purchase to onPurchased, which sends a guest to sign in, or otherwise validates
 * the receipt through IAPRepository and then acknowledges it.
 */
package com.evderia.thinkdirtyapp.ui.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.adapter.premium.PremiumItemsAdapter
import com.evderia.thinkdirtyapp.databinding.DialogPremiumBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.premium.PremiumFeature
import com.evderia.thinkdirtyapp.model.rest.premium.PremiumFeatureProduct
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.viewmodels.billing.BillingViewModel
import com.evderia.thinkdirtyapp.repositories.billing.BillingRepository
import com.evderia.thinkdirtyapp.repositories.iap.IAPRepository
import com.evderia.thinkdirtyapp.repositories.premium.PremiumRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation.PurchaseConfirmationDialog
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The paywall: the premium features the server offers, its plans priced by the store, and the
 * purchase of the chosen plan. A purchase is checked with the server before premium opens.
 */
class PremiumPageDialog : DialogFragment(), PremiumItemsAdapter.PremiumItemsListener {

    companion object {
        val tag = "PremiumPageDialog"
        /**
         * Argument key for the locked feature's value, set by show() and read in onViewCreated for
         * logging.
         */
        private const val PREMIUM_FEATURE_TYPE = "premium_feature_type"
    }

    @Inject lateinit var premiumRepository: PremiumRepository
    @Inject lateinit var iapRepository: IAPRepository
    @Inject lateinit var tdPrefs: TdPrefs
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var userPrefs: UserPrefs

    private var _binding: DialogPremiumBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity, so the connection state, billing wrapper and purchases flow
     * belong to the activity, not to this dialog.
     */
    private val billingViewModel: BillingViewModel by activityViewModels()
    private val subs = CompositeDisposable()
    private lateinit var premiumItemsAdapter: PremiumItemsAdapter

    /**
     * Holds one plan per distinct product id; showPlans fills each item's pricingPhase in place.
     */
    private val products = mutableListOf<PremiumFeatureProduct>()
    private var productDetails: ProductDetails? = null
    private var selectedTag: String? = null

    /** The plan whose purchase is under way; purchases seen before the user buys are left alone. */
    private var purchaseTag: String? = null

    /**
     * Opens the paywall for a locked feature; the feature type is its fragment tag.
     */
    fun show(manager: FragmentManager, premiumFeatureTypes: PremiumFeatureTypes) {
        // Arguments are set before show so that onViewCreated can read them. The feature value
        // also serves as the fragment tag.
        arguments = bundleOf(PREMIUM_FEATURE_TYPE to premiumFeatureTypes.value)
        show(manager, premiumFeatureTypes.value)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogPremiumBinding.inflate(inflater, container, false)
        // Fills the lateinit fields before onViewCreated reads them; reading one earlier throws
        // UninitializedPropertyAccessException.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = binding.root.context

        // A missing or unrecognised feature value logs nothing.
        arguments?.getString(PREMIUM_FEATURE_TYPE)?.let { value ->
            PremiumFeatureTypes.values().firstOrNull { it.value == value }?.let { analytics.logPremiumBlockerShown(it) }
        }

        binding.title.setText(R.string.premium)
        binding.premiumTitle.setText(R.string.premium_page_title)
        binding.premiumDesc.text = ""

        premiumItemsAdapter = PremiumItemsAdapter(tdPrefs, userPrefs, this)
        binding.premiumProductsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.premiumProductsList.adapter = premiumItemsAdapter

        // Only a subscriber has a subscription to manage.
        binding.manageSubs.visibility = if (userPrefs.userPremium.isPremium()) View.VISIBLE else View.GONE
        binding.manageSubs.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions?package=${context.packageName}")
            // If no activity handles the intent, startActivity throws, and the exception is only
            // printed.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.termsOfService.setOnClickListener {
            // With no URL in remote config the click does nothing; the privacy link below works
            // the same way.
            tdPrefs.remoteConfigData["terms_url"]?.let {
                startActivity(WebViewActivity.newInstance(context, getString(R.string.terms_of_service), it))
            }
        }

        binding.privacyPolicy.setOnClickListener {
            tdPrefs.remoteConfigData["policy_url"]?.let {
                startActivity(WebViewActivity.newInstance(context, getString(R.string.privacy_policy), it))
            }
        }

        binding.closeBtn.setOnClickListener { dismiss() }

        binding.continueBtn.setOnClickListener {
            analytics.logSubscribeButtonSelection()
            buySelectedPlan()
        }

        // The disposable joins subs, so a late reply never touches a destroyed view. States other
        // than Success and Error are ignored.
        premiumRepository.requestPremiumFeatures()
            .subscribe(object : SimpleObserver<PremiumRepository.PremiumData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: PremiumRepository.PremiumData) {
                    when (t.state) {
                        BaseResponse.State.Success -> showFeatures(t.data.premiumFeatures)
                        BaseResponse.State.Error -> binding.premiumDesc.setText(R.string.request_error)
                        else -> {}
                    }
                }
            })

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces productDetails and re-prices the plans. Collection ends with
            // the view's lifecycle, as does the purchases collector below.
            BillingRepository(billingViewModel.billingWrapper).premiumProductDetails.collect {
                productDetails = it
                showPlans()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            billingViewModel.purchases.collect { purchases ->
                val tag = purchaseTag ?: return@collect
                // Acts only after a billing flow was launched from this dialog, and only on the
                // first unacknowledged purchase. For example, with [acknowledged A, new B] and
                // purchaseTag set, B is handled.
                purchases.firstOrNull { !it.isAcknowledged }?.let { onPurchased(it, tag) }
            }
        }
    }

    private fun showFeatures(features: List<PremiumFeature>) {
        binding.premiumDesc.text = features.filter { !it.comingSoon }
            .joinToString("\n") { "${it.title}: ${it.description}" }
        products.clear()
        // Coming-soon features still contribute plans. distinctBy keeps the first product per id,
        // so products p1, p2 and p2, p3 give p1, p2, p3.
        products.addAll(features.flatMap { it.premiumFeatureProducts }.distinctBy { it.productId })
        showPlans()
    }

    /**
     * A plan is a base plan of the store's premium subscription; its id is the plan's product id.
     * Plans the store has not priced are not listed.
     */
    private fun subscriptionOffer(productId: String?): ProductDetails.SubscriptionOfferDetails? =
        productDetails?.subscriptionOfferDetails?.firstOrNull { it.basePlanId == productId && it.offerId == null }

    private fun showPlans() {
        // Called from both data paths, so whichever arrives second fills the list. Before features
        // arrive there is nothing to price.
        if (products.isEmpty()) return
        // Takes the last pricing phase of the plan's base offer. With no details yet, or no base
        // plan matching the id, pricingPhase becomes null.
        products.forEach { product ->
            product.pricingPhase = subscriptionOffer(product.productId)?.pricingPhases?.pricingPhaseList?.lastOrNull()
        }
        premiumItemsAdapter.setData(products)
    }

    override fun onPremiumItemSelected(tag: String) {
        selectedTag = tag
    }

    private fun buySelectedPlan() {
        val details = productDetails
        // != true rejects both false and a state that has not been set yet.
        if (billingViewModel.billingConnectionState.value != true || details == null) {
            Toast.makeText(requireContext(), R.string.purchase_not_available, Toast.LENGTH_SHORT).show()
            return
        }
        val tag = selectedTag
        val offer = subscriptionOffer(tag)
        // A plan the store has not priced also lands here, because its offer lookup returns null.
        if (tag == null || offer == null) {
            Toast.makeText(requireContext(), R.string.select_premium_plan, Toast.LENGTH_SHORT).show()
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offer.offerToken)
                        .build()
                )
            )
            .build()
        val result = billingViewModel.billingWrapper.launchBillingFlow(requireActivity(), params)
        // OK means only that the purchase screen opened. The purchase arrives later through the
        // purchases flow, which purchaseTag now unlocks.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            purchaseTag = tag
        } else {
            Toast.makeText(requireContext(), R.string.purchase_not_available, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A guest signs in first, and the purchase is checked once home opens; a registered user's
     * purchase is checked here.
     */
    private fun onPurchased(purchase: Purchase, tag: String) {
        // Cleared first so that later emissions of the same unacknowledged purchase do not
        // validate it twice.
        purchaseTag = null
        // Stored for both branches, including the guest who leaves for sign-in.
        userPrefs.premiumTag = tag
        if (userPrefs.userTier == UserPrefs.UserTier.guest) {
            startActivity(
                Intent(requireContext(), SignInOptionsActivity::class.java)
                    .putExtra(SignInOptionsActivity.SIGN_IN_TYPE, SignInOptionsActivity.SignInType.Premium)
            )
            dismiss()
            return
        }
        iapRepository.validateReceipt(purchase, tag)
            .subscribe(object : SimpleObserver<IAPRepository.IAPRepositoryData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: IAPRepository.IAPRepositoryData) {
                    when (t.state) {
                        BaseResponse.State.Success -> {
                            // Acknowledged only after the server accepts the receipt.
                            billingViewModel.billingWrapper.acknowledgePurchases(purchase)
                            PurchaseConfirmationDialog().show(parentFragmentManager, PurchaseConfirmationDialog.tag)
                            dismiss()
                        }
                        // On error the purchase stays unacknowledged and, because purchaseTag is
                        // null, is not retried here.
                        BaseResponse.State.Error -> Toast.makeText(
                            requireContext(), R.string.purchase_validation_error, Toast.LENGTH_SHORT
                        ).show()
                        else -> {}
                    }
                }
            })
    }

    override fun onDestroyView() {
        // Rx work stops before the binding is dropped, so no onNext writes to a view that is gone.
        subs.clear()
        super.onDestroyView()
        _binding = null
    }
}
