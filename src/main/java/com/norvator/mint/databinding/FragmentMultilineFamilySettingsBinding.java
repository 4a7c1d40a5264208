/*
 * Gives typed access to the views of the family settings layout. inflate creates the layout and
 * passes its root to bind, while callers that already hold a root call bind directly. bind
 * resolves eleven child views by ID in a fixed order and either returns a binding holding all of
 * them or throws, naming the first ID it could not resolve. The binding's fields are final, and
 * getRoot exposes the CoordinatorLayout root.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMultilineFamilySettingsBinding implements ViewBinding {
    /**
     * Top of the layout, typed as CoordinatorLayout because bind casts the supplied root to that
     * class.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatButton buttonChangePrimary;

    @NonNull
    public final LinearLayout buttonChangePrimaryLayout;

    @NonNull
    public final LinearLayoutCompat buttonDeleteMintFamily;

    @NonNull
    public final LinearLayout buttonDeleteMintFamilyLayout;

    @NonNull
    public final LinearLayout changePrimaryOverview;

    @NonNull
    public final AppCompatTextView changePrimaryText;

    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final NestedScrollView scrollView2;

    /**
     * Plain assignment with no validation; instances built here skip the lookups in bind, so
     * non-null arguments are the caller's responsibility.
     */
    public FragmentMultilineFamilySettingsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
            @NonNull AppCompatButton buttonChangePrimary,
            @NonNull LinearLayout buttonChangePrimaryLayout,
            @NonNull LinearLayoutCompat buttonDeleteMintFamily,
            @NonNull LinearLayout buttonDeleteMintFamilyLayout,
            @NonNull LinearLayout changePrimaryOverview,
            @NonNull AppCompatTextView changePrimaryText,
            @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull LinearLayout contentView, @NonNull NestedScrollView scrollView2) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.buttonChangePrimary = buttonChangePrimary;
        this.buttonChangePrimaryLayout = buttonChangePrimaryLayout;
        this.buttonDeleteMintFamily = buttonDeleteMintFamily;
        this.buttonDeleteMintFamilyLayout = buttonDeleteMintFamilyLayout;
        this.changePrimaryOverview = changePrimaryOverview;
        this.changePrimaryText = changePrimaryText;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentView = contentView;
        this.scrollView2 = scrollView2;
    }

    /**
     * Returns the root fixed at construction, the same object on every call, as the ViewBinding
     * contract expects.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, by delegating with null and false.
     */
    @NonNull
    public static FragmentMultilineFamilySettingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMultilineFamilySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the returned view is this layout's root; a supplied
        // parent only shapes its layout parameters.
        View root = inflater.inflate(R.layout.fragment_multiline_family_settings, parent, false);
        // Attaching is a separate step, and it needs parent to be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checks as an externally supplied one.
        return bind(root);
    }

    @NonNull
    public static FragmentMultilineFamilySettingsBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when the block is left early it still names the view that
        // was not found.
        int id;
        // A break from anywhere inside this labelled block jumps to the error path after it;
        // finishing the block normally is impossible because it ends in a return.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.buttonChangePrimary;
            AppCompatButton buttonChangePrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonChangePrimary == null) {
                break missingId;
            }

            id = R.id.buttonChangePrimaryLayout;
            LinearLayout buttonChangePrimaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonChangePrimaryLayout == null) {
                break missingId;
            }

            id = R.id.buttonDeleteMintFamily;
            // Like every lookup here, the found view is cast to the variable's type, so this ID
            // must resolve to a LinearLayoutCompat or bind throws a ClassCastException.
            LinearLayoutCompat buttonDeleteMintFamily = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeleteMintFamily == null) {
                break missingId;
            }

            id = R.id.buttonDeleteMintFamilyLayout;
            LinearLayout buttonDeleteMintFamilyLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeleteMintFamilyLayout == null) {
                break missingId;
            }

            id = R.id.changePrimaryOverview;
            LinearLayout changePrimaryOverview = ViewBindings.findChildViewById(rootView, id);
            if (changePrimaryOverview == null) {
                break missingId;
            }

            id = R.id.changePrimaryText;
            AppCompatTextView changePrimaryText = ViewBindings.findChildViewById(rootView, id);
            if (changePrimaryText == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            // Only reached when all eleven views were found; the root must itself be a
            // CoordinatorLayout for this cast to succeed.
            return new FragmentMultilineFamilySettingsBinding((CoordinatorLayout) rootView, appBarLayout, backButton,
                    buttonChangePrimary, buttonChangePrimaryLayout, buttonDeleteMintFamily, buttonDeleteMintFamilyLayout,
                    changePrimaryOverview, changePrimaryText, collapsingToolbarLayout, contentView, scrollView2);
        }
        // If the first ten lookups succeed and scrollView2 is absent, id remains R.id.scrollView2
        // here and getResourceName yields a name ending in id/scrollView2.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the rule that a binding from bind never carries a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
