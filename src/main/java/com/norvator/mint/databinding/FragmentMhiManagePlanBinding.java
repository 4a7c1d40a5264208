/*
 * Gives typed access to the twelve required child views of the fragment_mhi_manage_plan layout and
 * to its CoordinatorLayout root. inflate turns the layout into a view tree and passes that root to
 * bind. bind finds each child by id in field order, throws on the first one that is absent, and
 * constructs the binding only once every lookup has succeeded. Fields are final and set only by
 * the constructor, so a binding keeps referring to the one tree it was built from.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMhiManagePlanBinding implements ViewBinding {
    @NonNull
    public final TextView allPlanTitle;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatButton buttonContinue;
    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final ConstraintLayout contentView;
    @NonNull
    public final RecyclerView currentPlanRecyclerView;
    @NonNull
    public final TextView currentPlanTitle;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatImageButton managePlanBackButton;
    /**
     * Typed as AppCompatTextView rather than a button class, so the view with this id must be an
     * AppCompatTextView or a subclass of it, or the cast in bind fails.
     */
    @NonNull
    public final AppCompatTextView paymentOptionsButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    public final CoordinatorLayout root;

    /**
     * Arguments are positional and several share a type: two TextViews, two AppCompatTextViews and
     * two RecyclerViews. Swapping any pair at a call site compiles but binds the wrong views. No
     * null checks happen here; bind makes them before calling.
     */
    public FragmentMhiManagePlanBinding(CoordinatorLayout root, TextView allPlanTitle, AppBarLayout appBarLayout, AppCompatButton buttonContinue, TitleCasedCollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout contentView, RecyclerView currentPlanRecyclerView, TextView currentPlanTitle, AppCompatTextView footerText, AppCompatImageButton managePlanBackButton, AppCompatTextView paymentOptionsButton, RecyclerView recyclerView, NestedScrollView scrollView) {
        this.root = root;
        this.allPlanTitle = allPlanTitle;
        this.appBarLayout = appBarLayout;
        this.buttonContinue = buttonContinue;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentView = contentView;
        this.currentPlanRecyclerView = currentPlanRecyclerView;
        this.currentPlanTitle = currentPlanTitle;
        this.footerText = footerText;
        this.managePlanBackButton = managePlanBackButton;
        this.paymentOptionsButton = paymentOptionsButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout given to bind, which is the top of the inflated tree.
        return this.root;
    }

    @NonNull
    public static FragmentMhiManagePlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout parameters have nothing to be
        // resolved against and the tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMhiManagePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so that bind gets the layout's own root rather than
        // the parent; attaching is done by addView instead. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mhi_manage_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMhiManagePlanBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the throw at the end names the
        // first missing view. A found view of the wrong class fails its cast with
        // ClassCastException instead.
        int id = R.id.allPlanTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.buttonContinue;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (appCompatButton != null) {
                    id = R.id.collapsingToolbarLayout;
                    TitleCasedCollapsingToolbarLayout titleCasedCollapsingToolbarLayout = (TitleCasedCollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
                    if (titleCasedCollapsingToolbarLayout != null) {
                        id = R.id.contentView;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (constraintLayout != null) {
                            id = R.id.currentPlanRecyclerView;
                            // The local recyclerView here becomes the field
                            // currentPlanRecyclerView, while recyclerView2 below becomes the field
                            // recyclerView; the two lists come from separate ids and are easy to
                            // mix up when editing.
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.currentPlanTitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                    id = R.id.footerText;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (appCompatTextView != null) {
                                        id = R.id.managePlanBackButton;
                                        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                        if (appCompatImageButton != null) {
                                            id = R.id.paymentOptionsButton;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (appCompatTextView2 != null) {
                                                id = R.id.recyclerView;
                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (recyclerView2 != null) {
                                                    id = R.id.scrollView;
                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                    if (nestedScrollView != null) {
                                                        // Reached only after all twelve lookups succeed; the
                                                        // cast of rootView throws ClassCastException if the
                                                        // layout's root is not a CoordinatorLayout.
                                                        return new FragmentMhiManagePlanBinding((CoordinatorLayout) rootView, textView, appBarLayout, appCompatButton, titleCasedCollapsingToolbarLayout, constraintLayout, recyclerView, textView2, appCompatTextView, appCompatImageButton, appCompatTextView2, recyclerView2, nestedScrollView);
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
            }
        }
        // Example: if every view through currentPlanTitle exists but footerText does not, id
        // equals R.id.footerText here, and the message ends with that id's resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
