/*
 * Binds the trial_new_phone_layout resource to a root ConstraintLayout plus one image and two text
 * views. inflate creates the tree from the layout and then calls bind. bind can also be called on
 * any existing tree that carries these IDs. bind finds the three children in order and returns a
 * binding holding all of them, or throws for the first one it cannot find.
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

public final class TrialNewPhoneLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView trialNewPhoneImage;

  @NonNull
  public final AppCompatTextView trialNewPhoneSubtitleText;

  @NonNull
  public final AppCompatTextView trialNewPhoneTitleText;

  public TrialNewPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static TrialNewPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to the screen
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialNewPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's top view and parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.trial_new_phone_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialNewPhoneLayoutBinding bind(@NonNull View rootView) {
    // On the first child view that is not found, breaks out with its ID.
    int id;
    missingId: {
      // Checked before the two text views, so if the image and the title are both absent, the
      // exception names the image.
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

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException follows
      // even after all three lookups succeed.
      return new TrialNewPhoneLayoutBinding((ConstraintLayout) rootView, trialNewPhoneImage,
          trialNewPhoneSubtitleText, trialNewPhoneTitleText);
    }
    // Yields e.g. "com.norvator.mint:id/trialNewPhoneTitleText".
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException carrying the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
