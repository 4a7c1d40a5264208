/*
 * Holds typed references to the four child views of the fragment_orange_carrier_search layout plus
 * its top view. inflate creates the tree and hands it to bind. bind finds the search view, cancel
 * button, list and toolbar in that order and constructs the binding only when all four exist,
 * throwing otherwise.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentOrangeCarrierSearchBinding implements ViewBinding {

    @NonNull
    public final SearchView orangeCarrierFullSearch;

    @NonNull
    public final AppCompatButton orangeCarrierSearchCancelButton;

    @NonNull
    public final RecyclerView orangeCarrierSearchRecyclerView;

    /**
     * Top view of the layout. bind casts its argument to ConstraintLayout, so this layout's top
     * element must be one, or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar searchToolbar;

    public FragmentOrangeCarrierSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull SearchView orangeCarrierFullSearch,
            @NonNull AppCompatButton orangeCarrierSearchCancelButton,
            @NonNull RecyclerView orangeCarrierSearchRecyclerView, @NonNull Toolbar searchToolbar) {
        this.rootView = rootView;
        this.orangeCarrierFullSearch = orangeCarrierFullSearch;
        this.orangeCarrierSearchCancelButton = orangeCarrierSearchCancelButton;
        this.orangeCarrierSearchRecyclerView = orangeCarrierSearchRecyclerView;
        this.searchToolbar = searchToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrangeCarrierSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The inflater is always called with
     * false so that the layout's own top view comes back, and that view is added to parent by hand
     * before bind runs.
     */
    @NonNull
    public static FragmentOrangeCarrierSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_orange_carrier_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrangeCarrierSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is set before each lookup. If, for example, orangeCarrierSearchRecyclerView is
        // missing, the first two checks pass, id stays R.id.orangeCarrierSearchRecyclerView, and
        // the toolbar is never looked up.
        missingId: {
            id = R.id.orangeCarrierFullSearch;
            SearchView orangeCarrierFullSearch = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierFullSearch == null) {
                break missingId;
            }

            id = R.id.orangeCarrierSearchCancelButton;
            AppCompatButton orangeCarrierSearchCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierSearchCancelButton == null) {
                break missingId;
            }

            id = R.id.orangeCarrierSearchRecyclerView;
            RecyclerView orangeCarrierSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierSearchRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchToolbar;
            Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (searchToolbar == null) {
                break missingId;
            }

            return new FragmentOrangeCarrierSearchBinding((ConstraintLayout) rootView,
                    orangeCarrierFullSearch, orangeCarrierSearchCancelButton,
                    orangeCarrierSearchRecyclerView, searchToolbar);
        }
        // The resource name, of the form package:id/entry, makes the exception message name the
        // first missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
