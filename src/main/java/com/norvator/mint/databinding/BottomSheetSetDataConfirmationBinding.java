/*
 * Binds the bottom_sheet_set_data_confirmation layout to typed references of a select button plus
 * subtitle and title texts. bind looks the three children up by ID in that order and builds the
 * binding only when all are found. Otherwise it throws with the first missing ID's resource name.
 * inflate creates the tree and delegates to bind, and getRoot returns the LinearLayout root.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

// Type: com.norvator.mint.databinding.BottomSheetSetDataConfirmationBinding
public final class BottomSheetSetDataConfirmationBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton selectButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    public final LinearLayout rootView;

    public BottomSheetSetDataConfirmationBinding(@NonNull LinearLayout rootView,
                                                  @NonNull AppCompatButton selectButton,
                                                  @NonNull TextView subtitleText,
                                                  @NonNull TextView titleText) {
        this.rootView = rootView;
        this.selectButton = selectButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static BottomSheetSetDataConfirmationBinding bind(@NonNull View view) {
        // id is set before each lookup, so with selectButton found but titleText missing, id holds
        // titleText when the exception is thrown.
        int id = R.id.selectButton;
        // The explicit cast has the same effect as the generic return type used by the other
        // lookups.
        AppCompatButton selectButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);

        if (selectButton != null) {
            id = R.id.subtitleText;
            TextView subTxt = ViewBindings.findChildViewById(view, id);

            if (subTxt != null) {
                id = R.id.titleText;
                TextView titleTxt = ViewBindings.findChildViewById(view, id);

                if (titleTxt != null) {
                    // This cast requires the layout root to be a LinearLayout.
                    return new BottomSheetSetDataConfirmationBinding((LinearLayout) view, selectButton, subTxt, titleTxt);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetSetDataConfirmationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetSetDataConfirmationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false returns the inflated root with parent-based
        // layout parameters. The optional attach below needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_set_data_confirmation, viewGroup, false);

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
