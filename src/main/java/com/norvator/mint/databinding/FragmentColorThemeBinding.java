/*
 * Binds the fragment_color_theme layout to typed fields so callers reach each of its views without
 * repeated lookups. Both inflate methods end in bind, and bind can also be called directly on a
 * root view that is already inflated. bind looks up sixteen child views by ID in a fixed order and
 * stops at the first one it cannot find. Only when every lookup succeeds does it call the
 * constructor, which stores each reference once in a final field. getRoot then returns the
 * CoordinatorLayout at the top of that layout.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentColorThemeBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts whatever view it is given to CoordinatorLayout, so a
     * root of any other type fails there with a ClassCastException.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatButton buttonContinue;
    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final LinearLayout contentView;
    /**
     * The dark, light and system entries each have the same three parts: a row LinearLayout, a
     * TextView label and a checkmark image. This class only holds the references and changes none
     * of their state.
     */
    @NonNull
    public final AppCompatImageView darkCheckmark;
    @NonNull
    public final LinearLayout darkLayout;
    @NonNull
    public final TextView darkTextView;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatImageView lightCheckmark;
    @NonNull
    public final LinearLayout lightLayout;
    @NonNull
    public final TextView lightTextView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final AppCompatImageView systemCheckmark;
    @NonNull
    public final LinearLayout systemLayout;
    @NonNull
    public final TextView systemTextView;

    public FragmentColorThemeBinding(
            @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatImageButton backButton,
            @NonNull AppCompatButton buttonContinue,
            @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull LinearLayout contentView,
            @NonNull AppCompatImageView darkCheckmark,
            @NonNull LinearLayout darkLayout,
            @NonNull TextView darkTextView,
            @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatImageView lightCheckmark,
            @NonNull LinearLayout lightLayout,
            @NonNull TextView lightTextView,
            @NonNull androidx.core.widget.NestedScrollView scrollView,
            @NonNull AppCompatImageView systemCheckmark,
            @NonNull LinearLayout systemLayout,
            @NonNull TextView systemTextView) {
        this.root = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.buttonContinue = buttonContinue;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentView = contentView;
        this.darkCheckmark = darkCheckmark;
        this.darkLayout = darkLayout;
        this.darkTextView = darkTextView;
        this.descriptionText = descriptionText;
        this.lightCheckmark = lightCheckmark;
        this.lightLayout = lightLayout;
        this.lightTextView = lightTextView;
        this.scrollView = scrollView;
        this.systemCheckmark = systemCheckmark;
        this.systemLayout = systemLayout;
        this.systemTextView = systemTextView;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        // Returns the same root instance on every call, for as long as this binding exists.
        return root;
    }

    @NonNull
    public static FragmentColorThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no layout params from a parent.
        // The caller must add the view to the hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorThemeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below. The parent is still
        // passed so that the root's layout params come from it, even when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_color_theme, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must not be null, or this line
            // throws a NullPointerException.
            parent.addView(root);
        }
        // Shares the same lookup path as a direct bind call, so a layout missing a required ID
        // fails here in the same way.
        return bind(root);
    }

    @NonNull
    public static FragmentColorThemeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its ID into id before it searches. A break therefore leaves id
        // holding the ID of the first view that is missing, and the code after the block uses it
        // for the error message.
        missingId: {
            id = R.id.appBarLayout;
            // Searches the descendants of rootView for the ID and returns null when no view has
            // it. That null is what sends control out of the block.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.buttonContinue;
            AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            // The target type is inferred from the assignment. If a view has this ID but a
            // different class, the result is a ClassCastException here rather than the
            // missing-view error.
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.darkCheckmark;
            AppCompatImageView darkCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (darkCheckmark == null) {
                break missingId;
            }

            id = R.id.darkLayout;
            LinearLayout darkLayout = ViewBindings.findChildViewById(rootView, id);
            if (darkLayout == null) {
                break missingId;
            }

            id = R.id.darkTextView;
            TextView darkTextView = ViewBindings.findChildViewById(rootView, id);
            if (darkTextView == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.lightCheckmark;
            AppCompatImageView lightCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (lightCheckmark == null) {
                break missingId;
            }

            id = R.id.lightLayout;
            LinearLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
            if (lightLayout == null) {
                break missingId;
            }

            id = R.id.lightTextView;
            TextView lightTextView = ViewBindings.findChildViewById(rootView, id);
            if (lightTextView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.systemCheckmark;
            AppCompatImageView systemCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (systemCheckmark == null) {
                break missingId;
            }

            id = R.id.systemLayout;
            LinearLayout systemLayout = ViewBindings.findChildViewById(rootView, id);
            if (systemLayout == null) {
                break missingId;
            }

            id = R.id.systemTextView;
            TextView systemTextView = ViewBindings.findChildViewById(rootView, id);
            if (systemTextView == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view, so no field of the new instance
            // is ever null.
            return new FragmentColorThemeBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
                    appBarLayout, backButton, buttonContinue, collapsingToolbarLayout, contentView, darkCheckmark,
                    darkLayout, darkTextView, descriptionText, lightCheckmark, lightLayout, lightTextView, scrollView,
                    systemCheckmark, systemLayout, systemTextView);
        }
        // Worked case: if darkCheckmark is absent, the five lookups before it succeed and id is
        // set to R.id.darkCheckmark before the break. getResourceName turns that integer into its
        // full resource name, so the message names the missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never gets a binding with only some of its
        // views filled in.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
