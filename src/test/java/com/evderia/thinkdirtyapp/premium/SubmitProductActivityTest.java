package com.evderia.thinkdirtyapp.premium;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.home.AppStart;
import com.evderia.thinkdirtyapp.ui.history.SubmittedProductsFragment;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmissionSuccessActivity;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubmitProductActivityTest {
    private static final String SUBMIT = "POST /api/v1/user_submissions";

    @Before
    public void backend() {
        AppStart.backend();
    }

    @Test
    public void aNamelessProductIsRefusedAndANamedOneReachesTheServerAndHistory() throws Exception {
        BackendServer backend = AppStart.backend();
        Screens.signIn("janedoe", "password123");
        Intent intent = new Intent(AppStart.app(), SubmitProductActivity.class).putExtra("unknown_barcode", "4006381333931");
        SubmitProductActivity screen = Robolectric.buildActivity(SubmitProductActivity.class, intent).setup().get();
        EditText name = screen.findViewById(R.id.submitEditTextProduct);
        assertEquals("4006381333931", ((TextView) screen.findViewById(R.id.submitEditTextUPC)).getText().toString());
        ((TextView) screen.findViewById(R.id.submitEditTextBrand)).setText("Oak & Ember");

        shadowOf(screen).clickMenuItem(R.id.action_submit_product);
        AppStart.runUntil(() -> false, 300);
        assertNotNull(name.getError());
        assertFalse(backend.requests().contains(SUBMIT));

        name.setText("Cedar Body Wash");
        shadowOf(screen).clickMenuItem(R.id.action_submit_product);
        assertNotNull(AppStart.nextStarted(SubmissionSuccessActivity.class, 5000));
        assertTrue(backend.requests().contains(SUBMIT));

        // History's submitted products list it.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SubmittedProductsFragment()).commitNow();
        View root = host.get().findViewById(android.R.id.content);
        assertTrue(AppStart.runUntil(() -> shows(root, "Cedar Body Wash"), 5000));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
