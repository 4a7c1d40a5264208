/*
 * Gives typed access to the twenty required child views of the
 * fragment_activation_location_recognition_layout layout, whose root is a CoordinatorLayout. Both
 * inflate overloads inflate the layout and pass the new root to bind. bind finds each child by ID
 * under that root, in the order the fields are declared. Only when all twenty are found does it
 * hand them to the constructor. If any lookup fails, bind throws, so no instance exists with a
 * null field, and an instance holds nothing beyond these final references.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentActivationLocationRecognitionLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to CoordinatorLayout, so binding a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView activationLocationErrorMessage;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView detectZipManuallyText;

  @NonNull
  public final AppCompatImageView forgotPasswordSuccessImage;

  @NonNull
  public final NeedFoxHelpBarButton icchat;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final AppCompatTextView locationConfirmationLabel;

  @NonNull
  public final AppCompatTextView locationRecognitionAllowLocationButton;

  @NonNull
  public final FrameLayout locationRecognitionAllowLocationContainer;

  @NonNull
  public final AnimatedBorderEditTextView locationRecognitionAnimatedBorderEditText;

  @NonNull
  public final AppCompatImageButton locationRecognitionBackButton;

  @NonNull
  public final AppCompatButton locationRecognitionContinueButton;

  @NonNull
  public final PlaceholderEditText locationRecognitionEditText;

  @NonNull
  public final AppCompatTextView locationRecognitionLabel;

  /**
   * This field and progressBar are separate ProgressBar fields bound by different IDs. Both must
   * exist in the layout, and each can be shown or hidden on its own.
   */
  @NonNull
  public final ProgressBar locationRecognitionLoadingProgressBar;

  @NonNull
  public final AppCompatTextView locationRecognitionSubtitleText;

  @NonNull
  public final AppCompatTextView locationRecognitionZipCityText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Assigns the references without lookups or checks; bind is what ensures they all come from one
   * inflated root. The parameter order must match the argument order in bind. Several parameters
   * share a type, such as the many AppCompatTextView ones, so a swap would still compile and
   * silently bind the wrong view.
   */
  public FragmentActivationLocationRecognitionLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView activationLocationErrorMessage,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView detectZipManuallyText,
      @NonNull AppCompatImageView forgotPasswordSuccessImage, @NonNull NeedFoxHelpBarButton icchat,
      @NonNull LinearLayout loaderButton, @NonNull AppCompatTextView locationConfirmationLabel,
      @NonNull AppCompatTextView locationRecognitionAllowLocationButton,
      @NonNull FrameLayout locationRecognitionAllowLocationContainer,
      @NonNull AnimatedBorderEditTextView locationRecognitionAnimatedBorderEditText,
      @NonNull AppCompatImageButton locationRecognitionBackButton,
      @NonNull AppCompatButton locationRecognitionContinueButton,
      @NonNull PlaceholderEditText locationRecognitionEditText,
      @NonNull AppCompatTextView locationRecognitionLabel,
      @NonNull ProgressBar locationRecognitionLoadingProgressBar,
      @NonNull AppCompatTextView locationRecognitionSubtitleText,
      @NonNull AppCompatTextView locationRecognitionZipCityText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activationLocationErrorMessage = activationLocationErrorMessage;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.detectZipManuallyText = detectZipManuallyText;
    this.forgotPasswordSuccessImage = forgotPasswordSuccessImage;
    this.icchat = icchat;
    this.loaderButton = loaderButton;
    this.locationConfirmationLabel = locationConfirmationLabel;
    this.locationRecognitionAllowLocationButton = locationRecognitionAllowLocationButton;
    this.locationRecognitionAllowLocationContainer = locationRecognitionAllowLocationContainer;
    this.locationRecognitionAnimatedBorderEditText = locationRecognitionAnimatedBorderEditText;
    this.locationRecognitionBackButton = locationRecognitionBackButton;
    this.locationRecognitionContinueButton = locationRecognitionContinueButton;
    this.locationRecognitionEditText = locationRecognitionEditText;
    this.locationRecognitionLabel = locationRecognitionLabel;
    this.locationRecognitionLoadingProgressBar = locationRecognitionLoadingProgressBar;
    this.locationRecognitionSubtitleText = locationRecognitionSubtitleText;
    this.locationRecognitionZipCityText = locationRecognitionZipCityText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationLocationRecognitionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationLocationRecognitionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater a container to build layout params from. Passing false
    // makes inflate return the layout's root rather than parent, and bind expects that root.
    View root = inflater.inflate(R.layout.fragment_activation_location_recognition_layout, parent, false);
    // When attachToParent is true, parent is used directly and must be non-null. The view is added
    // only after inflation, carrying the params computed for that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationLocationRecognitionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw, with id still set to the ID just tried.
    missingId: {
      // id is assigned before each lookup and then read by the error path, so every step must set
      // it before searching. Otherwise a failure would be reported under a different view's name.
      id = R.id.activationLocationErrorMessage;
      AppCompatTextView activationLocationErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (activationLocationErrorMessage == null) {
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

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.detectZipManuallyText;
      AppCompatTextView detectZipManuallyText = ViewBindings.findChildViewById(rootView, id);
      if (detectZipManuallyText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordSuccessImage;
      AppCompatImageView forgotPasswordSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSuccessImage == null) {
        break missingId;
      }

      // The same R.id.icchat constant is used by the other location binding. Each bind searches
      // only under its own root, so the two lookups do not interfere.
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

      id = R.id.locationConfirmationLabel;
      AppCompatTextView locationConfirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationConfirmationLabel == null) {
        break missingId;
      }

      id = R.id.locationRecognitionAllowLocationButton;
      AppCompatTextView locationRecognitionAllowLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionAllowLocationButton == null) {
        break missingId;
      }

      id = R.id.locationRecognitionAllowLocationContainer;
      FrameLayout locationRecognitionAllowLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionAllowLocationContainer == null) {
        break missingId;
      }

      id = R.id.locationRecognitionAnimatedBorderEditText;
      AnimatedBorderEditTextView locationRecognitionAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.locationRecognitionBackButton;
      AppCompatImageButton locationRecognitionBackButton = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionBackButton == null) {
        break missingId;
      }

      id = R.id.locationRecognitionContinueButton;
      AppCompatButton locationRecognitionContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionContinueButton == null) {
        break missingId;
      }

      id = R.id.locationRecognitionEditText;
      PlaceholderEditText locationRecognitionEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionEditText == null) {
        break missingId;
      }

      id = R.id.locationRecognitionLabel;
      AppCompatTextView locationRecognitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionLabel == null) {
        break missingId;
      }

      id = R.id.locationRecognitionLoadingProgressBar;
      ProgressBar locationRecognitionLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.locationRecognitionSubtitleText;
      AppCompatTextView locationRecognitionSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionSubtitleText == null) {
        break missingId;
      }

      id = R.id.locationRecognitionZipCityText;
      AppCompatTextView locationRecognitionZipCityText = ViewBindings.findChildViewById(rootView, id);
      if (locationRecognitionZipCityText == null) {
        break missingId;
      }

      // progressBar is the final lookup. If it alone is absent, all nineteen earlier lookups have
      // passed, and the break leaves id set to R.id.progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The arguments follow the constructor's
      // parameter order exactly, including the runs of same-typed views.
      return new FragmentActivationLocationRecognitionLayoutBinding((CoordinatorLayout) rootView,
          activationLocationErrorMessage, animatedBorder, appBarLayout, collapsingToolbarLayout,
          detectZipManuallyText, forgotPasswordSuccessImage, icchat, loaderButton,
          locationConfirmationLabel, locationRecognitionAllowLocationButton,
          locationRecognitionAllowLocationContainer, locationRecognitionAnimatedBorderEditText,
          locationRecognitionBackButton, locationRecognitionContinueButton,
          locationRecognitionEditText, locationRecognitionLabel,
          locationRecognitionLoadingProgressBar, locationRecognitionSubtitleText,
          locationRecognitionZipCityText, progressBar);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name. For example,
    // if the layout lacks loaderButton, the first seven lookups pass and the eighth breaks. The
    // message then ends with :id/loaderButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller of inflate or bind gets either a
    // complete binding or an exception that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
