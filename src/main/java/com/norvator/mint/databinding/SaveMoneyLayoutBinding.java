package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * Binding for save_money_layout.xml
 * This binding class has all the information needed to reference the views.
 */
public final class SaveMoneyLayoutBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    public final FrameLayout root;

    /**
     * Use BindId to reference the specific headerTextView View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView headerTextView;

    /**
     * Use BindId to reference the specific saveMoneyButton View defined in {@link #getRoot()}
     */
    @NonNull
    public final View saveMoneyButton;

    /**
     * Use BindId to reference the specific saveMoneyLabel View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView saveMoneyLabel;

    /**
     * Use BindId to reference the specific subtitleTextView View defined in {@link #getRoot()}
     */
    @NonNull
    public final AppCompatTextView subtitleTextView;

    /**
     * Constructor of this binding
     */
    public SaveMoneyLayoutBinding(@NonNull FrameLayout root,
            @NonNull AppCompatTextView headerTextView, @NonNull View saveMoneyButton,
            @NonNull AppCompatTextView saveMoneyLabel, @NonNull AppCompatTextView subtitleTextView) {
        // Stores the references without checks; non-null fields are guaranteed only for instances
        // built by bind.
        this.root = root;
        this.headerTextView = headerTextView;
        this.saveMoneyButton = saveMoneyButton;
        this.saveMoneyLabel = saveMoneyLabel;
        this.subtitleTextView = subtitleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout of this binding, creating a new instance of binding.
     *
     * @param inflater The inflater to apply to the layout.
     * @return A new instance of the binding.
     */
    @NonNull
    public static SaveMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static SaveMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. attachToParent true needs a
        // non-null parent, because addView is called on it without a check.
        View root = inflater.inflate(R.layout.save_money_layout, parent, false);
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
    public static SaveMoneyLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, so when several views are missing the exception names
        // headerTextView before saveMoneyButton, and so on.
        missingId: {
            id = R.id.headerTextView;
            AppCompatTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            id = R.id.saveMoneyButton;
            // Declared as a plain View, so a view of any class with this ID is accepted and this
            // lookup can fail only by being absent, never by a ClassCastException.
            View saveMoneyButton = ViewBindings.findChildViewById(rootView, id);
            if (saveMoneyButton == null) {
                break missingId;
            }

            id = R.id.saveMoneyLabel;
            AppCompatTextView saveMoneyLabel = ViewBindings.findChildViewById(rootView, id);
            if (saveMoneyLabel == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            // Requires save_money_layout to have a FrameLayout root; any other root type throws
            // ClassCastException.
            return new SaveMoneyLayoutBinding((FrameLayout) rootView, headerTextView,
                    saveMoneyButton, saveMoneyLabel, subtitleTextView);
        }
        // id still holds the ID of the failed lookup, so the message names the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
