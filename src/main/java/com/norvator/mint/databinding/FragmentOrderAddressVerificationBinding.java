/*
 * Gives typed access to the views of the fragment_order_address_verification layout. inflate
 * creates the root and delegates to bind. bind fetches all twelve children by ID in declaration
 * order and builds the binding only when every one was found; otherwise it throws with the name of
 * the first missing ID. The class holds references and adds no behaviour, so whatever uses it
 * reads and changes the views directly through the public fields.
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

public final class FragmentOrderAddressVerificationBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts to ConstraintLayout, so a
   * different outer element in the layout throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton manualAddressButton;

  /**
   * Bound as a LinearLayout, so only container and view APIs are reachable through this field
   * without a cast.
   */
  @NonNull
  public final LinearLayout shippingAddressOverview;

  @NonNull
  public final AppCompatTextView shippingAddressOverviewCity;

  /**
   * An image view, not a button; nothing in this class sets a listener on it, so any tap handling
   * must be attached by the user of the binding.
   */
  @NonNull
  public final AppCompatImageView shippingAddressOverviewEditImage;

  @NonNull
  public final AppCompatTextView shippingAddressOverviewStreet;

  @NonNull
  public final AppCompatTextView titleText;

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
   * Only stores its arguments and checks none of them; going through bind is what ensures each one
   * was found under the same inflated root.
   */
  public FragmentOrderAddressVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatButton manualAddressButton,
      @NonNull LinearLayout shippingAddressOverview,
      @NonNull AppCompatTextView shippingAddressOverviewCity,
      @NonNull AppCompatImageView shippingAddressOverviewEditImage,
      @NonNull AppCompatTextView shippingAddressOverviewStreet,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatButton verifiedAddressButton,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAddressVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAddressVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the layout root, not the parent;
    // with a non-null parent the root still receives the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_order_address_verification, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with NullPointerException, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAddressVerificationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its ID.
    int id;
    // Lookups follow the field order, so when several views are missing only the earliest one in
    // this sequence is reported. For example, if both closeButton and titleText are absent, the
    // error names closeButton and titleText is never looked up.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      // titleText is also an ID in other layouts, but the lookup only searches under rootView, so
      // a view with that ID elsewhere is never picked up.
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all twelve lookups returned non-null views, so none of the constructor
      // arguments is null.
      return new FragmentOrderAddressVerificationBinding((ConstraintLayout) rootView, closeButton,
          manualAddressButton, shippingAddressOverview, shippingAddressOverviewCity,
          shippingAddressOverviewEditImage, shippingAddressOverviewStreet, titleText,
          verifiedAddressButton, verifiedAddressCity, verifiedAddressOverview,
          verifiedAddressStreet, verifiedAddressTitle);
    }
    // Converts the ID left in id, the one whose lookup failed, into a name like
    // package:id/verifiedAddressTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
