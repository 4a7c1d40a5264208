/*
 * Connects the order_sim_onboarding_third_step layout to typed fields: a ConstraintLayout root,
 * one image view and two text views. Both inflate overloads create the layout and pass its root to
 * bind. bind finds each child by id and builds the holder, or throws if a child is absent.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class OrderSimOnboardingThirdStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView trialNewPhoneImage;

  @NonNull
  public final AppCompatTextView trialNewPhoneSubtitleText;

  @NonNull
  public final AppCompatTextView trialNewPhoneTitleText;

  public OrderSimOnboardingThirdStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView trialNewPhoneImage,
      @NonNull AppCompatTextView trialNewPhoneSubtitleText,
      @NonNull AppCompatTextView trialNewPhoneTitleText) {
    this.rootView = rootView;
    this.trialNewPhoneImage = trialNewPhoneImage;
    this.trialNewPhoneSubtitleText = trialNewPhoneSubtitleText;
    this.trialNewPhoneTitleText = trialNewPhoneTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is returned unattached and its layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static OrderSimOnboardingThirdStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSimOnboardingThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; parent is passed only to supply layout
    // parameters. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_sim_onboarding_third_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSimOnboardingThirdStepBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the first missing child. If the image
    // is found but the subtitle is not, it still equals R.id.trialNewPhoneSubtitleText.
    int id;
    missingId: {
      id = R.id.trialNewPhoneImage;
      AppCompatImageView trialNewPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (trialNewPhoneImage == null) {
        break missingId;
      }

      id = R.id.trialNewPhoneSubtitleText;
      AppCompatTextView trialNewPhoneSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (trialNewPhoneSubtitleText == null) {
        break missingId;
      }

      id = R.id.trialNewPhoneTitleText;
      AppCompatTextView trialNewPhoneTitleText = ViewBindings.findChildViewById(rootView, id);
      if (trialNewPhoneTitleText == null) {
        break missingId;
      }

      // Lookups run in field order, and the constructor is reached only if all three succeeded; a
      // root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new OrderSimOnboardingThirdStepBinding((ConstraintLayout) rootView, trialNewPhoneImage,
          trialNewPhoneSubtitleText, trialNewPhoneTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
