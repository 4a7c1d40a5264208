/*
 * Gives typed access to the three required views of the order_sim_onboarding_second_step layout:
 * an image and two texts. inflate builds the hierarchy and calls bind, while bind alone works on a
 * root that already exists. bind returns an instance only when all three IDs are found below the
 * root, and otherwise throws with the name of the first one missing.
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

public final class OrderSimOnboardingSecondStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as an AppCompatImageView, so bind throws ClassCastException if the view with this ID is
   * of another class.
   */
  @NonNull
  public final AppCompatImageView trialNewPhoneImage;

  @NonNull
  public final AppCompatTextView trialNewPhoneSubtitleText;

  @NonNull
  public final AppCompatTextView trialNewPhoneTitleText;

  /**
   * Assigns the fields without checking them; bind is what ensures none of them is null.
   */
  public OrderSimOnboardingSecondStepBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent, so the root's layout_ attributes are not applied until a caller gives
   * it layout parameters.
   */
  @NonNull
  public static OrderSimOnboardingSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the layout parameters, and attachment happens only through the explicit
   * addView. Passing true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static OrderSimOnboardingSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_sim_onboarding_second_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSimOnboardingSecondStepBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run in the order image, subtitle, title. If the image and title are both missing,
    // only trialNewPhoneImage is reported.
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

      // Reached only after all three lookups succeeded; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new OrderSimOnboardingSecondStepBinding((ConstraintLayout) rootView, trialNewPhoneImage,
          trialNewPhoneSubtitleText, trialNewPhoneTitleText);
    }
    // Names the failed ID in the message by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
