/*
 * Binds the bottom_sheet_sub_carrier_selection layout to typed references of five buttons,
 * numbered 0 to 4, and subtitle and title texts. inflate builds the tree and delegates to bind,
 * which resolves the seven children by ID in a fixed order and returns a binding only when none is
 * missing. Otherwise bind throws with the first absent ID's resource name. Callers read the final
 * fields directly and use getRoot to obtain the LinearLayout root.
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

// Type: com.norvator.mint.databinding.BottomSheetSubCarrierSelectionBinding
public final class BottomSheetSubCarrierSelectionBinding implements ViewBinding {
    /**
     * Each button field holds the view with the matching numbered ID, and bind passes them to the
     * constructor in index order so the fields line up with button0 through button4.
     */
    @NonNull
    public final AppCompatButton button0;
    @NonNull
    public final AppCompatButton button1;
    @NonNull
    public final AppCompatButton button2;
    @NonNull
    public final AppCompatButton button3;
    @NonNull
    public final AppCompatButton button4;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    public final LinearLayout rootView;

    /**
     * Assigns the arguments as given, so argument order must match the field meaning; all five
     * buttons share one type, so a swap would still compile.
     */
    public BottomSheetSubCarrierSelectionBinding(@NonNull LinearLayout rootView,
                                                  @NonNull AppCompatButton button0,
                                                  @NonNull AppCompatButton button1,
                                                  @NonNull AppCompatButton button2,
                                                  @NonNull AppCompatButton button3,
                                                  @NonNull AppCompatButton button4,
                                                  @NonNull TextView subtitleText,
                                                  @NonNull TextView titleText) {
        this.rootView = rootView;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static BottomSheetSubCarrierSelectionBinding bind(@NonNull View view) {
        // Buttons are searched from 0 to 4, then subtitle and title, and id always holds the ID
        // being tried. If buttons 0 to 2 exist but button3 does not, the exception names button3
        // and button4 is never looked up.
        int id = R.id.button0;
        AppCompatButton button0 = ViewBindings.findChildViewById(view, id);

        if (button0 != null) {
            id = R.id.button1;
            AppCompatButton button1 = ViewBindings.findChildViewById(view, id);

            if (button1 != null) {
                id = R.id.button2;
                AppCompatButton button2 = ViewBindings.findChildViewById(view, id);

                if (button2 != null) {
                    id = R.id.button3;
                    AppCompatButton button3 = ViewBindings.findChildViewById(view, id);

                    if (button3 != null) {
                        id = R.id.button4;
                        AppCompatButton button4 = ViewBindings.findChildViewById(view, id);

                        if (button4 != null) {
                            id = R.id.subtitleText;
                            TextView subTxt = ViewBindings.findChildViewById(view, id);

                            if (subTxt != null) {
                                id = R.id.titleText;
                                TextView titleTxt = ViewBindings.findChildViewById(view, id);

                                if (titleTxt != null) {
                                    // This line is reached only after all seven lookups returned
                                    // non-null, and the root is cast to LinearLayout.
                                    return new BottomSheetSubCarrierSelectionBinding((LinearLayout) view, button0, button1, button2, button3, button4, subTxt, titleTxt);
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
    public static BottomSheetSubCarrierSelectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetSubCarrierSelectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // inflate gets the parent for layout parameters but attachToRoot false, so it returns the
        // layout root that bind needs rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_sub_carrier_selection, viewGroup, false);

        // When attachToParent is true the parent is required, because addView is called on it.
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
