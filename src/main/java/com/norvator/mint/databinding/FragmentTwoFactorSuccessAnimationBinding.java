/*
 * Binds the two-factor success layout and exposes its subtitle text view and a Lottie animation
 * view. Both inflate overloads lead to bind, which looks up the two children in order and either
 * builds the object or throws, naming the first id it could not find.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;

public final class FragmentTwoFactorSuccessAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView twoFactorSubtitleLabel;

  @NonNull
  public final LottieAnimationView twoFactorSuccessAnimation;

  public FragmentTwoFactorSuccessAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView twoFactorSubtitleLabel,
      @NonNull LottieAnimationView twoFactorSuccessAnimation) {
    this.rootView = rootView;
    this.twoFactorSubtitleLabel = twoFactorSubtitleLabel;
    this.twoFactorSuccessAnimation = twoFactorSuccessAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoFactorSuccessAnimationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoFactorSuccessAnimationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the layout's root is returned even when a parent is given. The
    // parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_two_factor_success_animation, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoFactorSuccessAnimationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If twoFactorSubtitleLabel is found but the animation is
    // absent, id holds R.id.twoFactorSuccessAnimation when the block is left, and the message
    // names that view.
    missingId: {
      id = R.id.twoFactorSubtitleLabel;
      AppCompatTextView twoFactorSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.twoFactorSuccessAnimation;
      LottieAnimationView twoFactorSuccessAnimation = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorSuccessAnimation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children are found. A different
      // root type therefore throws a ClassCastException at this point.
      return new FragmentTwoFactorSuccessAnimationBinding((ConstraintLayout) rootView,
          twoFactorSubtitleLabel, twoFactorSuccessAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
