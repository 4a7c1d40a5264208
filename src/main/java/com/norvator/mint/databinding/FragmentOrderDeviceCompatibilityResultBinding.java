/*
 * Gives typed access to the fragment_order_device_compatibility_result layout, whose root is a
 * CoordinatorLayout, and to eleven views below it. Both inflate overloads produce the tree and
 * pass its root to bind. bind searches for each child id in field order and, when all are present,
 * casts the root and calls the constructor. If any id is absent, bind throws a
 * NullPointerException carrying that id's resource name, so bind never returns a binding with a
 * null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentOrderDeviceCompatibilityResultBinding implements ViewBinding {
  /**
   * Declared as CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings in this
   * package; the cast in bind depends on the layout keeping that root type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView deviceResultAuxLabel;

  @NonNull
  public final AppCompatImageButton deviceResultBackButton;

  /**
   * Continue and skip are both AppCompatButton, so swapping their ids in XML would still compile
   * and bind without error while wiring the wrong views.
   */
  @NonNull
  public final AppCompatButton deviceResultContinueButton;

  @NonNull
  public final AppCompatTextView deviceResultDescriptionLabel;

  @NonNull
  public final AppCompatImageView deviceResultImage;

  @NonNull
  public final AppCompatTextView deviceResultModelButton;

  /**
   * The model row container is a LinearLayout. Its title, value and button text views are looked
   * up from rootView separately, not from this container.
   */
  @NonNull
  public final LinearLayout deviceResultModelLayout;

  @NonNull
  public final AppCompatTextView deviceResultModelTitle;

  @NonNull
  public final AppCompatTextView deviceResultModelValue;

  @NonNull
  public final AppCompatButton deviceResultSkipButton;

  @NonNull
  public final AppCompatTextView deviceResultTitleLabel;

  /**
   * Keeps each argument in the matching final field; nothing is validated here.
   */
  public FragmentOrderDeviceCompatibilityResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView deviceResultAuxLabel,
      @NonNull AppCompatImageButton deviceResultBackButton,
      @NonNull AppCompatButton deviceResultContinueButton,
      @NonNull AppCompatTextView deviceResultDescriptionLabel,
      @NonNull AppCompatImageView deviceResultImage,
      @NonNull AppCompatTextView deviceResultModelButton,
      @NonNull LinearLayout deviceResultModelLayout,
      @NonNull AppCompatTextView deviceResultModelTitle,
      @NonNull AppCompatTextView deviceResultModelValue,
      @NonNull AppCompatButton deviceResultSkipButton,
      @NonNull AppCompatTextView deviceResultTitleLabel) {
    this.rootView = rootView;
    this.deviceResultAuxLabel = deviceResultAuxLabel;
    this.deviceResultBackButton = deviceResultBackButton;
    this.deviceResultContinueButton = deviceResultContinueButton;
    this.deviceResultDescriptionLabel = deviceResultDescriptionLabel;
    this.deviceResultImage = deviceResultImage;
    this.deviceResultModelButton = deviceResultModelButton;
    this.deviceResultModelLayout = deviceResultModelLayout;
    this.deviceResultModelTitle = deviceResultModelTitle;
    this.deviceResultModelValue = deviceResultModelValue;
    this.deviceResultSkipButton = deviceResultSkipButton;
    this.deviceResultTitleLabel = deviceResultTitleLabel;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the CoordinatorLayout without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not turned into LayoutParams until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentOrderDeviceCompatibilityResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDeviceCompatibilityResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the flag below decides, and when it is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_order_device_compatibility_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDeviceCompatibilityResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Eleven checks run top to bottom. For instance, if deviceResultModelLayout is missing, the
    // four lookups after it are skipped and its id is reported.
    missingId: {
      id = R.id.deviceResultAuxLabel;
      // A view found under this id but of a different class fails the implicit cast at this
      // assignment with ClassCastException instead of breaking out.
      AppCompatTextView deviceResultAuxLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceResultAuxLabel == null) {
        break missingId;
      }

      id = R.id.deviceResultBackButton;
      AppCompatImageButton deviceResultBackButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceResultBackButton == null) {
        break missingId;
      }

      id = R.id.deviceResultContinueButton;
      AppCompatButton deviceResultContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceResultContinueButton == null) {
        break missingId;
      }

      id = R.id.deviceResultDescriptionLabel;
      AppCompatTextView deviceResultDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceResultDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.deviceResultImage;
      AppCompatImageView deviceResultImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceResultImage == null) {
        break missingId;
      }

      id = R.id.deviceResultModelButton;
      AppCompatTextView deviceResultModelButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceResultModelButton == null) {
        break missingId;
      }

      id = R.id.deviceResultModelLayout;
      LinearLayout deviceResultModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceResultModelLayout == null) {
        break missingId;
      }

      id = R.id.deviceResultModelTitle;
      AppCompatTextView deviceResultModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceResultModelTitle == null) {
        break missingId;
      }

      id = R.id.deviceResultModelValue;
      AppCompatTextView deviceResultModelValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceResultModelValue == null) {
        break missingId;
      }

      id = R.id.deviceResultSkipButton;
      AppCompatButton deviceResultSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceResultSkipButton == null) {
        break missingId;
      }

      id = R.id.deviceResultTitleLabel;
      AppCompatTextView deviceResultTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceResultTitleLabel == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return views; the root is cast to CoordinatorLayout
      // at this point.
      return new FragmentOrderDeviceCompatibilityResultBinding((CoordinatorLayout) rootView,
          deviceResultAuxLabel, deviceResultBackButton, deviceResultContinueButton,
          deviceResultDescriptionLabel, deviceResultImage, deviceResultModelButton,
          deviceResultModelLayout, deviceResultModelTitle, deviceResultModelValue,
          deviceResultSkipButton, deviceResultTitleLabel);
    }
    // The id left from the failing step becomes a package:type/entry name, such as
    // com.norvator.mint:id/deviceResultSkipButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
