/*
 * Wraps the inflated fragment_esim_manual_option layout in an object holding a typed reference to
 * each of fourteen child views plus the CoordinatorLayout root. An instance comes either from
 * inflate, which inflates the layout and passes its root to bind, or from calling bind on a view
 * tree that already exists. bind looks up each view by id in a fixed order and stops at the first
 * absent one, throwing with that id's resource name. A binding returned by bind therefore never
 * holds a null field. The constructor only stores what it is given.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * ViewBinding for {@code R.layout.fragment_esim_manual_option}.
 */
public final class FragmentEsimManualOptionBinding implements ViewBinding {
    /**
     * The layout's top-level view, the same object bind received and cast; getRoot returns it.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * This and each later view field is found under rootView by its own id during bind, and it
     * cannot change after construction because it is final.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatButton buttonContinue;
    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final LinearLayout copyLayout;
    @NonNull
    public final AppCompatTextView emailIntroText;
    @NonNull
    public final NeedFoxHelpBarButton icchat;
    @NonNull
    public final AppCompatTextView installationDescriptionText;
    @NonNull
    public final AppCompatButton openSettingsButton;
    @NonNull
    public final AppCompatTextView prepareCodeTitle;
    @NonNull
    public final AppCompatTextView scanCodeTitle;
    @NonNull
    public final AppCompatTextView settingsName;
    @NonNull
    public final AppCompatButton settingsNameButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView stepsTable;

    /**
     * Stores the views exactly as passed; the null checks live in bind, so a caller using this
     * constructor directly must supply every view itself.
     */
    public FragmentEsimManualOptionBinding(@NonNull CoordinatorLayout rootView,
                                           @NonNull AppBarLayout appBarLayout,
                                           @NonNull AppCompatImageButton backButton,
                                           @NonNull AppCompatButton buttonContinue,
                                           @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
                                           @NonNull LinearLayout copyLayout,
                                           @NonNull AppCompatTextView emailIntroText,
                                           @NonNull NeedFoxHelpBarButton icchat,
                                           @NonNull AppCompatTextView installationDescriptionText,
                                           @NonNull AppCompatButton openSettingsButton,
                                           @NonNull AppCompatTextView prepareCodeTitle,
                                           @NonNull AppCompatTextView scanCodeTitle,
                                           @NonNull AppCompatTextView settingsName,
                                           @NonNull AppCompatButton settingsNameButton,
                                           @NonNull androidx.recyclerview.widget.RecyclerView stepsTable) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.buttonContinue = buttonContinue;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.copyLayout = copyLayout;
        this.emailIntroText = emailIntroText;
        this.icchat = icchat;
        this.installationDescriptionText = installationDescriptionText;
        this.openSettingsButton = openSettingsButton;
        this.prepareCodeTitle = prepareCodeTitle;
        this.scanCodeTitle = scanCodeTitle;
        this.settingsName = settingsName;
        this.settingsNameButton = settingsNameButton;
        this.stepsTable = stepsTable;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEsimManualOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root is built without layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEsimManualOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params for the root;
        // attaching is left false here and done separately so that bind receives the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_esim_manual_option, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a view is missing the root may already be in the
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentEsimManualOptionBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; after a break it still names the missing view,
        // which the error message relies on.
        int id;

        // Labeled block used as a forward jump: any failed lookup breaks out to the throw, and
        // only the path where every lookup succeeds reaches the return inside it.
        missingId:
        {
            // The first absent view ends the search; if appBarLayout and backButton are found but
            // buttonContinue is not, id is R.id.buttonContinue when the block exits and later
            // views are never checked.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) break missingId;

            id = R.id.backButton;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;

            id = R.id.buttonContinue;
            AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) break missingId;

            id = R.id.collapsingToolbarLayout;
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) break missingId;

            id = R.id.copyLayout;
            LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
            if (copyLayout == null) break missingId;

            id = R.id.emailIntroText;
            AppCompatTextView emailIntroText = ViewBindings.findChildViewById(rootView, id);
            if (emailIntroText == null) break missingId;

            id = R.id.icchat;
            NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
            if (icchat == null) break missingId;

            id = R.id.installationDescriptionText;
            AppCompatTextView installationDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (installationDescriptionText == null) break missingId;

            id = R.id.openSettingsButton;
            AppCompatButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (openSettingsButton == null) break missingId;

            id = R.id.prepareCodeTitle;
            AppCompatTextView prepareCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (prepareCodeTitle == null) break missingId;

            id = R.id.scanCodeTitle;
            AppCompatTextView scanCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (scanCodeTitle == null) break missingId;

            id = R.id.settingsName;
            AppCompatTextView settingsName = ViewBindings.findChildViewById(rootView, id);
            if (settingsName == null) break missingId;

            id = R.id.settingsNameButton;
            AppCompatButton settingsNameButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsNameButton == null) break missingId;

            id = R.id.stepsTable;
            androidx.recyclerview.widget.RecyclerView stepsTable = ViewBindings.findChildViewById(rootView, id);
            if (stepsTable == null) break missingId;

            // The root is cast without a check, so a tree whose root is not a CoordinatorLayout
            // throws ClassCastException here, after all fourteen lookups have passed.
            return new FragmentEsimManualOptionBinding(
                    (CoordinatorLayout) rootView, appBarLayout, backButton, buttonContinue,
                    collapsingToolbarLayout, copyLayout, emailIntroText, icchat,
                    installationDescriptionText, openSettingsButton, prepareCodeTitle,
                    scanCodeTitle, settingsName, settingsNameButton, stepsTable);
        }
        // Reached only through a break; getResourceName turns the numeric id into a name of the
        // form package:id/entry, such as one ending in id/stepsTable when that view is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
