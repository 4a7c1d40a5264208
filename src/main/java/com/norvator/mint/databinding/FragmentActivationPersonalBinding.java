/*
 * Inflates and binds the activation personal details screen layout, exposing its 13 child views as
 * typed, non-null fields. inflate creates the tree from the layout resource and passes the root to
 * bind, which finds each child by id in declaration order. If any id is absent, bind throws naming
 * that id instead of returning a binding with null fields.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvator.mint.R;

public final class FragmentActivationPersonalBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the incoming view to ConstraintLayout, so a root of
     * another type throws a ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * These fields are assigned once by the constructor and, when built through bind, each is a
     * non-null child found by the matching resource id.
     */
    @NonNull
    public final AppCompatButton buttonContinue;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText emailText;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputEditText firstNameText;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputEditText lastNameText;

    @NonNull
    public final LinearLayout loaderButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Only stores references; validation happens in bind before this is called.
     */
    public FragmentActivationPersonalBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonContinue, @NonNull LinearLayout contentView,
            @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailText,
            @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText firstNameText,
            @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText lastNameText,
            @NonNull LinearLayout loaderButton, @NonNull ProgressBar progressBar,
            @NonNull ScrollView scrollView2, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.contentView = contentView;
        this.emailLayout = emailLayout;
        this.emailText = emailText;
        this.firstNameLayout = firstNameLayout;
        this.firstNameText = firstNameText;
        this.lastNameLayout = lastNameLayout;
        this.lastNameText = lastNameText;
        this.loaderButton = loaderButton;
        this.progressBar = progressBar;
        this.scrollView2 = scrollView2;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Returns the stored root with its concrete ConstraintLayout type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent container and without attaching the result anywhere.
     */
    @NonNull
    public static FragmentActivationPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true a non-null parent is required, otherwise the addView call throws
     * a NullPointerException.
     */
    @NonNull
    public static FragmentActivationPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false yields layout params from parent while still returning
        // the layout root that bind expects.
        View root = inflater.inflate(R.layout.fragment_activation_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the 13 ids under rootView in field order and returns a full binding or throws; it can
     * wrap a tree inflated elsewhere if every id is present.
     */
    @NonNull
    public static FragmentActivationPersonalBinding bind(@NonNull View rootView) {
        // Holds the id last tried, which after a break is the one that was not found.
        int id;
        // A break from this labeled block skips the return; if emailText and titleText were both
        // absent, only emailText would be reported because it is checked first.
        missingId: {
            id = R.id.buttonContinue;
            AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.emailText;
            TextInputEditText emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.firstNameLayout;
            TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = R.id.firstNameText;
            TextInputEditText firstNameText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameText == null) {
                break missingId;
            }

            id = R.id.lastNameLayout;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }

            id = R.id.lastNameText;
            TextInputEditText lastNameText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameText == null) {
                break missingId;
            }

            id = R.id.loaderButton;
            LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
            if (loaderButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after every lookup found its view; the ConstraintLayout cast is the
            // remaining point of failure.
            return new FragmentActivationPersonalBinding((ConstraintLayout) rootView,
                    buttonContinue, contentView, emailLayout, emailText, firstNameLayout,
                    firstNameText, lastNameLayout, lastNameText, loaderButton, progressBar,
                    scrollView2, subtitleText, titleText);
        }
        // The resource name gives a readable package:type/name id for the message, rather than the
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
