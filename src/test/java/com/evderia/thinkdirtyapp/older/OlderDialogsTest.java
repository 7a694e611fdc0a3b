package com.evderia.thinkdirtyapp.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogPurchaseConfirmation;
import com.evderia.thinkdirtyapp.dialogs.DialogConfirmEmailVerification;
import com.evderia.thinkdirtyapp.dialogs.DialogInfoMessage;
import com.evderia.thinkdirtyapp.dialogs.DialogList;
import com.evderia.thinkdirtyapp.dialogs.DialogRateLike;
import com.evderia.thinkdirtyapp.dialogs.SortReviewsDialog;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The older dialogs that came into the build, shown as their callers show them. */
@RunWith(RobolectricTestRunner.class)
public class OlderDialogsTest {
    private AppCompatActivity host;
    private UserPrefs userPrefs;

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        userPrefs = new UserPrefs(RuntimeEnvironment.getApplication()
                .getSharedPreferences("evdeRiaUser", Context.MODE_PRIVATE));
    }

    private View show(DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    @Test
    public void rateLikeDismissIsRememberedAndRemindIsNot() {
        show(new DialogRateLike()).findViewById(R.id.remind).performClick();
        assertFalse(userPrefs.hasDismissedReview());

        DialogRateLike dialog = new DialogRateLike();
        show(dialog).findViewById(R.id.dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(userPrefs.hasDismissedReview());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void sortReviewsStoresTheCheckedOrderAndTellsTheListener() {
        userPrefs.setReviewsSortPref("");
        List<String> sorted = new ArrayList<>();
        View view = show(new SortReviewsDialog(userPrefs, () -> sorted.add(userPrefs.getReviewsSortByPref())));
        assertTrue(((android.widget.RadioButton) view.findViewById(R.id.newest)).isChecked());

        view.findViewById(R.id.oldest).performClick();
        view.findViewById(R.id.submit).performClick();
        assertEquals(List.of("oldest_first"), sorted);
    }

    @Test
    public void listNameIsTrimmedAndReservedNamesAreRefused() {
        List<String> created = new ArrayList<>();
        TextView name = show(new DialogList(created::add)).findViewById(R.id.list_name);
        name.setText("Dirty Products");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(created.isEmpty());

        name.setText("  Travel kit ");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(List.of("Travel kit"), created);
    }

    @Test
    public void purchaseConfirmationForAGuestHidesRenewalAndTellsTheListenerOnDone() {
        List<String> dismissed = new ArrayList<>();
        View sheet = show(new BottomSheetDialogPurchaseConfirmation(host, () -> dismissed.add("done")));
        assertEquals(View.GONE, sheet.findViewById(R.id.renewal_layout).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.manage_subs).getVisibility());
        assertEquals(host.getString(R.string.purchase_confirmed_guest_title),
                ((TextView) sheet.findViewById(R.id.message_title)).getText().toString());

        sheet.findViewById(R.id.doneBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("done"), dismissed);
    }

    @Test
    public void infoAndEmailDialogsShowTheirTexts() {
        View info = show(new DialogInfoMessage("Boxes ship monthly", ""));
        assertEquals("Boxes ship monthly", ((TextView) info.findViewById(R.id.beautyBoxDetailCopy)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.beautyBoxTitle).getVisibility());

        View email = show(new DialogConfirmEmailVerification(5, "ann@example.com"));
        assertEquals("If you have not received a code, a new one will be sent within 5 mins to ",
                ((TextView) email.findViewById(R.id.remaining_time_text)).getText().toString());
        assertEquals("ann@example.com", ((TextView) email.findViewById(R.id.email_text)).getText().toString());
    }
}
