/*
 * Robolectric tests that give ScannerActivity a barcode through onSuccess, the way its analyzer
 * would, and then follow the intents it and the later screens start. The Barcode is built over a
 * dynamic proxy of BarcodeSource, so no camera frame is needed to make one. AppStart.backend()
 * runs before each test and AppStart.stop() after it, and each test signs in inside itself when it
 * needs a user. Robolectric does not launch started activities by itself. So each step takes the
 * intent from AppStart.nextStarted and builds or shows the next screen, which chains scan, product
 * page, badge and reviews.
 */
package com.evderia.thinkdirtyapp.premium;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.home.AppStart;
import com.evderia.thinkdirtyapp.ui.dialogs.badge.NewBadgeDialog;
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity;
import com.evderia.thinkdirtyapp.ui.product_not_found.ProductNotFoundActivity;
import com.evderia.thinkdirtyapp.ui.reviews.ProductReviewsActivity;
import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity;
import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan tab's screen, with the code handed to it as its analyzer hands one over. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @Before
    public void setUp() {
        AppStart.backend();
    }

    @After
    public void tearDown() {
        AppStart.stop();
    }

    /** A barcode as the analyzer reports it: only its raw value is read. */
    static Barcode barcode(String code) {
        // The handler answers getRawValue with the code, any method returning int with 0, and
        // every other method with null. A proxy method with a primitive int return type would
        // throw NullPointerException on null, and the 0 avoids that.
        BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[]{BarcodeSource.class},
                (proxy, method, args) -> method.getName().equals("getRawValue") ? code
                        : method.getReturnType() == int.class ? 0 : null);
        return new Barcode(source);
    }

    @Test
    public void aKnownBarcodeOpensItsProduct() {
        // With the camera allowed the screen starts CameraX, which finds no camera here and says so.
        shadowOf(AppStart.app()).grantPermissions(Manifest.permission.CAMERA);
        // setup() takes the activity through create, start and resume, so the camera start
        // described above has already begun here.
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        TextView feedback = scanner.findViewById(R.id.feedback);
        // Polls until the feedback text equals the no_camera string and fails the assertion after
        // 10000, so the barcode is handed over only after the failed camera start has shown its
        // message.
        assertTrue(AppStart.runUntil(() -> feedback.getText().toString().equals(scanner.getString(R.string.no_camera)), 10000));
        // This code must resolve to product 1001, as the assertion below checks.
        scanner.onSuccess(barcode("850001234501"));

        Intent product = AppStart.nextStarted(ProductPageActivity.class, 5000);
        assertNotNull(product);
        // With -1 as the default, a missing PRODUCT_ID extra fails the comparison instead of
        // matching.
        assertEquals(1001L, product.getLongExtra(ProductPageActivity.PRODUCT_ID, -1));
    }

    @Test
    public void anUnknownBarcodeOpensNotFoundWhoseSubmitOpensTheSubmission() {
        // Unlike the first test, no camera permission is granted and nothing is awaited before the
        // scan.
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        scanner.onSuccess(barcode("4006381333931"));

        // A code that resolves to no product sends the scanner to ProductNotFoundActivity instead
        // of the product page.
        Intent notFound = AppStart.nextStarted(ProductNotFoundActivity.class, 5000);
        assertNotNull(notFound);
        // The not-found screen is built from the same intent the scanner started, so it reads the
        // extras the scan produced.
        ProductNotFoundActivity screen = Robolectric.buildActivity(ProductNotFoundActivity.class, notFound).setup().get();
        screen.findViewById(R.id.submit_btn).performClick();

        Intent submit = AppStart.nextStarted(SubmitProductActivity.class, 2000);
        assertNotNull(submit);
        // The digits reach the submission screen unchanged, as a string extra named
        // unknown_barcode, after passing through both screens.
        assertEquals("4006381333931", submit.getStringExtra("unknown_barcode"));
    }

    /** The product page a scan of the code opens, shown. */
    private static ProductPageActivity scan(String code) throws Exception {
        // Builds and resumes a fresh scanner, hands it the code, then shows the product page from
        // the intent the scan started, so callers get a live page to click through.
        Robolectric.buildActivity(ScannerActivity.class).setup().get().onSuccess(barcode(code));
        return AppStart.show(AppStart.nextStarted(ProductPageActivity.class, 5000));
    }

    @Test
    public void theBadgeAFirstScanEarnsShowsOnTheNextProductPage() throws Exception {
        // Sign-in comes first so that the scan below is made by this user.
        AppStart.signIn("janedoe", "password123");
        ProductPageActivity scanned = scan("036000111222");
        // The picks list is nested inside the product details list, so AppStart.find searches that
        // list for recommended_list.
        RecyclerView picks = (RecyclerView) AppStart.find(scanned.findViewById(R.id.product_details_list), R.id.recommended_list);
        // Clicks the first laid-out pick. With no children, getChildAt(0) returns null and this
        // call throws.
        picks.getChildAt(0).performClick();

        // The badge is expected on the page the pick opens, not on the scanned product's page.
        ProductPageActivity pick = AppStart.show(AppStart.nextStarted(ProductPageActivity.class, 5000));
        // Takes the first NewBadgeDialog attached to the pick's fragment manager. If there is
        // none, the test fails through AssertionError.
        NewBadgeDialog badge = (NewBadgeDialog) pick.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewBadgeDialog).findFirst().orElseThrow(AssertionError::new);
        assertTrue(String.join(" ", AppStart.texts(badge.requireView())).contains("First Scan"));
    }

    @Test
    public void theNewBadgeDialogOutlivesARotation() throws Exception {
        AppStart.signIn("janedoe", "password123");
        RecyclerView picks = (RecyclerView) AppStart.find(scan("036000111222").findViewById(R.id.product_details_list), R.id.recommended_list);
        picks.getChildAt(0).performClick();

        // Kept as a controller rather than an activity so the test can recreate it below.
        ActivityController<ProductPageActivity> pick = Robolectric.buildActivity(ProductPageActivity.class,
                AppStart.nextStarted(ProductPageActivity.class, 5000)).setup();
        // Lets pending work run so the badge dialog is attached before the rotation.
        AppStart.settle();
        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change does; pick.get() then returns the new instance.
        pick.recreate();
        AppStart.settle();
        assertTrue(pick.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewBadgeDialog));
    }

    @Test
    public void aScannedProductsReviewsPageOnPastTheFirstPage() throws Exception {
        AppStart.signIn("janedoe", "password123");
        ProductPageActivity page = scan("628000555101");
        // The view-more button also sits inside the details list, so it is found the same way as
        // the picks.
        AppStart.find(page.findViewById(R.id.product_details_list), R.id.view_more_reviews).performClick();

        ProductReviewsActivity reviews = AppStart.show(AppStart.nextStarted(ProductReviewsActivity.class, 5000));
        RecyclerView list = reviews.findViewById(R.id.reviews_list);
        // Scrolling to the end of the first page brings the second, whose one review joins the list.
        AppStart.row(list, list.getAdapter().getItemCount() - 1);
        // Re-reads the item count on each poll, because the count grows when the second page
        // arrives; gives up after 10000.
        assertTrue(AppStart.runUntil(() -> IntStream.range(0, list.getAdapter().getItemCount())
                .anyMatch(i -> AppStart.texts(AppStart.row(list, i)).contains("Too light for winter")), 10000));
    }
}
