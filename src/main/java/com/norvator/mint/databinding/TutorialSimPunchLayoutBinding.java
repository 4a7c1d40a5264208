/*
 * Holds the root and three views of the SIM punch tutorial page: the simPunchVideo Lottie
 * animation and its title and subtitle. inflate creates the layout unattached and passes it on to
 * bind. bind resolves each view by id in order and throws, naming the id, as soon as one is
 * missing. Because rootView and the constructor are public, an instance can also be made by hand
 * without those lookups.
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

/**
 * Typed handles to the views of tutorial_sim_punch_layout, a page of the SIM insertion tutorial.
 */
public final class TutorialSimPunchLayoutBinding implements ViewBinding {
  /**
   * Public field, so the root is readable without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView simPunchVideo;

  @NonNull
  public final AppCompatTextView simTutorialSubtitleText;

  @NonNull
  public final AppCompatTextView simTutorialTitleText;

  /**
   * Public, so instances can be created directly; only bind verifies that each view exists.
   */
  public TutorialSimPunchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView simPunchVideo,
      @NonNull AppCompatTextView simTutorialSubtitleText, @NonNull AppCompatTextView simTutorialTitleText) {
    this.rootView = rootView;
    this.simPunchVideo = simPunchVideo;
    this.simTutorialSubtitleText = simTutorialSubtitleText;
    this.simTutorialTitleText = simTutorialTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSimPunchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSimPunchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. Attachment is done afterwards by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tutorial_sim_punch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSimPunchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return. id then names the first view whose lookup came
    // back null, for example R.id.simPunchVideo when the animation is absent.
    missingId: {
      id = R.id.simPunchVideo;
      LottieAnimationView simPunchVideo = ViewBindings.findChildViewById(rootView, id);
      if (simPunchVideo == null) {
        break missingId;
      }

      id = R.id.simTutorialSubtitleText;
      AppCompatTextView simTutorialSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (simTutorialSubtitleText == null) {
        break missingId;
      }

      id = R.id.simTutorialTitleText;
      AppCompatTextView simTutorialTitleText = ViewBindings.findChildViewById(rootView, id);
      if (simTutorialTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TutorialSimPunchLayoutBinding((ConstraintLayout) rootView, simPunchVideo, simTutorialSubtitleText,
          simTutorialTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception instead of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
