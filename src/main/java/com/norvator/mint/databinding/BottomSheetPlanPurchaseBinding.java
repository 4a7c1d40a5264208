/*
 * Binds the bottom_sheet_plan_purchase layout to typed references of two buttons and its subtitle
 * and title text views. inflate builds the tree and delegates to bind, which finds the four
 * children by ID and returns a binding only when all exist. Otherwise bind throws with the first
 * missing ID's name. getRoot exposes the LinearLayout root.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

// Type: com.norvator.mint.databinding.BottomSheetPlanPurchaseBinding
public final class BottomSheetPlanPurchaseBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    public final LinearLayout rootView;

    public BottomSheetPlanPurchaseBinding(@NonNull LinearLayout rootView,
                                           @NonNull AppCompatButton primaryButton,
                                           @NonNull AppCompatButton secondaryButton,
                                           @NonNull AppCompatTextView subtitleText,
                                           @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;

    }

    @NonNull
    public static BottomSheetPlanPurchaseBinding bind(@NonNull View view) {
        // id tracks the current lookup: if both buttons are found but subtitleText is absent, the
        // exception names subtitleText.
        int id = R.id.primaryButton;
        AppCompatButton pButt = ViewBindings.findChildViewById(view, id);

        if (pButt != null) {
            id = R.id.secondaryButton;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(view, id);

            if (secondaryButton != null) {
                id = R.id.subtitleText;
                // The lookup returns whatever type the receiving variable declares, so if the view
                // under an ID is not of that class the assignment throws ClassCastException. Here
                // subtitle and title must be AppCompatTextView, not just TextView.
                AppCompatTextView subTxt = ViewBindings.findChildViewById(view, id);

                if (subTxt != null) {
                    id = R.id.titleText;
                    AppCompatTextView titleTxt = ViewBindings.findChildViewById(view, id);

                    if (titleTxt != null) {
                        // This line is only reached when all four views are non-null, and the root
                        // cast requires a LinearLayout.
                        return new BottomSheetPlanPurchaseBinding((LinearLayout) view, pButt, secondaryButton, subTxt, titleTxt);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetPlanPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetPlanPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // inflate is called with attachToRoot false so it returns the layout root, not the parent.
        // Attaching, if requested, happens on the next lines and needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_plan_purchase, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
