/*
 * Holds typed references to the fragment_order_compatibility_result layout: its ConstraintLayout
 * root and sixteen child views. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind finds each child by id in a fixed order, then passes them all to
 * the constructor along with the root cast to ConstraintLayout. Every field is public and final,
 * and getRoot returns the same ConstraintLayout given at construction. If the layout lacks any
 * listed id, bind throws instead of returning a partial binding.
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

public final class FragmentOrderCompatibilityResultBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the inflated root in bind; a layout whose root is not a
   * ConstraintLayout fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The five locationAddress fields each come from a separate search of rootView in bind, so
   * nothing in this class ties them to locationAddressResultLayout.
   */
  @NonNull
  public final AppCompatTextView locationAddressResultButton;

  @NonNull
  public final AppCompatImageView locationAddressResultImage;

  @NonNull
  public final ConstraintLayout locationAddressResultLayout;

  @NonNull
  public final AppCompatTextView locationAddressResultTitle;

  @NonNull
  public final AppCompatTextView locationAddressResultValue;

  /**
   * Device-row counterparts to the address fields, with the same five view types in the same
   * order; bind checks them right after the address row.
   */
  @NonNull
  public final AppCompatTextView locationDeviceResultButton;

  @NonNull
  public final AppCompatImageView locationDeviceResultImage;

  @NonNull
  public final ConstraintLayout locationDeviceResultLayout;

  @NonNull
  public final AppCompatTextView locationDeviceResultTitle;

  @NonNull
  public final AppCompatTextView locationDeviceResultValue;

  @NonNull
  public final AppCompatImageButton locationResultBackButton;

  /**
   * Typed as AppCompatButton, unlike the row entries that are AppCompatTextView. If the XML type
   * changes, this field, the constructor parameter and the local in bind must change together, or
   * the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton locationResultContinueButton;

  @NonNull
  public final AppCompatTextView locationResultDisclaimerLabel;

  @NonNull
  public final AppCompatImageView locationResultImage;

  @NonNull
  public final LinearLayout locationResultLayout;

  @NonNull
  public final AppCompatTextView locationResultTitleLabel;

  public FragmentOrderCompatibilityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView locationAddressResultButton,
      @NonNull AppCompatImageView locationAddressResultImage,
      @NonNull ConstraintLayout locationAddressResultLayout,
      @NonNull AppCompatTextView locationAddressResultTitle,
      @NonNull AppCompatTextView locationAddressResultValue,
      @NonNull AppCompatTextView locationDeviceResultButton,
      @NonNull AppCompatImageView locationDeviceResultImage,
      @NonNull ConstraintLayout locationDeviceResultLayout,
      @NonNull AppCompatTextView locationDeviceResultTitle,
      @NonNull AppCompatTextView locationDeviceResultValue,
      @NonNull AppCompatImageButton locationResultBackButton,
      @NonNull AppCompatButton locationResultContinueButton,
      @NonNull AppCompatTextView locationResultDisclaimerLabel,
      @NonNull AppCompatImageView locationResultImage, @NonNull LinearLayout locationResultLayout,
      @NonNull AppCompatTextView locationResultTitleLabel) {
    this.rootView = rootView;
    this.locationAddressResultButton = locationAddressResultButton;
    this.locationAddressResultImage = locationAddressResultImage;
    this.locationAddressResultLayout = locationAddressResultLayout;
    this.locationAddressResultTitle = locationAddressResultTitle;
    this.locationAddressResultValue = locationAddressResultValue;
    this.locationDeviceResultButton = locationDeviceResultButton;
    this.locationDeviceResultImage = locationDeviceResultImage;
    this.locationDeviceResultLayout = locationDeviceResultLayout;
    this.locationDeviceResultTitle = locationDeviceResultTitle;
    this.locationDeviceResultValue = locationDeviceResultValue;
    this.locationResultBackButton = locationResultBackButton;
    this.locationResultContinueButton = locationResultContinueButton;
    this.locationResultDisclaimerLabel = locationResultDisclaimerLabel;
    this.locationResultImage = locationResultImage;
    this.locationResultLayout = locationResultLayout;
    this.locationResultTitleLabel = locationResultTitleLabel;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers get the
   * concrete layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no LayoutParams until a
   * container it is later added to supplies them.
   */
  @NonNull
  public static FragmentOrderCompatibilityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentOrderCompatibilityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // from the root's layout_ attributes, while the attach decision is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_order_compatibility_result, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen lookups run in field order, and the first one that yields null stops the search, so
   * only that id is reported even if others are missing too. For example, a layout lacking both
   * locationDeviceResultImage and locationResultImage reports only locationDeviceResultImage.
   */
  @NonNull
  public static FragmentOrderCompatibilityResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still holds the id that
      // failed.
      id = R.id.locationAddressResultButton;
      // findChildViewById returns whatever type the variable expects. A view of another class
      // under this id throws ClassCastException at this assignment rather than taking the break.
      AppCompatTextView locationAddressResultButton = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressResultButton == null) {
        break missingId;
      }

      id = R.id.locationAddressResultImage;
      AppCompatImageView locationAddressResultImage = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressResultImage == null) {
        break missingId;
      }

      id = R.id.locationAddressResultLayout;
      ConstraintLayout locationAddressResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressResultLayout == null) {
        break missingId;
      }

      id = R.id.locationAddressResultTitle;
      AppCompatTextView locationAddressResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressResultTitle == null) {
        break missingId;
      }

      id = R.id.locationAddressResultValue;
      AppCompatTextView locationAddressResultValue = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressResultValue == null) {
        break missingId;
      }

      id = R.id.locationDeviceResultButton;
      AppCompatTextView locationDeviceResultButton = ViewBindings.findChildViewById(rootView, id);
      if (locationDeviceResultButton == null) {
        break missingId;
      }

      id = R.id.locationDeviceResultImage;
      AppCompatImageView locationDeviceResultImage = ViewBindings.findChildViewById(rootView, id);
      if (locationDeviceResultImage == null) {
        break missingId;
      }

      id = R.id.locationDeviceResultLayout;
      ConstraintLayout locationDeviceResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationDeviceResultLayout == null) {
        break missingId;
      }

      id = R.id.locationDeviceResultTitle;
      AppCompatTextView locationDeviceResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationDeviceResultTitle == null) {
        break missingId;
      }

      id = R.id.locationDeviceResultValue;
      AppCompatTextView locationDeviceResultValue = ViewBindings.findChildViewById(rootView, id);
      if (locationDeviceResultValue == null) {
        break missingId;
      }

      id = R.id.locationResultBackButton;
      AppCompatImageButton locationResultBackButton = ViewBindings.findChildViewById(rootView, id);
      if (locationResultBackButton == null) {
        break missingId;
      }

      id = R.id.locationResultContinueButton;
      AppCompatButton locationResultContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (locationResultContinueButton == null) {
        break missingId;
      }

      id = R.id.locationResultDisclaimerLabel;
      AppCompatTextView locationResultDisclaimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationResultDisclaimerLabel == null) {
        break missingId;
      }

      id = R.id.locationResultImage;
      AppCompatImageView locationResultImage = ViewBindings.findChildViewById(rootView, id);
      if (locationResultImage == null) {
        break missingId;
      }

      id = R.id.locationResultLayout;
      LinearLayout locationResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationResultLayout == null) {
        break missingId;
      }

      id = R.id.locationResultTitleLabel;
      AppCompatTextView locationResultTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationResultTitleLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast happens here, after the
      // children are found.
      return new FragmentOrderCompatibilityResultBinding((ConstraintLayout) rootView,
          locationAddressResultButton, locationAddressResultImage, locationAddressResultLayout,
          locationAddressResultTitle, locationAddressResultValue, locationDeviceResultButton,
          locationDeviceResultImage, locationDeviceResultLayout, locationDeviceResultTitle,
          locationDeviceResultValue, locationResultBackButton, locationResultContinueButton,
          locationResultDisclaimerLabel, locationResultImage, locationResultLayout,
          locationResultTitleLabel);
    }
    // getResourceName turns the int id into its full package:type/entry form for the message, such
    // as com.norvator.mint:id/locationResultImage.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this failure at bind time instead of meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
