/*
 * Wraps the inflated fragment_esim_option_selection layout in an object holding typed references
 * to eleven child views and the CoordinatorLayout root. inflate creates the view tree and hands
 * its root to bind, while bind can also be called on an existing tree. bind resolves each view by
 * id in declaration order and throws on the first one that cannot be found. Every binding it
 * returns has all fields set.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * ViewBinding for {@code R.layout.fragment_esim_option_selection}.
 */
public final class FragmentEsimOptionSelectionBinding implements ViewBinding {
    /**
     * The layout root passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Declared as a LinearLayout rather than a button type, so click handling for this choice is
     * set on the container; scanCodeButton below is declared the same way.
     */
    @NonNull
    public final LinearLayout enterCodeManuallyButton;
    @NonNull
    public final AppCompatTextView enterQrDescription;
    @NonNull
    public final AppCompatTextView enterQrTitle;
    @NonNull
    public final NeedFoxHelpBarButton icchat;
    @NonNull
    public final LinearLayout scanCodeButton;
    @NonNull
    public final AppCompatTextView scanQrDescription;
    @NonNull
    public final AppCompatTextView scanQrTitle;
    @NonNull
    public final AppCompatTextView subtitleLabel;

    /**
     * Assigns the views as given without checking them; bind is the path that guarantees none is
     * null.
     */
    public FragmentEsimOptionSelectionBinding(@NonNull CoordinatorLayout rootView,
                                              @NonNull AppBarLayout appBarLayout,
                                              @NonNull AppCompatImageButton backButton,
                                              @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
                                              @NonNull LinearLayout enterCodeManuallyButton,
                                              @NonNull AppCompatTextView enterQrDescription,
                                              @NonNull AppCompatTextView enterQrTitle,
                                              @NonNull NeedFoxHelpBarButton icchat,
                                              @NonNull LinearLayout scanCodeButton,
                                              @NonNull AppCompatTextView scanQrDescription,
                                              @NonNull AppCompatTextView scanQrTitle,
                                              @NonNull AppCompatTextView subtitleLabel) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.enterCodeManuallyButton = enterCodeManuallyButton;
        this.enterQrDescription = enterQrDescription;
        this.enterQrTitle = enterQrTitle;
        this.icchat = icchat;
        this.scanCodeButton = scanCodeButton;
        this.scanQrDescription = scanQrDescription;
        this.scanQrTitle = scanQrTitle;
        this.subtitleLabel = subtitleLabel;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEsimOptionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEsimOptionSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Attachment is always false in this call; a non-null parent only supplies layout params,
        // and the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.fragment_esim_option_selection, parent, false);
        // Requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEsimOptionSelectionBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when the block is left early it holds the id that failed.
        int id;

        // Any null lookup breaks out of this block to the throw below; falling through to its end
        // never happens because the block ends in a return.
        missingId:
        {
            // Order matters only for which error is reported: with appBarLayout and backButton
            // present but both collapsingToolbarLayout and subtitleLabel absent, the message names
            // collapsingToolbarLayout, the first one reached.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) break missingId;

            id = R.id.backButton;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;

            id = R.id.collapsingToolbarLayout;
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) break missingId;

            id = R.id.enterCodeManuallyButton;
            LinearLayout enterCodeManuallyButton = ViewBindings.findChildViewById(rootView, id);
            if (enterCodeManuallyButton == null) break missingId;

            id = R.id.enterQrDescription;
            AppCompatTextView enterQrDescription = ViewBindings.findChildViewById(rootView, id);
            if (enterQrDescription == null) break missingId;

            id = R.id.enterQrTitle;
            AppCompatTextView enterQrTitle = ViewBindings.findChildViewById(rootView, id);
            if (enterQrTitle == null) break missingId;

            id = R.id.icchat;
            NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
            if (icchat == null) break missingId;

            id = R.id.scanCodeButton;
            LinearLayout scanCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (scanCodeButton == null) break missingId;

            id = R.id.scanQrDescription;
            AppCompatTextView scanQrDescription = ViewBindings.findChildViewById(rootView, id);
            if (scanQrDescription == null) break missingId;

            id = R.id.scanQrTitle;
            AppCompatTextView scanQrTitle = ViewBindings.findChildViewById(rootView, id);
            if (scanQrTitle == null) break missingId;

            id = R.id.subtitleLabel;
            AppCompatTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) break missingId;

            // The unchecked cast means a root that is not a CoordinatorLayout fails with
            // ClassCastException here, once all eleven lookups have succeeded.
            return new FragmentEsimOptionSelectionBinding(
                    (CoordinatorLayout) rootView, appBarLayout, backButton,
                    collapsingToolbarLayout, enterCodeManuallyButton, enterQrDescription,
                    enterQrTitle, icchat, scanCodeButton, scanQrDescription, scanQrTitle,
                    subtitleLabel);
        }
        // Only a break reaches this point; the id is converted to its resource name so the
        // NullPointerException message identifies the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
