package com.evderia.thinkdirtyapp.premium;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.home.AppStart;
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes;
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog;
import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Searching by ingredients is a premium feature: the search screen's ingredient tab is locked. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPageDialogTest {
    private static final String TAG = PremiumFeatureTypes.SearchByIngredients.getValue();

    @Before
    public void backend() {
        AppStart.backend();
    }

    @Test
    public void aLockedFeatureOpensThePaywallWithItsPlansAndBuyingIsNotAvailable() throws Exception {
        Screens.signIn("sam_clean", "cleanbeauty1");
        ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        search.findViewById(R.id.ingredientLayout).performClick();
        AppStart.runUntil(() -> search.getSupportFragmentManager().findFragmentByTag(TAG) != null, 2000);

        Fragment paywall = search.getSupportFragmentManager().findFragmentByTag(TAG);
        assertTrue(paywall instanceof PremiumPageDialog);
        TextView plans = paywall.requireView().findViewById(R.id.premiumDesc);
        assertTrue(AppStart.runUntil(() -> plans.getText().toString().contains("Search by ingredients"), 5000));
        assertTrue(plans.getText().toString().contains("Unlock all categories"));

        paywall.requireView().findViewById(R.id.continue_btn).performClick();
        assertEquals("Purchases are not available right now", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseSetByTheTestUnlocksTheFeature() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.setPremium("mira@example.com", true);
        try {
            Screens.signIn("mira", "mira-pass-01");
            ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
            search.findViewById(R.id.ingredientLayout).performClick();
            AppStart.runUntil(() -> false, 300);
            assertNull(search.getSupportFragmentManager().findFragmentByTag(TAG));
        } finally {
            backend.setPremium("mira@example.com", false);
        }
    }
}
