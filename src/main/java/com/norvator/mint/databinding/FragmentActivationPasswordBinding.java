/*
 * Inflates and binds the activation password screen layout, giving callers typed, non-null
 * references to its 28 child views in one object. The inflate overloads create the view tree from
 * the layout resource and hand its root to bind. bind looks up each child by resource id in a
 * fixed order and either builds the binding or throws naming the first id it could not find. The
 * constructor only stores references, so a binding obtained through bind never holds a null child
 * view.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentActivationPasswordBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, handed back by getRoot; bind casts the view it receives to
     * CoordinatorLayout, so a layout whose root is another type fails with a ClassCastException at
     * that cast rather than with the missing-view message.
     */
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageButton activationPasswordBackButton;

    @NonNull
    public final AppCompatTextView activationPasswordEditButton;

    @NonNull
    public final AppCompatImageView activationPasswordEditImage;

    @NonNull
    public final AppCompatTextView activationPasswordEmailLabel;

    @NonNull
    public final AppCompatTextView activationPasswordNameLabel;

    @NonNull
    public final LinearLayout activationPasswordPersonalDetails;

    @NonNull
    public final AppCompatTextView activationPasswordResultText;

    @NonNull
    public final AppCompatTextView activationPasswordSubtitleLabel;

    @NonNull
    public final AppCompatImageView activationPasswordSuccessImage;

    @NonNull
    public final AppCompatTextView activationPasswordTitleText;

    @NonNull
    public final AnimatedBorderView animatedBorder;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatButton buttonLogin;

    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final NestedScrollView contentView;

    @NonNull
    public final AppCompatTextView emailLabel;

    @NonNull
    public final NeedFoxHelpBarButton icchat;

    @NonNull
    public final LinearLayout loaderButton;

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final AnimatedBorderEditTextView passwordAnimatedBorderEditText;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AnimatedBorderView repeatPasswordAnimatedBorder;

    @NonNull
    public final AnimatedBorderEditTextView repeatPasswordAnimatedBorderEditText;

    @NonNull
    public final AppCompatTextView repeatPasswordEditButton;

    @NonNull
    public final EditText repeatPasswordEditText;

    @NonNull
    public final AppCompatImageView repeatPasswordSuccessImage;

    @NonNull
    public final AppCompatTextView repeatPasswordTitleText;

    /**
     * Stores the given references without any lookup or checks; bind is the path that guarantees
     * every argument is a real, non-null child of rootView before calling this.
     */
    public FragmentActivationPasswordBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatImageButton activationPasswordBackButton,
            @NonNull AppCompatTextView activationPasswordEditButton,
            @NonNull AppCompatImageView activationPasswordEditImage,
            @NonNull AppCompatTextView activationPasswordEmailLabel,
            @NonNull AppCompatTextView activationPasswordNameLabel,
            @NonNull LinearLayout activationPasswordPersonalDetails,
            @NonNull AppCompatTextView activationPasswordResultText,
            @NonNull AppCompatTextView activationPasswordSubtitleLabel,
            @NonNull AppCompatImageView activationPasswordSuccessImage,
            @NonNull AppCompatTextView activationPasswordTitleText,
            @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatButton buttonLogin,
            @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull NestedScrollView contentView, @NonNull AppCompatTextView emailLabel,
            @NonNull NeedFoxHelpBarButton icchat, @NonNull LinearLayout loaderButton,
            @NonNull AppCompatTextView nameLabel,
            @NonNull AnimatedBorderEditTextView passwordAnimatedBorderEditText,
            @NonNull EditText passwordEditText, @NonNull ProgressBar progressBar,
            @NonNull AnimatedBorderView repeatPasswordAnimatedBorder,
            @NonNull AnimatedBorderEditTextView repeatPasswordAnimatedBorderEditText,
            @NonNull AppCompatTextView repeatPasswordEditButton,
            @NonNull EditText repeatPasswordEditText,
            @NonNull AppCompatImageView repeatPasswordSuccessImage,
            @NonNull AppCompatTextView repeatPasswordTitleText) {
        // Plain field assignments in declaration order; nothing here depends on that order, since
        // no field is read during construction.
        this.rootView = rootView;
        this.activationPasswordBackButton = activationPasswordBackButton;
        this.activationPasswordEditButton = activationPasswordEditButton;
        this.activationPasswordEditImage = activationPasswordEditImage;
        this.activationPasswordEmailLabel = activationPasswordEmailLabel;
        this.activationPasswordNameLabel = activationPasswordNameLabel;
        this.activationPasswordPersonalDetails = activationPasswordPersonalDetails;
        this.activationPasswordResultText = activationPasswordResultText;
        this.activationPasswordSubtitleLabel = activationPasswordSubtitleLabel;
        this.activationPasswordSuccessImage = activationPasswordSuccessImage;
        this.activationPasswordTitleText = activationPasswordTitleText;
        this.animatedBorder = animatedBorder;
        this.appBarLayout = appBarLayout;
        this.buttonLogin = buttonLogin;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentView = contentView;
        this.emailLabel = emailLabel;
        this.icchat = icchat;
        this.loaderButton = loaderButton;
        this.nameLabel = nameLabel;
        this.passwordAnimatedBorderEditText = passwordAnimatedBorderEditText;
        this.passwordEditText = passwordEditText;
        this.progressBar = progressBar;
        this.repeatPasswordAnimatedBorder = repeatPasswordAnimatedBorder;
        this.repeatPasswordAnimatedBorderEditText = repeatPasswordAnimatedBorderEditText;
        this.repeatPasswordEditButton = repeatPasswordEditButton;
        this.repeatPasswordEditText = repeatPasswordEditText;
        this.repeatPasswordSuccessImage = repeatPasswordSuccessImage;
        this.repeatPasswordTitleText = repeatPasswordTitleText;
    }

    /**
     * Returns the same CoordinatorLayout stored at construction, typed narrower than View so
     * callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params derived from a
     * parent container.
     */
    @NonNull
    public static FragmentActivationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the view tree for R.layout.fragment_activation_password and binds it; when
     * attachToParent is true, parent must be non-null or the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentActivationPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater generate layout params from parent while
        // still returning the inflated root itself; with true it would return parent, which bind
        // could not use as the layout root.
        View root = inflater.inflate(R.layout.fragment_activation_password, parent, false);
        // Attaching is done here by hand after inflation, so the view handed to bind is always the
        // layout root whichever way the flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child surfaces from bind as an exception, so inflate never returns a partly
        // filled binding.
        return bind(root);
    }

    /**
     * Looks up all 28 children below rootView and either returns a complete binding or throws; it
     * performs no inflation, so it can wrap a view tree built elsewhere as long as that tree has
     * every id.
     */
    @NonNull
    public static FragmentActivationPasswordBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the id of the lookup that failed
        // once control breaks out.
        int id;
        // Every break in this block skips the return at its end and falls through to the exception
        // below, so only the first missing id in this order is reported even if several are
        // absent.
        missingId: {
            id = R.id.activationPasswordBackButton;
            // ViewBindings.findChildViewById searches the views under rootView, not rootView
            // itself; if a layout variant dropped this button, id would stay
            // R.id.activationPasswordBackButton and the method would throw at once without trying
            // the other 27 ids.
            AppCompatImageButton activationPasswordBackButton = ViewBindings.findChildViewById(rootView, id);
            if (activationPasswordBackButton == null) {
                break missingId;
            }

            id = R.id.activationPasswordEditButton;
            AppCompatTextView activationPasswordEditButton = ViewBindings.findChildViewById(rootView, id);
            if (activationPasswordEditButton == null) {
                break missingId;
            }

            id = R.id.activationPasswordEditImage;
            AppCompatImageView activationPasswordEditImage = ViewBindings.findChildViewById(rootView, id);
            if (activationPasswordEditImage == null) {
                break missingId;
            }

            id = R.id.activationPasswordEmailLabel;
            AppCompatTextView activationPasswordEmailLabel = ViewBindings.findChildViewById(rootView, id);
            if (activationPasswordEmailLabel == null) {
                break missingId;
            }

            id = R.id.activationPasswordNameLabel;
            AppCompatTextView activationPasswordNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (activationPasswordNameLabel == null) {
                break missingId;
            }

            id = R.id.activationPasswordPersonalDetails;
            LinearLayout activationPasswordPersonalDetails = ViewBindings.findChildViewById(rootView, id);
            if (activationPasswordPersonalDetails == null) {
                break missingId;
            }

            id = R.id.activationPasswordResultText;
            AppCompatTextView activationPasswordResultText = ViewBindings.findChildViewById(rootView, id);
            if (activationPasswordResultText == null) {
                break missingId;
            }

            id = R.id.activationPasswordSubtitleLabel;
            AppCompatTextView activationPasswordSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (activationPasswordSubtitleLabel == null) {
                break missingId;
            }

            id = R.id.activationPasswordSuccessImage;
            AppCompatImageView activationPasswordSuccessImage = ViewBindings.findChildViewById(rootView, id);
            if (activationPasswordSuccessImage == null) {
                break missingId;
            }

            id = R.id.activationPasswordTitleText;
            AppCompatTextView activationPasswordTitleText = ViewBindings.findChildViewById(rootView, id);
            if (activationPasswordTitleText == null) {
                break missingId;
            }

            id = R.id.animatedBorder;
            AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
            if (animatedBorder == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.buttonLogin;
            AppCompatButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.emailLabel;
            AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.icchat;
            NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
            if (icchat == null) {
                break missingId;
            }

            id = R.id.loaderButton;
            LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
            if (loaderButton == null) {
                break missingId;
            }

            id = R.id.nameLabel;
            AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.passwordAnimatedBorderEditText;
            AnimatedBorderEditTextView passwordAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordAnimatedBorderEditText == null) {
                break missingId;
            }

            // The plain EditText and the AnimatedBorderEditTextView are looked up separately by
            // their own ids, so each must exist in the layout even if one sits inside the other.
            id = R.id.passwordEditText;
            EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.repeatPasswordAnimatedBorder;
            AnimatedBorderView repeatPasswordAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordAnimatedBorder == null) {
                break missingId;
            }

            id = R.id.repeatPasswordAnimatedBorderEditText;
            AnimatedBorderEditTextView repeatPasswordAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordAnimatedBorderEditText == null) {
                break missingId;
            }

            id = R.id.repeatPasswordEditButton;
            AppCompatTextView repeatPasswordEditButton = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordEditButton == null) {
                break missingId;
            }

            id = R.id.repeatPasswordEditText;
            EditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordEditText == null) {
                break missingId;
            }

            id = R.id.repeatPasswordSuccessImage;
            AppCompatImageView repeatPasswordSuccessImage = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordSuccessImage == null) {
                break missingId;
            }

            id = R.id.repeatPasswordTitleText;
            AppCompatTextView repeatPasswordTitleText = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordTitleText == null) {
                break missingId;
            }

            // Reached only when all 28 lookups succeeded; the cast is the one step here that can
            // fail for a reason other than a missing id.
            return new FragmentActivationPasswordBinding((CoordinatorLayout) rootView,
                    activationPasswordBackButton, activationPasswordEditButton,
                    activationPasswordEditImage, activationPasswordEmailLabel,
                    activationPasswordNameLabel, activationPasswordPersonalDetails,
                    activationPasswordResultText, activationPasswordSubtitleLabel,
                    activationPasswordSuccessImage, activationPasswordTitleText, animatedBorder,
                    appBarLayout, buttonLogin, collapsingToolbarLayout, contentView, emailLabel,
                    icchat, loaderButton, nameLabel, passwordAnimatedBorderEditText,
                    passwordEditText, progressBar, repeatPasswordAnimatedBorder,
                    repeatPasswordAnimatedBorderEditText, repeatPasswordEditButton,
                    repeatPasswordEditText, repeatPasswordSuccessImage, repeatPasswordTitleText);
        }
        // getResourceName turns the numeric id into its package:type/name form, so a missing login
        // button would yield a message ending in id/buttonLogin instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException marks that a required, non-null view was absent; callers see it
        // at bind or inflate time, not later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
