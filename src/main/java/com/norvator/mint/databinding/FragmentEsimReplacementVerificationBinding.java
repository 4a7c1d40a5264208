/*
 * Wraps the inflated fragment_esim_replacement_verification layout in an object with typed
 * references to its views. Eighteen of them are found by id beneath the root, and mainView is the
 * CoordinatorLayout root itself, so mainView and rootView refer to the same object. inflate
 * creates the tree and passes its root to bind, and bind can also be used on an existing tree.
 * bind checks each lookup in order and throws on the first missing id, so a binding it returns has
 * no null fields.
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
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * ViewBinding for {@code R.layout.fragment_esim_replacement_verification}.
 */
public final class FragmentEsimReplacementVerificationBinding implements ViewBinding {
    /**
     * Set from the same cast value as mainView in bind, so getRoot and mainView yield one object.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * From here on each field except mainView is resolved by its own id under the root during bind
     * and stays fixed afterwards.
     */
    @NonNull
    public final AnimatedBorderView animatedBorder;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final ConstraintLayout contentView;
    @NonNull
    public final AppCompatImageButton esimVerificationBackButton;
    @NonNull
    public final AppCompatButton esimVerificationContinueButton;
    @NonNull
    public final AppCompatTextView esimVerificationDescription1Label;
    @NonNull
    public final AppCompatTextView esimVerificationDescription2Label;
    /**
     * The edit text and its container below are separate lookups with separate ids, and bind fails
     * if either one is absent.
     */
    @NonNull
    public final PlaceholderEditText esimVerificationEditText;
    @NonNull
    public final AnimatedBorderEditTextView esimVerificationEditTextContainer;
    @NonNull
    public final AppCompatTextView esimVerificationEditTextHint;
    @NonNull
    public final AppCompatTextView esimVerificationEditTextIcon;
    @NonNull
    public final AppCompatTextView esimVerificationEditTextLabel;
    @NonNull
    public final AppCompatTextView esimVerificationSubtitleLabel;
    @NonNull
    public final LinearLayout loaderButton;
    /**
     * Not found by id: bind fills it by casting the root, so it is the very view that rootView
     * also holds.
     */
    @NonNull
    public final CoordinatorLayout mainView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView resendTextButton;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Takes rootView and mainView as separate arguments but performs no checks; bind passes the
     * same object for both, and any other caller decides for itself whether they match.
     */
    public FragmentEsimReplacementVerificationBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AnimatedBorderView animatedBorder,
            @NonNull AppBarLayout appBarLayout,
            @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ConstraintLayout contentView,
            @NonNull AppCompatImageButton esimVerificationBackButton,
            @NonNull AppCompatButton esimVerificationContinueButton,
            @NonNull AppCompatTextView esimVerificationDescription1Label,
            @NonNull AppCompatTextView esimVerificationDescription2Label,
            @NonNull PlaceholderEditText esimVerificationEditText,
            @NonNull AnimatedBorderEditTextView esimVerificationEditTextContainer,
            @NonNull AppCompatTextView esimVerificationEditTextHint,
            @NonNull AppCompatTextView esimVerificationEditTextIcon,
            @NonNull AppCompatTextView esimVerificationEditTextLabel,
            @NonNull AppCompatTextView esimVerificationSubtitleLabel,
            @NonNull LinearLayout loaderButton,
            @NonNull CoordinatorLayout mainView,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView resendTextButton,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.animatedBorder = animatedBorder;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentView = contentView;
        this.esimVerificationBackButton = esimVerificationBackButton;
        this.esimVerificationContinueButton = esimVerificationContinueButton;
        this.esimVerificationDescription1Label = esimVerificationDescription1Label;
        this.esimVerificationDescription2Label = esimVerificationDescription2Label;
        this.esimVerificationEditText = esimVerificationEditText;
        this.esimVerificationEditTextContainer = esimVerificationEditTextContainer;
        this.esimVerificationEditTextHint = esimVerificationEditTextHint;
        this.esimVerificationEditTextIcon = esimVerificationEditTextIcon;
        this.esimVerificationEditTextLabel = esimVerificationEditTextLabel;
        this.esimVerificationSubtitleLabel = esimVerificationSubtitleLabel;
        this.loaderButton = loaderButton;
        this.mainView = mainView;
        this.progressBar = progressBar;
        this.resendTextButton = resendTextButton;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEsimReplacementVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEsimReplacementVerificationBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than the parent; the
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_esim_replacement_verification, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach, so a missing view throws with the root
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentEsimReplacementVerificationBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved so the throw can report it by name.
        int id;

        // Labeled block acting as a forward jump to the throw; the only normal exit is the return
        // at its end.
        missingId:
        {
            // Lookups stop at the first miss: with animatedBorder, appBarLayout and
            // collapsingToolbarLayout found but contentView absent, id is R.id.contentView on exit
            // and the fourteen later lookups are skipped.
            id = R.id.animatedBorder;
            AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
            if (animatedBorder == null) break missingId;

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) break missingId;

            id = R.id.collapsingToolbarLayout;
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) break missingId;

            id = R.id.contentView;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) break missingId;

            id = R.id.esimVerificationBackButton;
            AppCompatImageButton esimVerificationBackButton = ViewBindings.findChildViewById(rootView, id);
            if (esimVerificationBackButton == null) break missingId;

            id = R.id.esimVerificationContinueButton;
            AppCompatButton esimVerificationContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (esimVerificationContinueButton == null) break missingId;

            id = R.id.esimVerificationDescription1Label;
            AppCompatTextView esimVerificationDescription1Label = ViewBindings.findChildViewById(rootView, id);
            if (esimVerificationDescription1Label == null) break missingId;

            id = R.id.esimVerificationDescription2Label;
            AppCompatTextView esimVerificationDescription2Label = ViewBindings.findChildViewById(rootView, id);
            if (esimVerificationDescription2Label == null) break missingId;

            id = R.id.esimVerificationEditText;
            PlaceholderEditText esimVerificationEditText = ViewBindings.findChildViewById(rootView, id);
            if (esimVerificationEditText == null) break missingId;

            id = R.id.esimVerificationEditTextContainer;
            AnimatedBorderEditTextView esimVerificationEditTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (esimVerificationEditTextContainer == null) break missingId;

            id = R.id.esimVerificationEditTextHint;
            AppCompatTextView esimVerificationEditTextHint = ViewBindings.findChildViewById(rootView, id);
            if (esimVerificationEditTextHint == null) break missingId;

            id = R.id.esimVerificationEditTextIcon;
            AppCompatTextView esimVerificationEditTextIcon = ViewBindings.findChildViewById(rootView, id);
            if (esimVerificationEditTextIcon == null) break missingId;

            id = R.id.esimVerificationEditTextLabel;
            AppCompatTextView esimVerificationEditTextLabel = ViewBindings.findChildViewById(rootView, id);
            if (esimVerificationEditTextLabel == null) break missingId;

            id = R.id.esimVerificationSubtitleLabel;
            AppCompatTextView esimVerificationSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (esimVerificationSubtitleLabel == null) break missingId;

            id = R.id.loaderButton;
            LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
            if (loaderButton == null) break missingId;

            // The root view itself is the main view.
            CoordinatorLayout mainView = (CoordinatorLayout) rootView;

            // The root has already been cast above, so a root that is not a CoordinatorLayout
            // throws ClassCastException before progressBar, resendTextButton and scrollView are
            // looked up; a missing one of these three is reported only for a CoordinatorLayout
            // root.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.resendTextButton;
            AppCompatTextView resendTextButton = ViewBindings.findChildViewById(rootView, id);
            if (resendTextButton == null) break missingId;

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            // mainView fills both the rootView and the mainView parameters.
            return new FragmentEsimReplacementVerificationBinding(
                    mainView, animatedBorder, appBarLayout,
                    collapsingToolbarLayout, contentView, esimVerificationBackButton,
                    esimVerificationContinueButton, esimVerificationDescription1Label,
                    esimVerificationDescription2Label, esimVerificationEditText,
                    esimVerificationEditTextContainer, esimVerificationEditTextHint,
                    esimVerificationEditTextIcon, esimVerificationEditTextLabel,
                    esimVerificationSubtitleLabel, loaderButton, mainView, progressBar,
                    resendTextButton, scrollView);
        }
        // Reached only through a break; getResourceName gives the id's name, such as one ending in
        // id/scrollView, and the NullPointerException carries it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
