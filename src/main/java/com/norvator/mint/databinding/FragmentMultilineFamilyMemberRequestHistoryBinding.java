/*
 * Holds typed references to the views of the family member request history layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through an inflate
 * method, which ends in bind, or passes an already inflated root straight to bind. bind looks up
 * twelve child views by ID and stops at the first one it cannot find, throwing with that ID's
 * resource name. It builds an instance only when every view is present, and getRoot returns the
 * CoordinatorLayout at the top of the tree.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMultilineFamilyMemberRequestHistoryBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the view it is given to CoordinatorLayout, so any
     * other root type fails there with a ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatButton buttonProfileBack;

    @NonNull
    public final LinearLayout buttonProfileBackLayout;

    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ImageView infoImage;

    @NonNull
    public final RecyclerView requestsRecyclerView;

    @NonNull
    public final View requestsSeparator;

    @NonNull
    public final TextView requestsTitle;

    @NonNull
    public final NestedScrollView scrollView2;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the views exactly as passed without checking them; bind is the path that ensures each
     * argument was found, so direct callers must supply non-null views themselves.
     */
    public FragmentMultilineFamilyMemberRequestHistoryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
            @NonNull AppCompatButton buttonProfileBack, @NonNull LinearLayout buttonProfileBackLayout,
            @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull LinearLayout contentView, @NonNull ImageView infoImage,
            @NonNull RecyclerView requestsRecyclerView, @NonNull View requestsSeparator,
            @NonNull TextView requestsTitle, @NonNull NestedScrollView scrollView2,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.buttonProfileBack = buttonProfileBack;
        this.buttonProfileBackLayout = buttonProfileBackLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentView = contentView;
        this.infoImage = infoImage;
        this.requestsRecyclerView = requestsRecyclerView;
        this.requestsSeparator = requestsSeparator;
        this.requestsTitle = requestsTitle;
        this.scrollView2 = scrollView2;
        this.subtitleText = subtitleText;
    }

    /**
     * Satisfies ViewBinding by returning the root stored at construction, so repeated calls yield
     * the same instance.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Variant for a detached view: it delegates with a null parent and attachToParent false, so
     * nothing is added to any ViewGroup.
     */
    @NonNull
    public static FragmentMultilineFamilyMemberRequestHistoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMultilineFamilyMemberRequestHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so a given parent only supplies layout parameters, and
        // the call returns the layout's own root rather than the parent; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_multiline_family_member_request_history, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMultilineFamilyMemberRequestHistoryBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup either continues or breaks out of this labelled block; leaving the block by
        // break means a view was missing, and only the return inside it produces a binding.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches beneath rootView and returns null when nothing matches;
            // the result is cast to the declared type, so a view of another class under this ID
            // fails with a ClassCastException.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.buttonProfileBack;
            AppCompatButton buttonProfileBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonProfileBack == null) {
                break missingId;
            }

            id = R.id.buttonProfileBackLayout;
            LinearLayout buttonProfileBackLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonProfileBackLayout == null) {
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

            id = R.id.infoImage;
            ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.requestsRecyclerView;
            RecyclerView requestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (requestsRecyclerView == null) {
                break missingId;
            }

            id = R.id.requestsSeparator;
            View requestsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (requestsSeparator == null) {
                break missingId;
            }

            id = R.id.requestsTitle;
            TextView requestsTitle = ViewBindings.findChildViewById(rootView, id);
            if (requestsTitle == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeeded; the order of the checks above
            // decides which ID is reported when several are missing.
            return new FragmentMultilineFamilyMemberRequestHistoryBinding((CoordinatorLayout) rootView, appBarLayout,
                    backButton, buttonProfileBack, buttonProfileBackLayout, collapsingToolbarLayout, contentView,
                    infoImage, requestsRecyclerView, requestsSeparator, requestsTitle, scrollView2, subtitleText);
        }
        // Turns the numeric ID into its full resource name; for example, if appBarLayout and
        // backButton are found but buttonProfileBack is not, id still equals
        // R.id.buttonProfileBack and the name ends in id/buttonProfileBack.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports an incomplete layout by throwing rather than returning a partial binding, so no
        // field of an instance built by bind is null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
