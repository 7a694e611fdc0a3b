/*
 * Drives the product submission screen end to end under Robolectric, against the BackendServer
 * that AppStart provides. The first test opens the screen with a barcode extra and submits with no
 * product name, then checks that the name field shows an error and that no submit request was
 * recorded. It then supplies a front photo by writing a JPEG into the file the camera screen was
 * handed and returning RESULT_OK. After naming the product it submits again and checks the submit
 * POST, the photo PUT and the history's submitted tab. The second test checks that recreating the
 * activity drops the open image source dialog.
 */
package com.evderia.thinkdirtyapp.premium;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.home.AppStart;
import com.evderia.thinkdirtyapp.ui.dialogs.image_source.ImageSourceDialog;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
import com.evderia.thinkdirtyapp.ui.scanner.CameraActivity;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmissionSuccessActivity;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo's preview decodes it
public class SubmitProductActivityTest {
    /**
     * The request line as backend.requests() records it, method then path. It is matched with
     * contains, so it must equal the recorded entry exactly.
     */
    private static final String SUBMIT = "POST /api/v1/user_submissions";

    @After
    public void tearDown() {
        // JUnit runs this after each test, whether it passed or failed, so no app state or server
        // is carried into the next test.
        AppStart.stop();
    }

    @Test
    public void aNamelessProductIsRefusedAndANamedOneWithItsPhotoReachesTheServerAndHistory() throws Exception {
        BackendServer backend = AppStart.backend();
        Intent home = AppStart.signIn("janedoe", "password123");
        // The barcode extra is what fills the UPC field checked two lines below.
        Intent intent = new Intent(AppStart.app(), SubmitProductActivity.class).putExtra("unknown_barcode", "0860004123457");
        SubmitProductActivity screen = Robolectric.buildActivity(SubmitProductActivity.class, intent).setup().get();
        EditText name = screen.findViewById(R.id.submitEditTextProduct);
        assertEquals("0860004123457", ((TextView) screen.findViewById(R.id.submitEditTextUPC)).getText().toString());
        ((TextView) screen.findViewById(R.id.submitEditTextBrand)).setText("Oak & Ember");

        // Only the brand is filled here, so this submit has an empty name and should be refused.
        shadowOf(screen).clickMenuItem(R.id.action_submit_product);
        // The condition never holds, so this waits out its full limit. That gives a wrongly sent
        // request time to show up before the check that none was made.
        AppStart.runUntil(() -> false, 300);
        assertNotNull(name.getError());
        assertFalse(backend.requests().contains(SUBMIT));

        // The front photo, taken by the camera screen into the file it was handed.
        screen.selection(ImageSourceDialog.Selection.Camera);
        // The camera intent is needed for its IMAGE_OUTPUT_URI extra, the file the screen expects
        // the photo in.
        Intent camera = AppStart.nextStarted(CameraActivity.class, 2000);
        try (OutputStream photo = new FileOutputStream(Uri.parse(camera.getStringExtra(CameraActivity.IMAGE_OUTPUT_URI)).getPath())) {
            // A 4×4 ARGB bitmap compressed as JPEG at quality 90 gives a real, decodable image,
            // which the native graphics mode above needs to draw the preview.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // The result carries no data Intent, so whatever photo the screen uses has to come from
        // the file written above.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);

        name.setText("Cedar Body Wash");
        shadowOf(screen).clickMenuItem(R.id.action_submit_product);
        assertNotNull(AppStart.nextStarted(SubmissionSuccessActivity.class, 5000));
        assertTrue(backend.requests().contains(SUBMIT));
        // The upload path must end in the barcode, an underscore, digits, then _front.jpg. For
        // example, "PUT /b/user_submissions/0860004123457_42_front.jpg" matches.
        assertTrue(backend.requests().stream().anyMatch(r -> r.matches("PUT /.+/user_submissions/0860004123457_\\d+_front\\.jpg")));

        // History's submitted products list it.
        HomeActivity history = AppStart.show(home);
        history.findViewById(R.id.history).performClick();
        // Settling after the history click lets the fragment with the submitted tab appear before
        // that tab is clicked.
        AppStart.settle();
        history.findViewById(R.id.products_submitted).performClick();
        View shown = history.findViewById(R.id.fragment_container);
        // The list is waited on rather than read once, since its rows may arrive after the click
        // returns.
        AppStart.waitFor("the submitted product", () -> AppStart.texts(shown).contains("Cedar Body Wash"));
        assertTrue(AppStart.texts(shown).contains("0860004123457")); // the code as sent, its leading zero kept
    }

    /** A rotation while the photo source dialog shows closes it. */
    @Test
    public void aRotationWithThePhotoSourceDialogOpenClosesIt() throws Exception {
        AppStart.backend();
        ActivityController<SubmitProductActivity> controller = Robolectric.buildActivity(SubmitProductActivity.class).setup();
        controller.get().findViewById(R.id.selectFrontImageLayout).performClick();
        AppStart.settle();
        assertNotNull(AppStart.dialog(controller.get(), ImageSourceDialog.Companion.getTag()));

        // recreate() destroys the activity and builds a new one from its saved state, as a
        // rotation does.
        controller.recreate();
        AppStart.settle();
        // A null lookup means the dialog was not restored into the new activity.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(ImageSourceDialog.Companion.getTag()));
    }
}
