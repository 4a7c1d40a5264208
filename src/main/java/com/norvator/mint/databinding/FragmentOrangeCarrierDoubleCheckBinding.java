/*
 * Holds typed references to the views of the fragment_orange_carrier_double_check layout, so
 * callers use fields instead of repeated id lookups. Either inflate overload creates the view tree
 * and passes its top view to bind. Callers may also call bind directly on a tree they inflated
 * themselves. bind looks up the nineteen child views in a fixed order and calls the constructor
 * only after every one is found. A binding therefore exists only when all fields hold a view, and
 * a single missing id makes bind throw instead.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentOrangeCarrierDoubleCheckBinding implements ViewBinding {

    /**
     * Each field below mirrors one view id in the layout; bind fills every one of them, so none is
     * null once a binding has been returned.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final ConstraintLayout contentView;

    /**
     * Top view of the layout, returned by getRoot. bind casts its argument to CoordinatorLayout,
     * so a layout whose top element has another type makes bind throw ClassCastException, and it
     * does so only after all nineteen lookups have succeeded.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextView disclaimerBox;

    @NonNull
    public final AppCompatButton orangeCarrierDetailsZipContinueButton;

    @NonNull
    public final LinearLayout orangeCarrierDoubleCheckAccount;

    @NonNull
    public final AppCompatImageView orangeCarrierDoubleCheckAccountEditImage;

    @NonNull
    public final AppCompatTextView orangeCarrierDoubleCheckAccountLabel;

    @NonNull
    public final AppCompatImageButton orangeCarrierDoubleCheckBackButton;

    @NonNull
    public final AppCompatTextView orangeCarrierDoubleCheckCanceledLabel;

    @NonNull
    public final LinearLayout orangeCarrierDoubleCheckCarrier;

    @NonNull
    public final AppCompatImageView orangeCarrierDoubleCheckCarrierEditImage;

    @NonNull
    public final AppCompatTextView orangeCarrierDoubleCheckCarrierLabel;

    @NonNull
    public final LinearLayout orangeCarrierDoubleCheckNumber;

    @NonNull
    public final AppCompatImageView orangeCarrierDoubleCheckNumberEditImage;

    @NonNull
    public final AppCompatTextView orangeCarrierDoubleCheckNumberLabel;

    @NonNull
    public final AppCompatTextView orangeCarrierDoubleCheckPinLabel;

    @NonNull
    public final AppCompatTextView orangeCarrierDoubleCheckSubtitleLabel;

    @NonNull
    public final AppCompatTextView orangeCarrierDoubleCheckZipLabel;

    public FragmentOrangeCarrierDoubleCheckBinding(@NonNull CoordinatorLayout rootView, @NonNull
    AppBarLayout appBarLayout, @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
    @NonNull ConstraintLayout contentView, @NonNull TextView disclaimerBox,
    @NonNull AppCompatButton orangeCarrierDetailsZipContinueButton,
    @NonNull LinearLayout orangeCarrierDoubleCheckAccount,
    @NonNull AppCompatImageView orangeCarrierDoubleCheckAccountEditImage,
    @NonNull AppCompatTextView orangeCarrierDoubleCheckAccountLabel,
    @NonNull AppCompatImageButton orangeCarrierDoubleCheckBackButton,
    @NonNull AppCompatTextView orangeCarrierDoubleCheckCanceledLabel,
    @NonNull LinearLayout orangeCarrierDoubleCheckCarrier,
    @NonNull AppCompatImageView orangeCarrierDoubleCheckCarrierEditImage,
    @NonNull AppCompatTextView orangeCarrierDoubleCheckCarrierLabel,
    @NonNull LinearLayout orangeCarrierDoubleCheckNumber,
    @NonNull AppCompatImageView orangeCarrierDoubleCheckNumberEditImage,
    @NonNull AppCompatTextView orangeCarrierDoubleCheckNumberLabel,
    @NonNull AppCompatTextView orangeCarrierDoubleCheckPinLabel,
    @NonNull AppCompatTextView orangeCarrierDoubleCheckSubtitleLabel,
    @NonNull AppCompatTextView orangeCarrierDoubleCheckZipLabel) {
        this.root = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentView = contentView;
        this.disclaimerBox = disclaimerBox;
        this.orangeCarrierDetailsZipContinueButton = orangeCarrierDetailsZipContinueButton;
        this.orangeCarrierDoubleCheckAccount = orangeCarrierDoubleCheckAccount;
        this.orangeCarrierDoubleCheckAccountEditImage = orangeCarrierDoubleCheckAccountEditImage;
        this.orangeCarrierDoubleCheckAccountLabel = orangeCarrierDoubleCheckAccountLabel;
        this.orangeCarrierDoubleCheckBackButton = orangeCarrierDoubleCheckBackButton;
        this.orangeCarrierDoubleCheckCanceledLabel = orangeCarrierDoubleCheckCanceledLabel;
        this.orangeCarrierDoubleCheckCarrier = orangeCarrierDoubleCheckCarrier;
        this.orangeCarrierDoubleCheckCarrierEditImage = orangeCarrierDoubleCheckCarrierEditImage;
        this.orangeCarrierDoubleCheckCarrierLabel = orangeCarrierDoubleCheckCarrierLabel;
        this.orangeCarrierDoubleCheckNumber = orangeCarrierDoubleCheckNumber;
        this.orangeCarrierDoubleCheckNumberEditImage = orangeCarrierDoubleCheckNumberEditImage;
        this.orangeCarrierDoubleCheckNumberLabel = orangeCarrierDoubleCheckNumberLabel;
        this.orangeCarrierDoubleCheckPinLabel = orangeCarrierDoubleCheckPinLabel;
        this.orangeCarrierDoubleCheckSubtitleLabel = orangeCarrierDoubleCheckSubtitleLabel;
        this.orangeCarrierDoubleCheckZipLabel = orangeCarrierDoubleCheckZipLabel;
    }

    /**
     * Returns the top view that inflate created or that was passed to bind, narrowed to
     * CoordinatorLayout, which the ViewBinding return type allows.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the layout's top element gets no parent-derived layout
     * parameters and is added to no view group; the caller must place getRoot() itself.
     */
    @NonNull
    public static FragmentOrangeCarrierDoubleCheckBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout against parent and, when attachToParent is true, adds the result to
     * parent afterwards. In that case parent must be non-null, otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentOrangeCarrierDoubleCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that inflate returns the layout's own top view rather than
        // parent. parent is still used to build layout parameters for that view, and any attaching
        // happens on the next line.
        View root = inflater.inflate(R.layout.fragment_orange_carrier_double_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view is reported only after the tree has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding from a view tree inflated from this layout by looking up each required id
     * beneath rootView.
     */
    @NonNull
    public static FragmentOrangeCarrierDoubleCheckBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Every lookup sets id before searching, so a break leaves id naming the view that failed.
        // For example, if disclaimerBox is absent, the first three lookups succeed, id is left as
        // R.id.disclaimerBox, and the code after the block reports that name. Checks run in the
        // order written, so when several views are missing only the first in this order is
        // reported.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.disclaimerBox;
            TextView disclaimerBox = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerBox == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDetailsZipContinueButton;
            AppCompatButton orangeCarrierDetailsZipContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDetailsZipContinueButton == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckAccount;
            LinearLayout orangeCarrierDoubleCheckAccount = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckAccount == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckAccountEditImage;
            AppCompatImageView orangeCarrierDoubleCheckAccountEditImage = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckAccountEditImage == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckAccountLabel;
            AppCompatTextView orangeCarrierDoubleCheckAccountLabel = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckAccountLabel == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckBackButton;
            AppCompatImageButton orangeCarrierDoubleCheckBackButton = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckBackButton == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckCanceledLabel;
            AppCompatTextView orangeCarrierDoubleCheckCanceledLabel = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckCanceledLabel == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckCarrier;
            LinearLayout orangeCarrierDoubleCheckCarrier = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckCarrier == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckCarrierEditImage;
            AppCompatImageView orangeCarrierDoubleCheckCarrierEditImage = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckCarrierEditImage == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckCarrierLabel;
            AppCompatTextView orangeCarrierDoubleCheckCarrierLabel = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckCarrierLabel == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckNumber;
            LinearLayout orangeCarrierDoubleCheckNumber = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckNumber == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckNumberEditImage;
            AppCompatImageView orangeCarrierDoubleCheckNumberEditImage = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckNumberEditImage == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckNumberLabel;
            AppCompatTextView orangeCarrierDoubleCheckNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckNumberLabel == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckPinLabel;
            AppCompatTextView orangeCarrierDoubleCheckPinLabel = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckPinLabel == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckSubtitleLabel;
            AppCompatTextView orangeCarrierDoubleCheckSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckSubtitleLabel == null) {
                break missingId;
            }

            id = R.id.orangeCarrierDoubleCheckZipLabel;
            AppCompatTextView orangeCarrierDoubleCheckZipLabel = ViewBindings.findChildViewById(rootView, id);
            if (orangeCarrierDoubleCheckZipLabel == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned a view. The cast assumes the
            // layout's top element is a CoordinatorLayout.
            return new FragmentOrangeCarrierDoubleCheckBinding((CoordinatorLayout) rootView, appBarLayout,
                    collapsingToolbarLayout, contentView, disclaimerBox,
                    orangeCarrierDetailsZipContinueButton, orangeCarrierDoubleCheckAccount,
                    orangeCarrierDoubleCheckAccountEditImage, orangeCarrierDoubleCheckAccountLabel,
                    orangeCarrierDoubleCheckBackButton, orangeCarrierDoubleCheckCanceledLabel,
                    orangeCarrierDoubleCheckCarrier, orangeCarrierDoubleCheckCarrierEditImage,
                    orangeCarrierDoubleCheckCarrierLabel, orangeCarrierDoubleCheckNumber,
                    orangeCarrierDoubleCheckNumberEditImage, orangeCarrierDoubleCheckNumberLabel,
                    orangeCarrierDoubleCheckPinLabel, orangeCarrierDoubleCheckSubtitleLabel,
                    orangeCarrierDoubleCheckZipLabel);
        }
        // Converts the numeric id into its resource name, of the form package:id/entry, so the
        // message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, which keeps the @NonNull return
        // type. The failure therefore surfaces at bind or inflate time instead of at a later field
        // access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
