package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * The type Fragment process device compatibility binding.
 */
public final class FragmentProcessDeviceCompatibilityBinding implements ViewBinding {

  /**
   * The root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Checkmark.
   */
  @NonNull
  public final TextView checkmark;
  /**
   * The Content view.
   */
  @NonNull
  public final LinearLayout contentView;
  /**
   * The Image view 4.
   */
  @NonNull
  public final ImageView imageView4;
  /**
   * The Loader button.
   */
  @NonNull
  public final LinearLayout loaderButton;
  /**
   * The Progress bar.
   */
  @NonNull
  public final ProgressBar progressBar;
  /**
   * The Title text.
   */
  @NonNull
  public final TextView titleText;

  public FragmentProcessDeviceCompatibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkmark, @NonNull LinearLayout contentView,
      @NonNull ImageView imageView4, @NonNull LinearLayout loaderButton,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.contentView = contentView;
    this.imageView4 = imageView4;
    this.loaderButton = loaderButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment process device compatibility binding.
   *
   * @param inflater the inflater
   * @return the fragment process device compatibility binding
   */
  @NonNull
  public static FragmentProcessDeviceCompatibilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it to
    // one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment process device compatibility binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the fragment process device compatibility binding
   */
  @NonNull
  public static FragmentProcessDeviceCompatibilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and uses parent only to build layout params, then attaches by hand
    // below. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_process_device_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment process device compatibility binding.
   *
   * @param rootView the root view
   * @return the fragment process device compatibility binding
   */
  @NonNull
  public static FragmentProcessDeviceCompatibilityBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. The lookups run
    // in this order, so only the first missing view is named, even if later ones are also absent.
    missingId: {
      id = R.id.checkmark;
      TextView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's outermost view is not a ConstraintLayout.
      return new FragmentProcessDeviceCompatibilityBinding((ConstraintLayout) rootView, checkmark,
          contentView, imageView4, loaderButton, progressBar, titleText);
    }
    // Gives the full "package:type/entry" form, e.g. "com.norvator.mint:id/checkmark" when the
    // checkmark lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
