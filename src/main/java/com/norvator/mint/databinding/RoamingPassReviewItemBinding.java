package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * Binding for roaming_pass_review_item.xml
 * This binding class has all the information needed to reference the views.
 */
public final class RoamingPassReviewItemBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    public final LinearLayout root;

    /**
     * Use BindId to reference the specific activateButton View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatButton activateButton;

    /**
     * Use BindId to reference the specific statusDataLayout View defined in {@link #getRoot()}
     */
    @NonNull
    public final LinearLayout statusDataLayout;

    /**
     * Use BindId to reference the specific statusDataRemaining View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView statusDataRemaining;

    /**
     * Use BindId to reference the specific statusDataUsed View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView statusDataUsed;

    /**
     * Use BindId to reference the specific statusDataWarning View defined in {@link #getRoot()}
     */
    @NonNull
    public final ImageView statusDataWarning;

    /**
     * Use BindId to reference the specific statusLabel View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView statusLabel;

    /**
     * Use BindId to reference the specific statusMinLayout View defined in {@link #getRoot()}
     */
    @NonNull
    public final LinearLayout statusMinLayout;

    /**
     * Use BindId to reference the specific statusMinRemaining View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView statusMinRemaining;

    /**
     * Use BindId to reference the specific statusMinUsed View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView statusMinUsed;

    /**
     * Use BindId to reference the specific statusMinWarning View defined in {@link #getRoot()}
     */
    @NonNull
    public final ImageView statusMinWarning;

    /**
     * Use BindId to reference the specific statusSmsRemaining View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView statusSmsRemaining;

    /**
     * Use BindId to reference the specific statusSmsUsed View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView statusSmsUsed;

    /**
     * Use BindId to reference the specific statusSmsWarning View defined in {@link #getRoot()}
     */
    @NonNull
    public final ImageView statusSmsWarning;

    /**
     * Use BindId to reference the specific statusTitle View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView statusTitle;

    /**
     * Use BindId to reference the specific statusValue View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView statusValue;

    /**
     * Use BindId to reference the specific usageLayout View defined in {@link #getRoot()}
     */
    @NonNull
    public final LinearLayout usageLayout;

    /**
     * Constructor of this binding
     */
    public RoamingPassReviewItemBinding(@NonNull LinearLayout root,
            @NonNull AppCompatButton activateButton, @NonNull LinearLayout statusDataLayout,
            @NonNull AppCompatTextView statusDataRemaining, @NonNull AppCompatTextView statusDataUsed,
            @NonNull ImageView statusDataWarning, @NonNull AppCompatTextView statusLabel,
            @NonNull LinearLayout statusMinLayout, @NonNull AppCompatTextView statusMinRemaining,
            @NonNull AppCompatTextView statusMinUsed, @NonNull ImageView statusMinWarning,
            @NonNull AppCompatTextView statusSmsRemaining,
            @NonNull AppCompatTextView statusSmsUsed, @NonNull ImageView statusSmsWarning,
            @NonNull AppCompatTextView statusTitle, @NonNull AppCompatTextView statusValue,
            @NonNull LinearLayout usageLayout) {
        // Stores the references without checks. The @NonNull markers hold only for instances built
        // by bind, which rejects any missing view before calling this.
        this.root = root;
        this.activateButton = activateButton;
        this.statusDataLayout = statusDataLayout;
        this.statusDataRemaining = statusDataRemaining;
        this.statusDataUsed = statusDataUsed;
        this.statusDataWarning = statusDataWarning;
        this.statusLabel = statusLabel;
        this.statusMinLayout = statusMinLayout;
        this.statusMinRemaining = statusMinRemaining;
        this.statusMinUsed = statusMinUsed;
        this.statusMinWarning = statusMinWarning;
        this.statusSmsRemaining = statusSmsRemaining;
        this.statusSmsUsed = statusSmsUsed;
        this.statusSmsWarning = statusSmsWarning;
        this.statusTitle = statusTitle;
        this.statusValue = statusValue;
        this.usageLayout = usageLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout cast in bind, the top of roaming_pass_review_item, not any
        // parent it was added to.
        return root;
    }

    /**
     * Inflates the layout of this binding, creating a new instance of binding.
     *
     * @param inflater The inflater to apply to the layout.
     * @return A new instance of the binding.
     */
    @NonNull
    public static RoamingPassReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of this binding and attaches it to the parent view.
     *
     * @param inflater The inflater to apply to the layout.
     * @param parent The parent to inflate this layout to.
     * @param attachToParent Whether the inflater should attach the newly-inflated layout to the parent.
     * @return A new instance of the binding.
     */
    @NonNull
    public static RoamingPassReviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attaching is done by addView below.
        // attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.roaming_pass_review_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root, without inflating a new view.
     *
     * @param rootView The root view to bind to.
     * @return A new instance of the binding.
     */
    @NonNull
    public static RoamingPassReviewItemBinding bind(@NonNull View rootView) {
        int id;
        // All sixteen child views are required. The first lookup that returns null leaves this
        // block with id still set to that view, so the exception below names the earliest missing
        // one in this order.
        missingId: {
            id = R.id.activateButton;
            // The result is cast to AppCompatButton on assignment. A view with this ID of an
            // unrelated class, such as a plain Button, throws ClassCastException here rather than
            // being reported as missing.
            AppCompatButton activateButton = ViewBindings.findChildViewById(rootView, id);
            if (activateButton == null) {
                break missingId;
            }

            id = R.id.statusDataLayout;
            // The usage rows are containers looked up like other views. Their children, such as
            // statusDataRemaining, are still found, because the search covers all descendants of
            // rootView.
            LinearLayout statusDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusDataLayout == null) {
                break missingId;
            }

            id = R.id.statusDataRemaining;
            AppCompatTextView statusDataRemaining = ViewBindings.findChildViewById(rootView, id);
            if (statusDataRemaining == null) {
                break missingId;
            }

            id = R.id.statusDataUsed;
            AppCompatTextView statusDataUsed = ViewBindings.findChildViewById(rootView, id);
            if (statusDataUsed == null) {
                break missingId;
            }

            id = R.id.statusDataWarning;
            // The warning icons are declared as ImageView, so any ImageView subclass with these
            // IDs is accepted.
            ImageView statusDataWarning = ViewBindings.findChildViewById(rootView, id);
            if (statusDataWarning == null) {
                break missingId;
            }

            id = R.id.statusLabel;
            AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.statusMinLayout;
            LinearLayout statusMinLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusMinLayout == null) {
                break missingId;
            }

            id = R.id.statusMinRemaining;
            AppCompatTextView statusMinRemaining = ViewBindings.findChildViewById(rootView, id);
            if (statusMinRemaining == null) {
                break missingId;
            }

            id = R.id.statusMinUsed;
            AppCompatTextView statusMinUsed = ViewBindings.findChildViewById(rootView, id);
            if (statusMinUsed == null) {
                break missingId;
            }

            id = R.id.statusMinWarning;
            ImageView statusMinWarning = ViewBindings.findChildViewById(rootView, id);
            if (statusMinWarning == null) {
                break missingId;
            }

            id = R.id.statusSmsRemaining;
            AppCompatTextView statusSmsRemaining = ViewBindings.findChildViewById(rootView, id);
            if (statusSmsRemaining == null) {
                break missingId;
            }

            id = R.id.statusSmsUsed;
            AppCompatTextView statusSmsUsed = ViewBindings.findChildViewById(rootView, id);
            if (statusSmsUsed == null) {
                break missingId;
            }

            id = R.id.statusSmsWarning;
            ImageView statusSmsWarning = ViewBindings.findChildViewById(rootView, id);
            if (statusSmsWarning == null) {
                break missingId;
            }

            id = R.id.statusTitle;
            AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusTitle == null) {
                break missingId;
            }

            id = R.id.statusValue;
            AppCompatTextView statusValue = ViewBindings.findChildViewById(rootView, id);
            if (statusValue == null) {
                break missingId;
            }

            id = R.id.usageLayout;
            LinearLayout usageLayout = ViewBindings.findChildViewById(rootView, id);
            if (usageLayout == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException even when every child ID is present.
            return new RoamingPassReviewItemBinding((LinearLayout) rootView, activateButton,
                    statusDataLayout, statusDataRemaining, statusDataUsed, statusDataWarning,
                    statusLabel, statusMinLayout, statusMinRemaining, statusMinUsed,
                    statusMinWarning, statusSmsRemaining, statusSmsUsed, statusSmsWarning,
                    statusTitle, statusValue, usageLayout);
        }
        // Converts the numeric ID to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException instead of a null return, so
        // callers never get a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
