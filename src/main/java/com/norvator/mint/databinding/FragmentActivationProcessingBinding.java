/*
 * Binds the views of the fragment_activation_processing layout to typed final fields. inflate
 * builds the view tree and hands its root to bind. bind finds six required child views by id, then
 * either returns a filled binding or throws an exception that names the first view it could not
 * find.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;

public final class FragmentActivationProcessingBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the view it is given to ConstraintLayout, so a root of
     * any other type fails with ClassCastException before the constructor runs.
     */
    public final ConstraintLayout root;

    @NonNull
    public final TextView checkmark;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final LinearLayout loaderButton;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the given views as they are, with no lookup and no null check. A caller other than
     * bind must find and supply every view itself.
     */
    public FragmentActivationProcessingBinding(@NonNull ConstraintLayout root,
            @NonNull TextView checkmark, @NonNull LinearLayout contentView,
            @NonNull LinearLayout loaderButton, @NonNull LottieAnimationView lottieAnimationView,
            @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
        this.root = root;
        this.checkmark = checkmark;
        this.contentView = contentView;
        this.loaderButton = loaderButton;
        this.lottieAnimationView = lottieAnimationView;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent. The root therefore gets no layout params from a container and is
     * attached nowhere.
     */
    @NonNull
    public static FragmentActivationProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivationProcessingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is passed as false so that inflate returns the layout's own root, which
        // bind needs. A non-null parent is still used to build layout params for that root.
        View root = inflater.inflate(R.layout.fragment_activation_processing, parent, false);
        // The view is attached by hand after inflation. If attachToParent is true and parent is
        // null, this call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivationProcessingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order and stop at the first null. For example, if checkmark is
        // found but contentView is not, id stays R.id.contentView and control jumps past the block
        // to the throw.
        missingId: {
            id = R.id.checkmark;
            TextView checkmark = ViewBindings.findChildViewById(rootView, id);
            if (checkmark == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.loaderButton;
            LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
            if (loaderButton == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view.
            return new FragmentActivationProcessingBinding((ConstraintLayout) rootView, checkmark,
                    contentView, loaderButton, lottieAnimationView, progressBar, titleText);
        }
        // getResourceName turns the recorded id into its full package:type/entry name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
