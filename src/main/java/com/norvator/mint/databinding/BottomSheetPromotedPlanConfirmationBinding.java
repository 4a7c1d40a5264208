/*
 * Binds the bottom_sheet_promoted_plan_confirmation layout to typed references of a date text, a
 * primary button, a promotion text, and subtitle and title texts. Both inflate overloads end in
 * bind, which resolves the five children by ID one after another and constructs the binding only
 * if none is missing. The first absent ID aborts bind with an exception naming it. getRoot hands
 * back the LinearLayout root for display.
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

// Type: com.norvator.mint.databinding.BottomSheetPromotedPlanConfirmationBinding
public final class BottomSheetPromotedPlanConfirmationBinding implements ViewBinding {
    /**
     * The five view fields are fixed after construction and, when created through bind, are all
     * non-null.
     */
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatTextView promotionText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    public final LinearLayout rootView;

    public BottomSheetPromotedPlanConfirmationBinding(@NonNull LinearLayout rootView,
                                                       @NonNull AppCompatTextView dateText,
                                                       @NonNull AppCompatButton primaryButton,
                                                       @NonNull AppCompatTextView promotionText,
                                                       @NonNull AppCompatTextView subtitleText,
                                                       @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.primaryButton = primaryButton;
        this.promotionText = promotionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static BottomSheetPromotedPlanConfirmationBinding bind(@NonNull View view) {
        // Order is date, button, promotion, subtitle, title, and id is updated before each lookup.
        // With date and button found but promotionText missing, the exception names promotionText
        // and the last two lookups are skipped.
        int id = R.id.dateText;
        AppCompatTextView date = ViewBindings.findChildViewById(view, id);

        if (date != null) {
            id = R.id.primaryButton;
            AppCompatButton button = ViewBindings.findChildViewById(view, id);

            if (button != null) {
                id = R.id.promotionText;
                // The text lookups are typed AppCompatTextView, so a plain TextView under one of
                // these IDs throws ClassCastException at the assignment.
                AppCompatTextView promo = ViewBindings.findChildViewById(view, id);

                if (promo != null) {
                    id = R.id.subtitleText;
                    AppCompatTextView subTxt = ViewBindings.findChildViewById(view, id);

                    if (subTxt != null) {
                        id = R.id.titleText;
                        AppCompatTextView titleTxt = ViewBindings.findChildViewById(view, id);

                        if (titleTxt != null) {
                            // The root must be a LinearLayout for this cast to succeed.
                            return new BottomSheetPromotedPlanConfirmationBinding((LinearLayout) view, date, button, promo, subTxt, titleTxt);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetPromotedPlanConfirmationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetPromotedPlanConfirmationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to compute layout parameters, and attachToRoot false makes
        // inflate return the root that bind expects. Attaching is done below when requested, which
        // needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_promoted_plan_confirmation, viewGroup, false);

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
