/*
 * Binds the invited member layout's views to typed fields that callers use to fill in and react to
 * the screen. Both inflate methods inflate the layout unattached, optionally add it to a parent,
 * and hand the root to bind. bind checks sixteen child IDs one after another and builds the
 * binding only if every lookup returns a view; the first failure ends the search and raises a
 * NullPointerException carrying that ID's resource name. getRoot returns the CoordinatorLayout the
 * whole binding hangs from.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMultilineInvitedMemberBinding implements ViewBinding {
    /**
     * The layout root; bind produces it by casting the view it receives, so a root of any other
     * class fails with a ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout autoRechargeWarning;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatButton buttonContinue;

    @NonNull
    public final LinearLayout buttonContinueLayout;

    @NonNull
    public final AppCompatButton buttonDelete;

    @NonNull
    public final TextView codeTitle;

    @NonNull
    public final TextView codeValue;

    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final TextView confirmationText;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView expirationText;

    @NonNull
    public final LinearLayout myPlanAutoRenewalOverview;

    @NonNull
    public final AppCompatTextView resendText;

    @NonNull
    public final NestedScrollView scrollView2;

    @NonNull
    public final AppCompatButton shareButton;

    /**
     * Keeps each view reference unchanged and checks none of them; only instances created through
     * bind are known to hold views actually found in the tree.
     */
    public FragmentMultilineInvitedMemberBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout autoRechargeWarning,
            @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
            @NonNull LinearLayout buttonContinueLayout, @NonNull AppCompatButton buttonDelete,
            @NonNull TextView codeTitle, @NonNull TextView codeValue,
            @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull TextView confirmationText, @NonNull LinearLayout contentView,
            @NonNull TextView expirationText, @NonNull LinearLayout myPlanAutoRenewalOverview,
            @NonNull AppCompatTextView resendText, @NonNull NestedScrollView scrollView2,
            @NonNull AppCompatButton shareButton) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.autoRechargeWarning = autoRechargeWarning;
        this.backButton = backButton;
        this.buttonContinue = buttonContinue;
        this.buttonContinueLayout = buttonContinueLayout;
        this.buttonDelete = buttonDelete;
        this.codeTitle = codeTitle;
        this.codeValue = codeValue;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.confirmationText = confirmationText;
        this.contentView = contentView;
        this.expirationText = expirationText;
        this.myPlanAutoRenewalOverview = myPlanAutoRenewalOverview;
        this.resendText = resendText;
        this.scrollView2 = scrollView2;
        this.shareButton = shareButton;
    }

    /**
     * Hands back the stored root, so every call returns the same view.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for an unattached view: it passes a null parent and false, which skips the addView
     * step.
     */
    @NonNull
    public static FragmentMultilineInvitedMemberBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMultilineInvitedMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as this layout's root instead of the parent, which
        // is what bind needs; the parent, if any, only provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_multiline_invited_member, parent, false);
        // When attachToParent is true, parent must not be null, since addView is invoked on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Validation of all child views happens in bind, whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentMultilineInvitedMemberBinding bind(@NonNull View rootView) {
        // Always set just before a lookup, so after a failed one it holds the ID of the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below; a
        // successful run ends at the return inside.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches beneath rootView and yields null on no match; its result
            // is cast to the declared type, so a view of a different class under this ID throws a
            // ClassCastException.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.autoRechargeWarning;
            LinearLayout autoRechargeWarning = ViewBindings.findChildViewById(rootView, id);
            if (autoRechargeWarning == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.buttonContinue;
            AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.buttonContinueLayout;
            LinearLayout buttonContinueLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinueLayout == null) {
                break missingId;
            }

            id = R.id.buttonDelete;
            AppCompatButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.codeTitle;
            TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
            if (codeTitle == null) {
                break missingId;
            }

            id = R.id.codeValue;
            TextView codeValue = ViewBindings.findChildViewById(rootView, id);
            if (codeValue == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.confirmationText;
            TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
            if (confirmationText == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.expirationText;
            TextView expirationText = ViewBindings.findChildViewById(rootView, id);
            if (expirationText == null) {
                break missingId;
            }

            id = R.id.myPlanAutoRenewalOverview;
            LinearLayout myPlanAutoRenewalOverview = ViewBindings.findChildViewById(rootView, id);
            if (myPlanAutoRenewalOverview == null) {
                break missingId;
            }

            // This lookup and the field it fills are typed AppCompatTextView, so a plain TextView
            // under this ID fails the cast.
            id = R.id.resendText;
            AppCompatTextView resendText = ViewBindings.findChildViewById(rootView, id);
            if (resendText == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.shareButton;
            AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // Runs only once all sixteen lookups have returned views, so every constructor
            // argument is non-null.
            return new FragmentMultilineInvitedMemberBinding((CoordinatorLayout) rootView, appBarLayout,
                    autoRechargeWarning, backButton, buttonContinue, buttonContinueLayout, buttonDelete, codeTitle,
                    codeValue, collapsingToolbarLayout, confirmationText, contentView, expirationText,
                    myPlanAutoRenewalOverview, resendText, scrollView2, shareButton);
        }
        // For example, if shareButton is the only view absent, the fifteen earlier checks pass, id
        // is left as R.id.shareButton, and the resource name ends in id/shareButton.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message carries the full resource name, and no partially filled binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
