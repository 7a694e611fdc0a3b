/*
 * Shows a non-cancelable bottom sheet that confirms a subscription purchase, with one of two
 * layouts chosen by whether a next-renewal text was given. With a renewal text, the sheet shows
 * that text and offers a button to the store's subscription page. Without one, it hides the
 * renewal area and the subscription button and switches to guest wording. onCreateView injects
 * TdPrefs, which the terms link later reads remote config from. Done closes the sheet, and
 * onDismiss then notifies the caller's listener.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evderia.thinkdirtyapp.WebViewActivity;
import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.BottomSheetPremiumAccessConfirmationBinding;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

public class BottomSheetDialogPurchaseConfirmation extends BottomSheetDialogFragment {

    /**
     * Fixed tag string for showing and finding this sheet in a fragment manager.
     */
    public static final String TAG = "premium_confirmation_tag";

    @Inject
    TdPrefs tdPrefs;

    public interface PremiumAccessConfirmationListener {
        void onDismiss();
    }

    /**
     * Context supplied by the caller; it is used for injection, the package name and the web view
     * intent in place of the fragment's own context.
     */
    private final Context context;
    private BottomSheetPremiumAccessConfirmationBinding binding;

    /**
     * Null or empty text hides the renewal line, but only null also switches the sheet to the
     * guest layout.
     */
    private String nextRenewal;
    private final PremiumAccessConfirmationListener listener;

    public BottomSheetDialogPurchaseConfirmation(
            Context context,
            String nextRenewal,
            PremiumAccessConfirmationListener listener) {
        this.context = context;
        this.nextRenewal = nextRenewal;
        this.listener = listener;
    }

    /**
     * Guest variant: nextRenewal keeps its default null, which selects the guest wording in
     * onCreateView.
     */
    public BottomSheetDialogPurchaseConfirmation(
            Context context,
            PremiumAccessConfirmationListener listener) {
        this.context = context;
        // next renewal will be null, which it'll have to be handled in the bottom sheet.
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = BottomSheetPremiumAccessConfirmationBinding.inflate(inflater, container, false);
        final View root = binding.getRoot();

        // Fills tdPrefs, which the terms click handler reads, so this must run before any click
        // can arrive.
        ApplicationEvdeRia.getApp(context).getEnvironmentSubComponent().inject(this);
        // The renewal line is hidden by default and shown only for non-empty text. For example, an
        // empty string keeps it hidden, but because it is not null the non-guest layout stays.
        binding.subscriptionRenewal.setVisibility(View.GONE);
        if (!StringUtil.isNullOrEmpty(nextRenewal)) {
            binding.subscriptionRenewal.setText(nextRenewal);
            binding.subscriptionRenewal.setVisibility(View.VISIBLE);
        }
        binding.manageSubs.setOnClickListener(view -> {
            // Builds the subscription page link from this app's package name so that the store
            // opens this app's entry.
            final String packageName = context.getPackageName();
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions?package=" + packageName));
            // Any failure to start the activity, such as no app handling the link, is only logged,
            // and the sheet stays open.
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The terms URL comes from remote config under "terms_url".
        binding.termsOfService.setOnClickListener(view -> startActivity(WebViewActivity.Companion.newInstance(
                context,
                getString(R.string.terms_of_service),
                tdPrefs.getRemoteConfigData().get("terms_url"))));

        // Done only dismisses, even in the guest layout where its label changes; the caller learns
        // of it through onDismiss.
        binding.doneBtn.setOnClickListener(view -> dismiss());

        // without a renewal date the purchase is shown as a guest purchase
        if (nextRenewal == null) {
            binding.renewalLayout.setVisibility(View.GONE);
            binding.manageSubs.setVisibility(View.GONE);
            binding.messageTitle.setText(getString(R.string.purchase_confirmed_guest_title));
            binding.messageBody.setText(getString(R.string.purchase_confirmed_guest_message));
            binding.doneBtn.setText(getString(R.string.signInActivity));
        }

        // Back presses and outside taps don't close the sheet, so its buttons are the way out.
        setCancelable(false);
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class finishes dismissing, and calls the listener on every dismissal
        // whatever caused it.
        listener.onDismiss();
    }

    @Override
    public void onDestroyView () {
        // Drops the binding so the fragment keeps no reference to the destroyed views.
        binding = null;
        super.onDestroyView();
    }

}
