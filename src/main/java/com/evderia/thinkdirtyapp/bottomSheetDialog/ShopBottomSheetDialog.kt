/*
 * Shows a bottom sheet of shop links for one product and opens the chosen link in another app.
 * onViewCreated takes the product's own affiliate links, adds optional store search links built
 * from the product name, and hands the combined list to an adapter that calls back
 * onAffiliateLinkSelected. On a selection, a user activity may be logged through the repository
 * before the view intent starts and the sheet closes. The services are injected in onCreateView,
 * so they can be used from onViewCreated onward.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.shop.AffiliateLinksAdapter
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.databinding.BottomSheetShopBinding
import com.evderia.thinkdirtyapp.model.rest.products.ActiveAffiliateLink
import com.evderia.thinkdirtyapp.model.rest.users.UserActivity
import com.evderia.thinkdirtyapp.model.rest.users.UserActivityParams
import com.evderia.thinkdirtyapp.model.view.shop.ShopVM
import com.evderia.thinkdirtyapp.repositories.activities.ActivitiesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.Disposable
import okhttp3.HttpUrl
import javax.inject.Inject

/**
 * The view model arrives through the constructor, so it is not restored if the system recreates
 * the fragment; the sheet then has no product and shows no links.
 */
class ShopBottomSheetDialog(private val shopVM: ShopVM) : BottomSheetDialogFragment(),
    AffiliateLinksAdapter.AffiliateLinksListener {

    /**
     * Used by the framework when it re-creates the sheet.
     */
    constructor() : this(ShopVM(0, "", "", emptyList()))

    companion object {
        val tag: String = ShopBottomSheetDialog::class.java.simpleName
        // Query parameter names shared by the three base search URLs and by the search term added
        // to each link.
        private const val QUERY_PARAM_IE = "ie"
        private const val QUERY_PARAM_TAG = "tag"
        private const val QUERY_PARAM_KEYWORDS = "keywords"
    }

    @Inject
    lateinit var activitiesRepository: ActivitiesRepository

    @Inject
    lateinit var tdRequests: TDRequests

    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * This is the list handed to the adapter: it is filled from the view model in onViewCreated,
     * and then any enabled store links are appended.
     */
    private val affiliateLinks: MutableList<ActiveAffiliateLink> = ArrayList()
    /**
     * Read once when the object is built, so the no-argument constructor gives an empty search
     * term.
     */
    private val productName: String = shopVM.name
    /**
     * Base search URL with encoding and tag parameters but no search term; each link is built from
     * newBuilder, so this base value is never changed.
     */
    private val usAmazonUrl: HttpUrl = HttpUrl.Builder()
        .scheme("https")
        .host("amazon.com")
        .addPathSegment("gp")
        .addPathSegment("search")
        .addQueryParameter(QUERY_PARAM_IE, "UTF8")
        .addQueryParameter(QUERY_PARAM_TAG, "YOUR_US_ASSOCIATE_TAG")
        .build()
    private val caAmazonUrl: HttpUrl = HttpUrl.Builder()
        .scheme("https")
        .host("amazon.ca")
        .addPathSegment("gp")
        .addPathSegment("search")
        .addQueryParameter(QUERY_PARAM_IE, "UTF8")
        .addQueryParameter(QUERY_PARAM_TAG, "YOUR_CA_ASSOCIATE_TAG")
        .build()
    private val ukAmazonUrl: HttpUrl = HttpUrl.Builder()
        .scheme("https")
        .host("amazon.co.uk")
        .addPathSegment("gp")
        .addPathSegment("search")
        .addQueryParameter(QUERY_PARAM_IE, "UTF8")
        .addQueryParameter(QUERY_PARAM_TAG, "YOUR_UK_ASSOCIATE_TAG")
        .build()

    private var _binding: BottomSheetShopBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetShopBinding.inflate(
            inflater,
            container,
            false
        )
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activeAffiliateLinks = shopVM.activeAffiliateLinks
        // Only a non-empty list replaces the current content; a null or empty list leaves whatever
        // the list already holds.
        if (!activeAffiliateLinks.isNullOrEmpty()) {
            affiliateLinks.clear()
            affiliateLinks.addAll(activeAffiliateLinks)
        }

        // Each enabled flag appends one store link after the product's own links, in the order US,
        // CA, UK, so these store links appear last in the list.
        if (shopVM.showAmazonAffiliate) {

            // The product name goes in as the keywords parameter after ie and tag; for a name such
            // as Rose Oil, HttpUrl percent-encodes the space.
            affiliateLinks.add(
                setAffiliateLink(
                    usAmazonUrl.newBuilder()
                        .addQueryParameter(QUERY_PARAM_KEYWORDS, productName).build(),
                    getString(R.string.us_amazon)
                )
            )

        }

        if (shopVM.showAmazonCaAffiliate) {

            affiliateLinks.add(
                setAffiliateLink(
                    caAmazonUrl.newBuilder()
                        .addQueryParameter(QUERY_PARAM_KEYWORDS, productName).build(),
                    getString(R.string.ca_amazon)
                )
            )

        }

        if (shopVM.showAmazonGbAffiliate) {

            affiliateLinks.add(
                setAffiliateLink(
                    ukAmazonUrl.newBuilder()
                        .addQueryParameter(QUERY_PARAM_KEYWORDS, productName).build(),
                    getString(R.string.uk_amazon)
                )
            )

        }

        // The adapter gets this fragment as its listener, so a tapped row comes back through
        // onAffiliateLinkSelected.
        val affiliateLinksAdapter = AffiliateLinksAdapter(this)
        val layoutManager = LinearLayoutManager(context)
        binding.affiliateLinksList.layoutManager = layoutManager
        binding.affiliateLinksList.adapter = affiliateLinksAdapter
        binding.affiliateLinksList.addItemDecoration(
            RecyclerViewUtils.createDividerItemDecoration(
                requireContext(),
                layoutManager, R.color.list_divider_profile
            )
        )
        affiliateLinksAdapter.setData(affiliateLinks)

    }

    /**
     * Pairs a built URL with its display name; the URL is stored in its string form.
     */
    private fun setAffiliateLink(activeAffiliateLink: HttpUrl, affiliateName: String): ActiveAffiliateLink {
        return ActiveAffiliateLink(affiliateName, activeAffiliateLink.toString())
    }

    override fun onAffiliateLinkSelected(activeAffiliateLink: ActiveAffiliateLink) {

        // Logging is skipped for fake users and for products of type in_kind_product; in both
        // cases the link still opens.
        if (!userPrefs.isFakeUser && shopVM.productType != "in_kind_product") {
            val userActivityParams = UserActivityParams(shopVM.id, getString(R.string.clicked_shop_button))
            val userActivity = UserActivity(userActivityParams)
            // Subscribing starts the log request before startActivity and dismiss run.
            activitiesRepository.logUserActivity(userActivity).subscribe(object :
                SimpleCompletableObserver() {
                override fun onSubscribe(d: Disposable) {
                    // Not kept: the request must outlive the sheet, which closes right after this.
                }
            })
        }

        // ACTION_VIEW with the parsed URL lets the system choose an app to handle it;
        // startActivity throws ActivityNotFoundException if no app can.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activeAffiliateLink.url))
        startActivity(intent)
        // The sheet closes only after the intent has been started.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear the repository and drop the binding; a click's log request is left to finish.
        activitiesRepository.clear()
        _binding = null
    }

}
