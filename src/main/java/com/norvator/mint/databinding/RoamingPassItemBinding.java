package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * Binding for roaming_pass_item.xml
 * This binding class has all the information needed to reference the views.
 */
public final class RoamingPassItemBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    public final LinearLayout root;

    /**
     * Use BindId to reference the specific itemDescription View defined in {@link #getRoot()}
     */
    @NonNull
    public final TextView itemDescription;

    /**
     * Use BindId to reference the specific itemPrice View defined in {@link #getRoot()}
     */
    @NonNull
    public final TextView itemPrice;

    /**
     * Use BindId to reference the specific itemTitle View defined in {@link #getRoot()}
     */
    @NonNull
    public final TextView itemTitle;

    /**
     * Constructor of this binding
     */
    public RoamingPassItemBinding(@NonNull LinearLayout root,
            @NonNull TextView itemDescription, @NonNull TextView itemPrice,
            @NonNull TextView itemTitle) {
        // Stores the references without checks; the fields are non-null only for instances that
        // come from bind.
        this.root = root;
        this.itemDescription = itemDescription;
        this.itemPrice = itemPrice;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout of this binding, creating a new instance of binding.
     *
     * @param inflater The inflater to apply to the layout.
     * @return A new instance of the binding.
     */
    @NonNull
    public static RoamingPassItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static RoamingPassItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. attachToParent true needs a
        // non-null parent, because addView below is called on it unchecked.
        View root = inflater.inflate(R.layout.roaming_pass_item, parent, false);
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
    public static RoamingPassItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order: itemDescription, then itemPrice, then itemTitle. With
        // several views missing, the exception names the earliest one in that order.
        missingId: {
            id = R.id.itemDescription;
            TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemDescription == null) {
                break missingId;
            }

            id = R.id.itemPrice;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // Requires roaming_pass_item to have a LinearLayout root; otherwise this cast throws
            // ClassCastException.
            return new RoamingPassItemBinding((LinearLayout) rootView, itemDescription, itemPrice,
                    itemTitle);
        }
        // id still holds the ID of the failed lookup, so the message names the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
