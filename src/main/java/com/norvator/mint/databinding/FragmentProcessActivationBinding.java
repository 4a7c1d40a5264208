/*
 * Binds the process activation layout: a Lottie animation view, two LinearLayouts, four text views
 * and the root ConstraintLayout, which is exposed twice, as rootView and as
 * fragmentProcessActivation. inflate creates the layout and passes its root to bind. bind looks up
 * the seven children in field order and builds the binding only when all are found. The first
 * absent child stops the lookups and triggers a NullPointerException with that child's resource
 * name.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;

public final class FragmentProcessActivationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView checkmark;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout fragmentProcessActivation;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView tvActivatedText;

  @NonNull
  public final TextView tvLoadingText;

  public FragmentProcessActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkmark, @NonNull LinearLayout contentView,
      @NonNull ConstraintLayout fragmentProcessActivation, @NonNull LinearLayout loaderButton,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView titleText,
      @NonNull AppCompatTextView tvActivatedText, @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.contentView = contentView;
    this.fragmentProcessActivation = fragmentProcessActivation;
    this.loaderButton = loaderButton;
    this.lottieAnimationView = lottieAnimationView;
    this.titleText = titleText;
    this.tvActivatedText = tvActivatedText;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which bind needs in
    // order to find the children and to cast; returning the parent instead would break both.
    View root = inflater.inflate(R.layout.fragment_process_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessActivationBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; on a break it names the failed view. For example, if
    // checkmark, contentView and loaderButton are found but the animation view is not, it holds
    // R.id.lottieAnimationView.
    int id;
    missingId: {
      // findChildViewById looks only among the views under rootView and never matches rootView
      // itself, which is why the root's own id is bound by assignment further down instead of by
      // lookup.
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

      // The root layout itself carries this id
      ConstraintLayout fragmentProcessActivation = (ConstraintLayout) rootView;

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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvActivatedText;
      AppCompatTextView tvActivatedText = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedText == null) {
        break missingId;
      }

      id = R.id.tvLoadingText;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      return new FragmentProcessActivationBinding((ConstraintLayout) rootView, checkmark,
          contentView, fragmentProcessActivation, loaderButton, lottieAnimationView, titleText,
          tvActivatedText, tvLoadingText);
    }
    // Only the seven child ids can reach this point; the root is never looked up, so its id never
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
