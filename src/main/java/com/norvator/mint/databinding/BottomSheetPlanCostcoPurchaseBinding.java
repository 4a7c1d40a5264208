/*
 * Binds a plan purchase layout to typed references of a label, primary and secondary buttons with
 * their texts, and subtitle and title views. inflate creates the view tree, and bind resolves the
 * seven children by ID in a fixed order. bind returns a binding only when every child is found and
 * throws on the first that is not. The resulting fields are final and read directly by callers,
 * while getRoot supplies the LinearLayout to show.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

// Type: com.norvator.mint.databinding.BottomSheetPlanCostcoPurchaseBinding
public final class BottomSheetPlanCostcoPurchaseBinding implements ViewBinding {
    /**
     * All seven view fields are assigned once in the constructor, and when the object is built
     * through bind none of them is null.
     */
    @NonNull
    public final AppCompatTextView costcoLabel;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    public final LinearLayout rootView;

    public BottomSheetPlanCostcoPurchaseBinding(@NonNull LinearLayout rootView,
                                                 @NonNull AppCompatTextView costcoLabel,
                                                 @NonNull AppCompatButton primaryButton,
                                                 @NonNull TextView primaryText,
                                                 @NonNull AppCompatButton secondaryButton,
                                                 @NonNull TextView secondaryText,
                                                 @NonNull TextView subtitleText,
                                                 @NonNull TextView titleText) {
        this.rootView = rootView;
        this.costcoLabel = costcoLabel;
        this.primaryButton = primaryButton;
        this.primaryText = primaryText;
        this.secondaryButton = secondaryButton;
        this.secondaryText = secondaryText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static BottomSheetPlanCostcoPurchaseBinding bind(@NonNull View view) {
        // Lookups run label, primary button, primary text, secondary button, secondary text,
        // subtitle, title. id keeps the last ID tried, so if the first four succeed but
        // secondaryText is missing, the exception reports secondaryText and the remaining two are
        // not looked up.
        int id = R.id.costcoLabel;
        AppCompatTextView costcoTxt = ViewBindings.findChildViewById(view, id);

        if (costcoTxt != null) {
            id = R.id.primaryButton;
            AppCompatButton pButt = ViewBindings.findChildViewById(view, id);
            if (pButt != null) {
                id = R.id.primaryText;
                TextView pTxt = ViewBindings.findChildViewById(view, id);

                if (pTxt != null) {
                    id = R.id.secondaryButton;
                    AppCompatButton secondaryButton = ViewBindings.findChildViewById(view, id);

                    if (secondaryButton != null) {
                        id = R.id.secondaryText;
                        TextView secTxt = ViewBindings.findChildViewById(view, id);

                        if (secTxt != null) {
                            id = R.id.subtitleText;
                            TextView subTxt = ViewBindings.findChildViewById(view, id);

                            if (subTxt != null) {
                                id = R.id.titleText;
                                TextView titleTxt = ViewBindings.findChildViewById(view, id);

                                if (titleTxt != null) {
                                    // Reaching this line means all seven lookups succeeded; the
                                    // passed view itself is cast to LinearLayout and used as the
                                    // root.
                                    return new BottomSheetPlanCostcoPurchaseBinding((LinearLayout) view, costcoTxt, pButt, pTxt, secondaryButton, secTxt, subTxt, titleTxt);
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetPlanCostcoPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetPlanCostcoPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only for layout parameters; attachToRoot false keeps the returned
        // view the inflated root, and the optional attach below adds it afterwards.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_plan_costco_purchase, viewGroup, false);

        // With attachToParent true the parent must be non-null, since addView is called on it.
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
