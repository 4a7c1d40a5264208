/*
 * Wraps the inflated address-verification layout and holds typed references to its views: the
 * close button, the manual and verified address buttons, the two address overview blocks with
 * their street and city texts, the edit image and the title. Callers either inflate the layout
 * through one of the inflate methods or pass an existing root view to bind. Both paths end in
 * bind, which looks up each required child by ID and only then builds the holder. If any required
 * child is absent, bind throws instead of returning a partly filled holder, and the final fields
 * keep each holder tied to the one view tree it was built from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

public final class FragmentAddressVerificationBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to ConstraintLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton manualAddressButton;

  @NonNull
  public final LinearLayout shippingAddressOverview;

  @NonNull
  public final AppCompatTextView shippingAddressOverviewCity;

  @NonNull
  public final AppCompatImageView shippingAddressOverviewEditImage;

  @NonNull
  public final AppCompatTextView shippingAddressOverviewStreet;

  @NonNull
  public final MintTitleCasingTextView titleText;

  @NonNull
  public final AppCompatButton verifiedAddressButton;

  @NonNull
  public final AppCompatTextView verifiedAddressCity;

  @NonNull
  public final LinearLayout verifiedAddressOverview;

  @NonNull
  public final AppCompatTextView verifiedAddressStreet;

  @NonNull
  public final AppCompatTextView verifiedAddressTitle;

  /**
   * Stores each view as given with no checks; bind is the path that proves each is non-null before
   * calling this, so building the holder directly skips that guarantee.
   */
  public FragmentAddressVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatButton manualAddressButton,
      @NonNull LinearLayout shippingAddressOverview,
      @NonNull AppCompatTextView shippingAddressOverviewCity,
      @NonNull AppCompatImageView shippingAddressOverviewEditImage,
      @NonNull AppCompatTextView shippingAddressOverviewStreet,
      @NonNull MintTitleCasingTextView titleText, @NonNull AppCompatButton verifiedAddressButton,
      @NonNull AppCompatTextView verifiedAddressCity,
      @NonNull LinearLayout verifiedAddressOverview,
      @NonNull AppCompatTextView verifiedAddressStreet,
      @NonNull AppCompatTextView verifiedAddressTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.manualAddressButton = manualAddressButton;
    this.shippingAddressOverview = shippingAddressOverview;
    this.shippingAddressOverviewCity = shippingAddressOverviewCity;
    this.shippingAddressOverviewEditImage = shippingAddressOverviewEditImage;
    this.shippingAddressOverviewStreet = shippingAddressOverviewStreet;
    this.titleText = titleText;
    this.verifiedAddressButton = verifiedAddressButton;
    this.verifiedAddressCity = verifiedAddressCity;
    this.verifiedAddressOverview = verifiedAddressOverview;
    this.verifiedAddressStreet = verifiedAddressStreet;
    this.verifiedAddressTitle = verifiedAddressTitle;
  }

  /**
   * Returns the same ConstraintLayout that was cast in bind, which is the layout's root and not
   * any parent it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentAddressVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build matching layout params
    // yet still return the layout root itself; attaching inside inflate would make it return the
    // parent, which bind cannot cast.
    View root = inflater.inflate(R.layout.fragment_address_verification, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressVerificationBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when the labeled block is left early, it still holds the ID
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Lookups stop at the first failure: with closeButton present and manualAddressButton
      // absent, id ends as R.id.manualAddressButton and the ten views after it are never searched.
      id = R.id.manualAddressButton;
      AppCompatButton manualAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (manualAddressButton == null) {
        break missingId;
      }

      id = R.id.shippingAddressOverview;
      LinearLayout shippingAddressOverview = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressOverview == null) {
        break missingId;
      }

      id = R.id.shippingAddressOverviewCity;
      AppCompatTextView shippingAddressOverviewCity = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressOverviewCity == null) {
        break missingId;
      }

      id = R.id.shippingAddressOverviewEditImage;
      AppCompatImageView shippingAddressOverviewEditImage = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressOverviewEditImage == null) {
        break missingId;
      }

      id = R.id.shippingAddressOverviewStreet;
      AppCompatTextView shippingAddressOverviewStreet = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressOverviewStreet == null) {
        break missingId;
      }

      id = R.id.titleText;
      MintTitleCasingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verifiedAddressButton;
      AppCompatButton verifiedAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (verifiedAddressButton == null) {
        break missingId;
      }

      id = R.id.verifiedAddressCity;
      AppCompatTextView verifiedAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (verifiedAddressCity == null) {
        break missingId;
      }

      id = R.id.verifiedAddressOverview;
      LinearLayout verifiedAddressOverview = ViewBindings.findChildViewById(rootView, id);
      if (verifiedAddressOverview == null) {
        break missingId;
      }

      id = R.id.verifiedAddressStreet;
      AppCompatTextView verifiedAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (verifiedAddressStreet == null) {
        break missingId;
      }

      id = R.id.verifiedAddressTitle;
      AppCompatTextView verifiedAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifiedAddressTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new FragmentAddressVerificationBinding((ConstraintLayout) rootView, closeButton,
          manualAddressButton, shippingAddressOverview, shippingAddressOverviewCity,
          shippingAddressOverviewEditImage, shippingAddressOverviewStreet, titleText,
          verifiedAddressButton, verifiedAddressCity, verifiedAddressOverview,
          verifiedAddressStreet, verifiedAddressTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
