/*
 * Gives typed access to the fourteen required child views of the
 * fragment_mhi_manual_wifi_connection_instructions layout and to its CoordinatorLayout root.
 * inflate turns the layout into a view tree and hands the root to bind. bind looks each child up
 * by id in field order, throws on the first absent one, and builds the binding only when all of
 * them are present. Every field is final and set once by the constructor, so each binding stays
 * tied to the tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMhiManualWifiConnectionInstructionsBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * In this layout the ConstraintLayout is named container, while contentView below is the
     * NestedScrollView; code copied from the other bindings, where contentView is a
     * ConstraintLayout, will not compile against these types.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final NestedScrollView contentView;
    @NonNull
    public final AppCompatTextView descriptionLabel;
    @NonNull
    public final LinearLayout instructionLayout;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    /**
     * Typed as AppCompatTextView although named as a button, so bind requires the view with this
     * id to be an AppCompatTextView or a subclass.
     */
    @NonNull
    public final AppCompatTextView toolbarRightButton;
    /**
     * Step text is exposed only for step three; steps one and two are reachable here only through
     * their title fields.
     */
    @NonNull
    public final AppCompatTextView wifiStepsText3;
    @NonNull
    public final AppCompatTextView wifiStepsTitle1;
    @NonNull
    public final AppCompatTextView wifiStepsTitle2;
    @NonNull
    public final AppCompatTextView wifiStepsTitle3;
    public final CoordinatorLayout root;

    /**
     * Arguments are positional: two AppCompatButtons and six AppCompatTextViews share types, so
     * swapping primaryButton and secondaryButton, or any of the step fields, at a call site
     * compiles but binds the wrong views. There are no null checks here; bind makes them first.
     */
    public FragmentMhiManualWifiConnectionInstructionsBinding(CoordinatorLayout root, AppBarLayout appBarLayout, AppCompatImageButton backButton, TitleCasedCollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout container, NestedScrollView contentView, AppCompatTextView descriptionLabel, LinearLayout instructionLayout, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatTextView toolbarRightButton, AppCompatTextView wifiStepsText3, AppCompatTextView wifiStepsTitle1, AppCompatTextView wifiStepsTitle2, AppCompatTextView wifiStepsTitle3) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.container = container;
        this.contentView = contentView;
        this.descriptionLabel = descriptionLabel;
        this.instructionLayout = instructionLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbarRightButton = toolbarRightButton;
        this.wifiStepsText3 = wifiStepsText3;
        this.wifiStepsTitle1 = wifiStepsTitle1;
        this.wifiStepsTitle2 = wifiStepsTitle2;
        this.wifiStepsTitle3 = wifiStepsTitle3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same CoordinatorLayout that bind received, the top of the inflated tree.
        return this.root;
    }

    @NonNull
    public static FragmentMhiManualWifiConnectionInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree stays detached and the root element's layout
        // parameters have no parent to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMhiManualWifiConnectionInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root for bind;
        // attaching is done by addView instead. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_mhi_manual_wifi_connection_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMhiManualWifiConnectionInstructionsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the throw at the end reports the first view that is
        // missing, checked in field order. A view found under the right id but of another class
        // fails its cast with ClassCastException rather than reaching the message below.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.backButton;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageButton != null) {
                id = R.id.collapsingToolbarLayout;
                TitleCasedCollapsingToolbarLayout titleCasedCollapsingToolbarLayout = (TitleCasedCollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
                if (titleCasedCollapsingToolbarLayout != null) {
                    id = R.id.container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (constraintLayout != null) {
                        id = R.id.contentView;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                        if (nestedScrollView != null) {
                            id = R.id.descriptionLabel;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (appCompatTextView != null) {
                                id = R.id.instructionLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout != null) {
                                    id = R.id.primaryButton;
                                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                    if (appCompatButton != null) {
                                        id = R.id.secondaryButton;
                                        // primaryButton and secondaryButton share a type and
                                        // differ only by id, so their locals appCompatButton and
                                        // appCompatButton2 must keep this order in the constructor
                                        // call.
                                        AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                        if (appCompatButton2 != null) {
                                            id = R.id.toolbarRightButton;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (appCompatTextView2 != null) {
                                                id = R.id.wifiStepsText3;
                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (appCompatTextView3 != null) {
                                                    id = R.id.wifiStepsTitle1;
                                                    // The four step locals appCompatTextView3 to
                                                    // appCompatTextView6 map in order to wifiStepsText3
                                                    // and then the three titles, not to step numbers, so
                                                    // their suffixes do not match the field names.
                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (appCompatTextView4 != null) {
                                                        id = R.id.wifiStepsTitle2;
                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (appCompatTextView5 != null) {
                                                            id = R.id.wifiStepsTitle3;
                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (appCompatTextView6 != null) {
                                                                // Reached only after all fourteen lookups succeed;
                                                                // rootView is cast too, so a root that is not a
                                                                // CoordinatorLayout throws ClassCastException.
                                                                return new FragmentMhiManualWifiConnectionInstructionsBinding((CoordinatorLayout) rootView, appBarLayout, appCompatImageButton, titleCasedCollapsingToolbarLayout, constraintLayout, nestedScrollView, appCompatTextView, linearLayout, appCompatButton, appCompatButton2, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6);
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
            }
        }
        // Example: if the tree has everything through descriptionLabel but no instructionLayout,
        // id is R.id.instructionLayout here, and the message ends with that id's resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
