/*
 * Shows a bottom sheet with one of two explanations, chosen by a single flag. The caller sets the
 * flag on a new instance before showing it, and onCreateView reads it once to pick the title and
 * text. Saved instance state carries the flag across recreation, so a restored sheet shows the
 * same text.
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
 * Explains the taxes and fees of an order summary, or the recovery fee when recoveryFee is set before it is shown.
 * Written in Java so that its callers can set the flag as recoveryFee, isRecoveryFee or setRecoveryFee(true).
 */
public class FeesAndTaxesBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private boolean recoveryFee = false;

    public boolean getRecoveryFee() {
        return recoveryFee;
    }

    public boolean isRecoveryFee() {
        return recoveryFee;
    }

    public void setRecoveryFee(boolean recoveryFee) {
        this.recoveryFee = recoveryFee;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // savedInstanceState is null on first creation, so the value the caller set is kept; on
        // recreation the saved value replaces the default false.
        if (savedInstanceState != null) recoveryFee = savedInstanceState.getBoolean("recoveryFee");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, because getBoolean falls back to false when
        // the key is missing.
        outState.putBoolean("recoveryFee", recoveryFee);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomSheetPaymentBinding binding = BottomSheetPaymentBinding.inflate(inflater, container, false);
        // Example: setRecoveryFee(true) shows recovery_fee_title and recovery_fee_text, while the
        // default shows fees_taxes_title and fees_taxes_text.
        binding.titleText.setText(recoveryFee ? R.string.recovery_fee_title : R.string.fees_taxes_title);
        binding.subtitleText.setText(recoveryFee ? R.string.recovery_fee_text : R.string.fees_taxes_text);
        binding.infoImage.setVisibility(View.GONE);
        binding.buttonContinue.setText(R.string.Got_it);
        binding.buttonContinue.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
