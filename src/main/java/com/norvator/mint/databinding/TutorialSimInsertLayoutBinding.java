/*
 * Holds the root and three views of one SIM tutorial page: a Lottie animation with a title and
 * subtitle. inflate builds the layout and passes it to bind, which looks up the three children by
 * id in order and throws, naming the id, at the first one missing. Unlike the address bindings,
 * rootView and the constructor are public, so code can also build an instance directly without the
 * lookups in bind.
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
 * Typed handles to the views of tutorial_sim_insert_layout, a page of the SIM insertion tutorial.
 */
public final class TutorialSimInsertLayoutBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers may read the root directly.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView simInsertVideo;

  @NonNull
  public final AppCompatTextView simTutorialSubtitleText;

  @NonNull
  public final AppCompatTextView simTutorialTitleText;

  /**
   * Public, so any caller can assemble an instance itself; bind is the route that checks each view
   * exists first.
   */
  public TutorialSimInsertLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView simInsertVideo,
      @NonNull AppCompatTextView simTutorialSubtitleText, @NonNull AppCompatTextView simTutorialTitleText) {
    this.rootView = rootView;
    this.simInsertVideo = simInsertVideo;
    this.simTutorialSubtitleText = simTutorialSubtitleText;
    this.simTutorialTitleText = simTutorialTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSimInsertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSimInsertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachment, if asked for, happens below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.tutorial_sim_insert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSimInsertLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the missing view's id and breaks here. For example, if
    // the subtitle is absent, the animation is found, then the break leaves id as
    // R.id.simTutorialSubtitleText.
    missingId: {
      id = R.id.simInsertVideo;
      LottieAnimationView simInsertVideo = ViewBindings.findChildViewById(rootView, id);
      if (simInsertVideo == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TutorialSimInsertLayoutBinding((ConstraintLayout) rootView, simInsertVideo, simTutorialSubtitleText,
          simTutorialTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the resource name of the first missing view rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
