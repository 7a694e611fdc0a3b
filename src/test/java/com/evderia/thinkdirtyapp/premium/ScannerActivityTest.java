package com.evderia.thinkdirtyapp.premium;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.home.AppStart;
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity;
import com.evderia.thinkdirtyapp.ui.product_not_found.ProductNotFoundActivity;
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

import java.lang.reflect.Proxy;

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
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        TextView feedback = scanner.findViewById(R.id.feedback);
        assertTrue(AppStart.runUntil(() -> feedback.getText().toString().equals(scanner.getString(R.string.no_camera)), 10000));
        scanner.onSuccess(barcode("850001234501"));

        Intent product = AppStart.nextStarted(ProductPageActivity.class, 5000);
        assertNotNull(product);
        assertEquals(1001L, product.getLongExtra(ProductPageActivity.PRODUCT_ID, -1));
    }

    @Test
    public void anUnknownBarcodeOpensNotFoundWhoseSubmitOpensTheSubmission() {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        scanner.onSuccess(barcode("4006381333931"));

        Intent notFound = AppStart.nextStarted(ProductNotFoundActivity.class, 5000);
        assertNotNull(notFound);
        ProductNotFoundActivity screen = Robolectric.buildActivity(ProductNotFoundActivity.class, notFound).setup().get();
        screen.findViewById(R.id.submit_btn).performClick();

        Intent submit = AppStart.nextStarted(SubmitProductActivity.class, 2000);
        assertNotNull(submit);
        assertEquals("4006381333931", submit.getStringExtra("unknown_barcode"));
    }
}
