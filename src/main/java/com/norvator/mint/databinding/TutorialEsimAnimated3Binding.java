/*
 * Binds the tutorial_esim_animated_3 layout to a root ConstraintLayout, title and subtitle text
 * views and a LottieAnimationView. Inflation produces the tree and bind resolves the three
 * children, returning a binding only when each of them exists.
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

public final class TutorialEsimAnimated3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trialNewPhoneSubtitleText;

  @NonNull
  public final AppCompatTextView trialNewPhoneTitleText;

  @NonNull
  public final LottieAnimationView trialVideo3;

  public TutorialEsimAnimated3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trialNewPhoneSubtitleText,
      @NonNull AppCompatTextView trialNewPhoneTitleText,
      @NonNull LottieAnimationView trialVideo3) {
    this.rootView = rootView;
    this.trialNewPhoneSubtitleText = trialNewPhoneSubtitleText;
    this.trialNewPhoneTitleText = trialNewPhoneTitleText;
    this.trialVideo3 = trialVideo3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialEsimAnimated3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false makes the inflater hand back the new root instead of parent, which
   * bind relies on. parent contributes only layout params, and attaching is done afterwards by
   * addView on a parent that must be non-null.
   */
  @NonNull
  public static TutorialEsimAnimated3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_esim_animated_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the subtitle, the title and then the animation, ending the search at the first absence.
   * rootView has to be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static TutorialEsimAnimated3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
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

      id = R.id.trialVideo3;
      // The found view is cast to LottieAnimationView when assigned, so a mismatched widget type
      // throws ClassCastException.
      LottieAnimationView trialVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (trialVideo3 == null) {
        break missingId;
      }

      return new TutorialEsimAnimated3Binding((ConstraintLayout) rootView,
          trialNewPhoneSubtitleText, trialNewPhoneTitleText, trialVideo3);
    }
    // Builds the message from the full resource name, for example package:id/trialVideo3, rather
    // than from the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
