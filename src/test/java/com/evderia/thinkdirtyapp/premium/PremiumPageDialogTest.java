/*
 * Signs in against the local backend, taps the locked ingredient tab on the search screen, and
 * checks the premium dialog it shows. The dialog's description is filled in asynchronously and its
 * plan list only once store details exist, so both are polled with runUntil. storePrices places
 * those details straight into the billing wrapper's state flow, reached through the activity's
 * BillingViewModel, in the form Play Billing would deliver them. Each test starts with
 * AppStart.backend and ends with stop.
 */
package com.evderia.thinkdirtyapp.premium;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.billing.BillingClientWrapper;
import com.evderia.thinkdirtyapp.home.AppStart;
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes;
import com.evderia.thinkdirtyapp.model.viewmodels.billing.BillingViewModel;
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog;
import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching by ingredients is a premium feature: the search screen's ingredient tab is locked. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPageDialogTest {
    /**
     * The paywall is looked up by the feature's value, which serves as its fragment tag.
     */
    private static final String TAG = PremiumFeatureTypes.SearchByIngredients.getValue();

    @Before
    public void setUp() {
        AppStart.backend();
    }

    @After
    public void tearDown() {
        AppStart.stop();
    }

    @Test
    public void aLockedFeatureOpensThePaywallWithItsPlansAndBuyingIsNotAvailable() throws Exception {
        // The intent it returns is not used; the test only needs a signed-in session.
        AppStart.signIn("sam_clean", "cleanbeauty1");
        ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        search.findViewById(R.id.ingredientLayout).performClick();
        // The wait's result is not checked here; the next lines fail if the dialog is still
        // missing.
        AppStart.runUntil(() -> search.getSupportFragmentManager().findFragmentByTag(TAG) != null, 2000);

        Fragment paywall = search.getSupportFragmentManager().findFragmentByTag(TAG);
        assertTrue(paywall instanceof PremiumPageDialog);
        TextView features = paywall.requireView().findViewById(R.id.premiumDesc);
        // The description arrives after the dialog appears, so it is polled for up to 5 seconds.
        assertTrue(AppStart.runUntil(() -> features.getText().toString().contains("Search by ingredients"), 5000));
        assertTrue(features.getText().toString().contains("Unlock all categories"));

        // The server's plans are listed once the store has priced them (the test stands in for its answer).
        storePrices(search);
        RecyclerView plans = paywall.requireView().findViewById(R.id.premium_products_list);
        // Two rows are expected, one for each base plan in storePrices.
        assertTrue(AppStart.runUntil(() -> plans.getChildCount() == 2, 2000));
        assertEquals("Yearly", ((TextView) plans.getChildAt(1).findViewById(R.id.premiumOptionTitle)).getText().toString());
        // The shown price joins the currency code and the store's formatted price, for example USD
        // and $29.99 giving "USD $29.99".
        assertEquals("USD $29.99", ((TextView) plans.getChildAt(1).findViewById(R.id.premiumOptionPrice)).getText().toString());

        paywall.requireView().findViewById(R.id.continue_btn).performClick();
        // Reads the most recent toast shown after the continue tap.
        assertEquals("Purchases are not available right now", ShadowToast.getTextOfLatestToast());
    }

    /** The store's details of the premium subscription, as Play Billing hands them to the app's billing client. */
    @SuppressWarnings("unchecked")
    private static void storePrices(FragmentActivity activity) throws Exception {
        // ProductDetails has no public constructor, so its constructor that takes a JSON string is
        // opened through reflection.
        Constructor<ProductDetails> json = ProductDetails.class.getDeclaredConstructor(String.class);
        json.setAccessible(true);
        // Play Billing gives prices in micros, one millionth of the currency unit, so 4990000 is
        // 4.99 and 29990000 is 29.99; P1M and P1Y are ISO 8601 periods of one month and one year.
        ProductDetails details = json.newInstance("{productId: 'unlock_locked_categories', type: 'subs', title: 'Premium', subscriptionOfferDetails: ["
                + "{basePlanId: 'premium-monthly', offerIdToken: 't1', pricingPhases: [{priceAmountMicros: 4990000, priceCurrencyCode: 'USD', formattedPrice: '$4.99', billingPeriod: 'P1M'}]},"
                + "{basePlanId: 'premium-yearly', offerIdToken: 't2', pricingPhases: [{priceAmountMicros: 29990000, priceCurrencyCode: 'USD', formattedPrice: '$29.99', billingPeriod: 'P1Y'}]}]}");
        Field products = BillingClientWrapper.class.getDeclaredField("_productWithProductDetails");
        products.setAccessible(true);
        // ViewModelProvider on the activity returns the BillingViewModel already held in that
        // activity's store when one exists, so the wrapper reached here belongs to that activity.
        BillingClientWrapper store = new ViewModelProvider(activity).get(BillingViewModel.class).getBillingWrapper();
        ((MutableStateFlow<Map<String, ProductDetails>>) products.get(store)).setValue(Collections.singletonMap(details.getProductId(), details));
    }
}
