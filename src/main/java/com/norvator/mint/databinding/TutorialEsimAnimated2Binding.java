/*
 * Binds the tutorial_esim_animated_2 layout, exposing its root ConstraintLayout, its title and
 * subtitle texts and a LottieAnimationView. Either inflate overload builds the tree and passes the
 * root to bind, and bind creates the binding only after finding all three children.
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

public final class TutorialEsimAnimated2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trialNewPhoneSubtitleText;

  @NonNull
  public final AppCompatTextView trialNewPhoneTitleText;

  @NonNull
  public final LottieAnimationView trialVideo2;

  public TutorialEsimAnimated2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trialNewPhoneSubtitleText,
      @NonNull AppCompatTextView trialNewPhoneTitleText,
      @NonNull LottieAnimationView trialVideo2) {
    this.rootView = rootView;
    this.trialNewPhoneSubtitleText = trialNewPhoneSubtitleText;
    this.trialNewPhoneTitleText = trialNewPhoneTitleText;
    this.trialVideo2 = trialVideo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialEsimAnimated2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the inflated root that bind needs; parent
   * just shapes the layout params. When attachToParent is true, addView attaches the root and
   * requires parent to be non-null.
   */
  @NonNull
  public static TutorialEsimAnimated2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_esim_animated_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries subtitle, title, then animation, and gives up at the first lookup that returns null. The
   * cast in the return requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static TutorialEsimAnimated2Binding bind(@NonNull View rootView) {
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

      id = R.id.trialVideo2;
      // Assigning the result casts it to LottieAnimationView, so a different widget with this id
      // fails with ClassCastException rather than null.
      LottieAnimationView trialVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (trialVideo2 == null) {
        break missingId;
      }

      return new TutorialEsimAnimated2Binding((ConstraintLayout) rootView,
          trialNewPhoneSubtitleText, trialNewPhoneTitleText, trialVideo2);
    }
    // Turns the int id into a name like package:id/trialVideo2, so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
