/*
 * Wraps the fragment_mhi_loading_connection layout and exposes only its root ConstraintLayout; no
 * child views are looked up, so bind succeeds for any non-null ConstraintLayout.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvator.mint.R;

public final class FragmentMhiLoadingConnectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FragmentMhiLoadingConnectionBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMhiLoadingConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMhiLoadingConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters, and attaching is done by addView, so bind
        // receives the inflated root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mhi_loading_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMhiLoadingConnectionBinding bind(@NonNull View rootView) {
        // With no children to check, the only failures are a null rootView, reported as a
        // NullPointerException naming it, and a root of another class, which fails the cast.
        if (rootView != null) {
            return new FragmentMhiLoadingConnectionBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
