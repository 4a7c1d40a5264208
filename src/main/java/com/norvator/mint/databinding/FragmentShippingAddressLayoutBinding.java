/*
 * Gives typed, non-null handles to the nine views of the shipping address screen, under a
 * CoordinatorLayout root. inflate creates the layout and hands it to bind, and bind can also be
 * called on a view that is already inflated. bind finds each view by id in declaration order and
 * constructs the binding only if none is missing; otherwise it throws, naming the first absent id.
 * Compared with the billing screen, this layout has no same-address check box and no legal text.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

// Type: com.norvator.mint.databinding.FragmentShippingAddressLayoutBinding
public final class FragmentShippingAddressLayoutBinding implements ViewBinding {
    /** Binding for fragment_shipping_address_layout. */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final AppCompatEditText address1EditText;
    @NonNull
    public final AppCompatEditText address2EditText;
    @NonNull
    public final AppCompatEditText cityEditText;
    @NonNull
    public final AppCompatEditText stateEditText;
    @NonNull
    public final AppCompatEditText zipEditText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final AppCompatButton buttonContinue;
    /**
     * Private and exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Reachable only from bind, which guarantees that every argument is non-null.
     */
    private FragmentShippingAddressLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout, @NonNull AppCompatEditText address1EditText, @NonNull AppCompatEditText address2EditText, @NonNull AppCompatEditText cityEditText, @NonNull AppCompatEditText stateEditText, @NonNull AppCompatEditText zipEditText, @NonNull TextView errorText, @NonNull AppCompatButton buttonContinue) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.address1EditText = address1EditText;
        this.address2EditText = address2EditText;
        this.cityEditText = cityEditText;
        this.stateEditText = stateEditText;
        this.zipEditText = zipEditText;
        this.errorText = errorText;
        this.buttonContinue = buttonContinue;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShippingAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned view is detached and has no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShippingAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach so the view is always returned unattached; the attach step is
        // then done by hand below, using parent for layout parameters only.
        View root = inflater.inflate(R.layout.fragment_shipping_address_layout, parent, false);
        // parent must be non-null in this case, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShippingAddressLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the error path knows which view was absent.
        int id;
        // Each null lookup breaks out of this block to the throw below. For example, a layout
        // without errorText passes the first seven checks and then breaks with id equal to
        // R.id.errorText.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.collapsingToolbarLayout;
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }
            id = R.id.address1EditText;
            AppCompatEditText address1EditText = ViewBindings.findChildViewById(rootView, id);
            if (address1EditText == null) {
                break missingId;
            }
            id = R.id.address2EditText;
            AppCompatEditText address2EditText = ViewBindings.findChildViewById(rootView, id);
            if (address2EditText == null) {
                break missingId;
            }
            id = R.id.cityEditText;
            AppCompatEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
            if (cityEditText == null) {
                break missingId;
            }
            id = R.id.stateEditText;
            AppCompatEditText stateEditText = ViewBindings.findChildViewById(rootView, id);
            if (stateEditText == null) {
                break missingId;
            }
            id = R.id.zipEditText;
            AppCompatEditText zipEditText = ViewBindings.findChildViewById(rootView, id);
            if (zipEditText == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.buttonContinue;
            AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded. The root must be a CoordinatorLayout,
            // or the cast throws.
            return new FragmentShippingAddressLayoutBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbarLayout, address1EditText, address2EditText, cityEditText, stateEditText, zipEditText, errorText, buttonContinue);
        }
        // Converts the failing id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent view as a NullPointerException instead of returning a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
