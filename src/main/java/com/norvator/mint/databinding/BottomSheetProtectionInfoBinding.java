/*
 * Binds the bottom_sheet_protection_info layout to typed references of its got-it button and its
 * subtitle and title texts. inflate builds the tree, bind resolves the three children by ID and
 * returns a binding only if all are present, and getRoot returns the LinearLayout root. If a child
 * is missing, bind throws with that ID's name.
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

// Type: com.norvator.mint.databinding.BottomSheetProtectionInfoBinding
public final class BottomSheetProtectionInfoBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton gotItButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    public final LinearLayout rootView;

    /**
     * Stores the views without checks; bind is what guarantees they are non-null.
     */
    public BottomSheetProtectionInfoBinding(@NonNull LinearLayout rootView,
                                             @NonNull AppCompatButton gotItButton,
                                             @NonNull TextView subtitleText,
                                             @NonNull TextView titleText) {
        this.rootView = rootView;
        this.gotItButton = gotItButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static BottomSheetProtectionInfoBinding bind(@NonNull View view) {
        // id follows the lookups, so if the button is found but subtitleText is not, the exception
        // names subtitleText and titleText is never searched.
        int id = R.id.gotItButton;
        AppCompatButton button = ViewBindings.findChildViewById(view, id);

        if (button != null) {
            id = R.id.subtitleText;
            TextView subTxt = ViewBindings.findChildViewById(view, id);

            if (subTxt != null) {
                id = R.id.titleText;
                TextView titleTxt = ViewBindings.findChildViewById(view, id);

                if (titleTxt != null) {
                    // Casting the passed view to LinearLayout fails with ClassCastException for
                    // any other root type.
                    return new BottomSheetProtectionInfoBinding((LinearLayout) view, button, subTxt, titleTxt);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetProtectionInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetProtectionInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the returned view the inflated root while the parent still
        // shapes its layout parameters. Attaching below requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_protection_info, viewGroup, false);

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
