/*
 * Shows the screen for a scanned barcode that had no match, and lets the user either send that
 * barcode back to the home screen or type a code and look it up again. A check tap sends the
 * trimmed code, if it has at least six characters, to the product repository and reacts to the
 * state of each emission. In-flight shows a progress dialog. Error dismisses it and shows a toast.
 * Success opens the product page and closes this screen, or shows a not-found dialog for the typed
 * code. Lookup subscriptions and the binding are released in onDestroy.
 */
package com.evderia.thinkdirtyapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.evderia.thinkdirtyapp.databinding.ActivityProductNotFoundBinding;
import com.evderia.thinkdirtyapp.dialogs.DialogProductNotFound;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.repositories.Product.V4_ProductRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.ui.home.ActivityHome;
import com.evderia.thinkdirtyapp.util.AndroidUtil;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ActivityProductNotFound extends AppCompatActivity {

    /**
     * Set in onCreate and nulled in onDestroy, so it is only valid between those two calls.
     */
    private ActivityProductNotFoundBinding binding;

    @Inject
    V4_ProductRepository productRepository;
    @Inject
    UserPrefs userPrefs;
    /**
     * Collects every lookup subscription, one per check tap, so onDestroy can dispose them all at
     * once.
     */
    CompositeDisposable subs = new CompositeDisposable();
    TdProgressDialog tdProgressDialog;
    /**
     * Read again inside the success branch when the result arrives, so the not-found dialog gets
     * the most recently checked code.
     */
    String verifyCode;
    /**
     * Stays null when the launching intent has no "scanned_barcode" extra.
     */
    private String barcode;

    DialogProductNotFound dialogProductNotFound;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductNotFoundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must run before either click handler runs, because both handlers use the
        // injected repository and prefs.
        ApplicationEvdeRia.getApp(ActivityProductNotFound.this).getEnvironmentSubComponent().inject(ActivityProductNotFound.this);
        // One dialog instance is reused for every show and dismiss during this screen's life.
        tdProgressDialog = new TdProgressDialog();

        setSupportActionBar(binding.toolbar);
        // The action bar is non-null here because the toolbar was installed on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(AndroidUtil.applyFont(getTitle(), ResourcesCompat.getFont(ActivityProductNotFound.this, R.font.gotham_bold)));
        // Stays hidden until a check is tapped with a code that is too short.
        binding.errorText.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent.hasExtra("scanned_barcode")) {
            barcode = intent.getStringExtra("scanned_barcode");
        }

        String upcText = "Barcode " + barcode + " was not found.";
        binding.productNotFoundUPC.setText(upcText);

        // CLEAR_TOP together with SINGLE_TOP makes Android reuse an existing ActivityHome in the
        // task and remove the activities above it, so the barcode arrives as a new intent instead
        // of stacking another home screen.
        binding.productNotFoundSubmit.setOnClickListener(view -> {
            Intent intent1 = new Intent(ActivityProductNotFound.this, ActivityHome.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent1.putExtra("scanned_barcode", barcode);
            startActivity(intent1);
        });

        binding.checkBarcode.setOnClickListener(view -> {
            // The error is hidden before each check so that a valid retry clears an earlier
            // warning.
            binding.errorText.setVisibility(View.GONE);
            verifyCode = binding.verifyCode.getText().toString().trim();

            // Length is counted after trimming: " 12345 " becomes 5 characters and shows the
            // error, while "123456" sends a request.
            if (verifyCode.length() >= 6) {
                productRepository.requestProductFromScan(verifyCode)
                        .subscribe(new SimpleObserver<V4_ProductRepository.UpcBarcodeData>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Keeping the disposable lets onDestroy stop callbacks that would
                                // otherwise touch dialogs and views after the screen is gone.
                                subs.add(d);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(V4_ProductRepository.UpcBarcodeData upcBarcodeData) {
                                super.onNext(upcBarcodeData);
                                // Each emission carries one state, and the switch handles each
                                // emission separately.
                                switch (upcBarcodeData.state) {
                                    case IN_FLIGHT:
                                        tdProgressDialog.show(getSupportFragmentManager(), TdProgressDialog.TAG);
                                        break;
                                    case ERROR:
                                        tdProgressDialog.dismiss();
                                        Toast.makeText(ActivityProductNotFound.this, R.string.request_error, Toast.LENGTH_SHORT).show();
                                        break;
                                    case SUCCESS:
                                        tdProgressDialog.dismiss();
                                        if (upcBarcodeData.data.getExists()) {
                                            V4_Product product = upcBarcodeData.data.getProduct();
                                            // The scan count goes up only when the typed code
                                            // matched a product.
                                            userPrefs.incrementScansCount();
                                            Intent intent = new Intent(ActivityProductNotFound.this, ActivityProductPage.class);
                                            intent.putExtra(ActivityProductPage.INTENT_PRODUCT_ID, product.getId());
                                            startActivity(intent);
                                            // Finishing means Back from the product page does not
                                            // return to this not-found screen.
                                            finish();
                                        } else {
                                            // The dialog is built with the typed code, not the
                                            // originally scanned barcode.
                                            dialogProductNotFound = new DialogProductNotFound(verifyCode);
                                            dialogProductNotFound.show(getSupportFragmentManager(), DialogProductNotFound.TAG);
                                        }

                                        break;
                                }
                            }
                        });
            } else {
                binding.errorText.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The up arrow closes this screen directly instead of navigating to a declared
                // parent.
                finish();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending lookups before the binding they write to is cleared.
        subs.clear();
        binding = null;
        super.onDestroy();
    }
}
