/*
 * Gives typed access to the ten required child views of the fragment_mhi_gateway_replacement
 * layout and to its CoordinatorLayout root, so callers need no lookups of their own. inflate
 * builds the view tree from that layout and hands its root to bind. bind looks up each child by
 * id, stops at the first one that is absent and throws, and constructs the binding only after
 * every lookup has succeeded, so a partial binding never exists. All fields are final and set once
 * by the constructor.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMhiGatewayReplacementBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton activateButton;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final LinearLayout confirmationLayout;
    @NonNull
    public final ConstraintLayout contentView;
    @NonNull
    public final LinearLayout loaderButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView subTitleLabel;
    public final CoordinatorLayout root;

    /**
     * Arguments are positional and two share the type LinearLayout (confirmationLayout and
     * loaderButton), so swapping them at a call site compiles but binds the wrong views; the
     * constructor does no null checks itself and relies on bind having done them.
     */
    public FragmentMhiGatewayReplacementBinding(CoordinatorLayout root, AppCompatButton activateButton, AppBarLayout appBarLayout, AppCompatImageButton backButton, TitleCasedCollapsingToolbarLayout collapsingToolbarLayout, LinearLayout confirmationLayout, ConstraintLayout contentView, LinearLayout loaderButton, ProgressBar progressBar, NestedScrollView scrollView, AppCompatTextView subTitleLabel) {
        this.root = root;
        this.activateButton = activateButton;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.confirmationLayout = confirmationLayout;
        this.contentView = contentView;
        this.loaderButton = loaderButton;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.subTitleLabel = subTitleLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same CoordinatorLayout object that bind received, the top of the inflated
        // tree.
        return this.root;
    }

    @NonNull
    public static FragmentMhiGatewayReplacementBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to resolve the root element's layout
        // parameters against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMhiGatewayReplacementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the call returns the inflated root itself,
        // which bind needs; passing true would return the parent instead. parent is still passed
        // so the root gets layout parameters suited to it. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_mhi_gateway_replacement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMhiGatewayReplacementBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when one returns null the throw at the end
        // reports exactly the missing id; lookups follow field order. A view that has the right id
        // but a different class fails its cast with ClassCastException, not with the message
        // below.
        int id = R.id.activateButton;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (appCompatButton != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.backButton;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageButton != null) {
                    id = R.id.collapsingToolbarLayout;
                    TitleCasedCollapsingToolbarLayout titleCasedCollapsingToolbarLayout = (TitleCasedCollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
                    if (titleCasedCollapsingToolbarLayout != null) {
                        id = R.id.confirmationLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = R.id.contentView;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (constraintLayout != null) {
                                id = R.id.loaderButton;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout2 != null) {
                                    id = R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        id = R.id.scrollView;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                        if (nestedScrollView != null) {
                                            id = R.id.subTitleLabel;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (appCompatTextView != null) {
                                                // Reached only when all ten lookups found a view;
                                                // rootView is cast here as well, so a root that is
                                                // not a CoordinatorLayout throws ClassCastException.
                                                return new FragmentMhiGatewayReplacementBinding((CoordinatorLayout) rootView, appCompatButton, appBarLayout, appCompatImageButton, titleCasedCollapsingToolbarLayout, linearLayout, constraintLayout, linearLayout2, progressBar, nestedScrollView, appCompatTextView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with no confirmationLayout in the tree, the chain passes
        // collapsingToolbarLayout and stops with id equal to R.id.confirmationLayout, so the
        // message ends with that id's full resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
