/*
 * Binds the tutorial_esim_animated_1 layout to typed fields: a root ConstraintLayout, a title
 * text, a subtitle text and a LottieAnimationView. The inflate overloads create the tree and hand
 * its root to bind, which finds the three children and constructs the binding only if all are
 * present.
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

public final class TutorialEsimAnimated1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trialNewPhoneSubtitleText;

  @NonNull
  public final AppCompatTextView trialNewPhoneTitleText;

  @NonNull
  public final LottieAnimationView trialVideo1;

  public TutorialEsimAnimated1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trialNewPhoneSubtitleText,
      @NonNull AppCompatTextView trialNewPhoneTitleText,
      @NonNull LottieAnimationView trialVideo1) {
    this.rootView = rootView;
    this.trialNewPhoneSubtitleText = trialNewPhoneSubtitleText;
    this.trialNewPhoneTitleText = trialNewPhoneTitleText;
    this.trialVideo1 = trialVideo1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialEsimAnimated1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout's root rather than parent.
   * parent only supplies layout params, and a requested attach is done by addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static TutorialEsimAnimated1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_esim_animated_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the subtitle, title and animation views in that order, and the first missing one
   * stops the search. rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static TutorialEsimAnimated1Binding bind(@NonNull View rootView) {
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

      id = R.id.trialVideo1;
      // The lookup result is cast to LottieAnimationView on assignment, so a view of another type
      // under this id throws ClassCastException.
      LottieAnimationView trialVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (trialVideo1 == null) {
        break missingId;
      }

      return new TutorialEsimAnimated1Binding((ConstraintLayout) rootView,
          trialNewPhoneSubtitleText, trialNewPhoneTitleText, trialVideo1);
    }
    // Reports the full resource name, such as package:id/trialVideo1, instead of the bare int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
