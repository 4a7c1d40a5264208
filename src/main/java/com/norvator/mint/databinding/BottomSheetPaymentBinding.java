/*
 * Binds the bottom_sheet_payment layout to typed references of its continue button, info image,
 * subtitle and title views. Either inflate overload builds the view tree and passes it to bind,
 * which looks each child up by ID and returns a binding only when all four exist. If any is
 * missing, bind throws with that ID's resource name. getRoot returns the LinearLayout root that
 * callers place on screen.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

// Type: com.norvator.mint.databinding.BottomSheetPaymentBinding
public final class BottomSheetPaymentBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton buttonContinue;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    public final LinearLayout rootView;

    public BottomSheetPaymentBinding(@NonNull LinearLayout rootView,
                                      @NonNull AppCompatButton buttonContinue,
                                      @NonNull ImageView infoImage,
                                      @NonNull TextView subtitleText,
                                      @NonNull TextView titleText) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.infoImage = infoImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static BottomSheetPaymentBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so on failure it still holds the ID that came back
        // null: if the button and image are found but subtitleText is not, the message names
        // subtitleText and titleText is never searched.
        int id = R.id.buttonContinue;
        AppCompatButton button = ViewBindings.findChildViewById(view, id);

        if (button != null) {
            id = R.id.infoImage;
            ImageView imageView = ViewBindings.findChildViewById(view, id);

            if (imageView != null) {
                id = R.id.subtitleText;
                TextView subTxt = ViewBindings.findChildViewById(view, id);

                if (subTxt != null) {
                    id = R.id.titleText;
                    TextView titleTxt = ViewBindings.findChildViewById(view, id);

                    if (titleTxt != null) {
                        // The root is cast without a check, so a layout whose root is not a
                        // LinearLayout fails here with ClassCastException.
                        return new BottomSheetPaymentBinding((LinearLayout) view, button, imageView, subTxt, titleTxt);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetPaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent resolves the root's layout parameters against it, and
        // attachToRoot false makes inflate return the layout root rather than the parent, which is
        // what bind expects.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_payment, viewGroup, false);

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
