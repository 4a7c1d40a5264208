/*
 * Shows a PayPal error bottom sheet whose message is picked from two flags. The caller sets the
 * flags on a new instance before showing it, onSaveInstanceState and onCreate carry them across
 * recreation, and onCreateView reads them once to choose the text. The title, PayPal image and Got
 * it button stay the same in every case.
 */
package com.norvator.mint.fragments.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvator.mint.R;
import com.norvator.mint.databinding.BottomSheetPaymentBinding;

/**
 * A PayPal payment that failed: PayPal could not be reached (payPalNotAccessible), the PayPal account's address did
 * not verify (payPalIncompatibleAddress), or any other error. Written in Java so that its callers can set the flags
 * as properties or with their setters.
 */
public class PayPalErrorBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private boolean payPalNotAccessible = false;
    private boolean payPalIncompatibleAddress = false;

    public boolean getPayPalNotAccessible() {
        return payPalNotAccessible;
    }

    public void setPayPalNotAccessible(boolean payPalNotAccessible) {
        this.payPalNotAccessible = payPalNotAccessible;
    }

    public boolean getPayPalIncompatibleAddress() {
        return payPalIncompatibleAddress;
    }

    public void setPayPalIncompatibleAddress(boolean payPalIncompatibleAddress) {
        this.payPalIncompatibleAddress = payPalIncompatibleAddress;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the custom bottom sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Both flags are restored only when the sheet is recreated; on first creation the values
        // the caller set are left alone.
        if (savedInstanceState != null) {
            payPalNotAccessible = savedInstanceState.getBoolean("payPalNotAccessible");
            payPalIncompatibleAddress = savedInstanceState.getBoolean("payPalIncompatibleAddress");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or a recreated sheet falls back to
        // false for both flags and shows the general error text.
        outState.putBoolean("payPalNotAccessible", payPalNotAccessible);
        outState.putBoolean("payPalIncompatibleAddress", payPalIncompatibleAddress);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomSheetPaymentBinding binding = BottomSheetPaymentBinding.inflate(inflater, container, false);
        binding.titleText.setText(R.string.paypal_error_title);
        // The address flag is checked first, so with both flags true the incompatible address text
        // wins; with both flags false the general error text shows.
        if (payPalIncompatibleAddress) binding.subtitleText.setText(R.string.paypal_incompatible_address_text);
        else if (payPalNotAccessible) binding.subtitleText.setText(R.string.paypal_not_accessible_text);
        else binding.subtitleText.setText(R.string.paypal_error_text);
        binding.infoImage.setImageResource(R.drawable.ic_paypal);
        binding.buttonContinue.setText(R.string.Got_it);
        binding.buttonContinue.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
