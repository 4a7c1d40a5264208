/*
 * Exposes the views of R.layout.fragment_campus_activation_processing, a ConstraintLayout root
 * with seven required children that include a Lottie animation view and a ProgressBar. inflate
 * creates the tree and bind fills the fields. Each id is resolved in turn, and the first null
 * result aborts with a NullPointerException naming that resource. getRoot then returns the same
 * root that bind received.
 */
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

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;

public final class FragmentCampusActivationProcessingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView checkmark;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootSuccessLinear;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the given views as they are; the non-null guarantee comes from bind, not from this
   * constructor.
   */
  public FragmentCampusActivationProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkmark, @NonNull ImageView imageView4,
      @NonNull LinearLayout loaderButton, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootSuccessLinear,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.imageView4 = imageView4;
    this.loaderButton = loaderButton;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBar = progressBar;
    this.rootSuccessLinear = rootSuccessLinear;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampusActivationProcessingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned unattached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampusActivationProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, whatever
    // parent is passed.
    View root = inflater.inflate(R.layout.fragment_campus_activation_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampusActivationProcessingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // A missing view leaves the block through break with id set to that view's resource id;
    // success returns from inside.
    missingId: {
      id = R.id.checkmark;
      TextView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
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

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The resource name root_success_linear differs from the field name rootSuccessLinear, and a
      // failure here reports the underscored resource name.
      id = R.id.root_success_linear;
      LinearLayout rootSuccessLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootSuccessLinear == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new FragmentCampusActivationProcessingBinding((ConstraintLayout) rootView, checkmark,
          imageView4, loaderButton, lottieAnimationView, progressBar, rootSuccessLinear, titleText);
    }
    // Turns the numeric id into its resource name so the message is readable. An id with no
    // resource entry would make getResourceName itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
