/*
 * Binds the trial_refund_layout resource to its root ConstraintLayout, an image and two text
 * views. inflate creates the tree and calls bind, which can also wrap a tree made elsewhere. bind
 * resolves the three children in a fixed order. It returns a binding only when all of them
 * resolve, and otherwise throws with the resource name of the first child it could not find.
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

public final class TrialRefundLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView trialRefundImage;

  @NonNull
  public final AppCompatTextView trialRefundSubtitleText;

  @NonNull
  public final AppCompatTextView trialRefundTitleText;

  public TrialRefundLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView trialRefundImage,
      @NonNull AppCompatTextView trialRefundSubtitleText,
      @NonNull AppCompatTextView trialRefundTitleText) {
    this.rootView = rootView;
    this.trialRefundImage = trialRefundImage;
    this.trialRefundSubtitleText = trialRefundSubtitleText;
    this.trialRefundTitleText = trialRefundTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialRefundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than the parent, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.trial_refund_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialRefundLayoutBinding bind(@NonNull View rootView) {
    // On the first child view that is not found, breaks out with its ID.
    int id;
    missingId: {
      // If, say, only the subtitle is absent, this lookup succeeds and the next one breaks out
      // carrying the subtitle's ID.
      id = R.id.trialRefundImage;
      AppCompatImageView trialRefundImage = ViewBindings.findChildViewById(rootView, id);
      if (trialRefundImage == null) {
        break missingId;
      }

      id = R.id.trialRefundSubtitleText;
      AppCompatTextView trialRefundSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (trialRefundSubtitleText == null) {
        break missingId;
      }

      id = R.id.trialRefundTitleText;
      AppCompatTextView trialRefundTitleText = ViewBindings.findChildViewById(rootView, id);
      if (trialRefundTitleText == null) {
        break missingId;
      }

      // A root view of any class other than ConstraintLayout makes this cast throw
      // ClassCastException.
      return new TrialRefundLayoutBinding((ConstraintLayout) rootView, trialRefundImage,
          trialRefundSubtitleText, trialRefundTitleText);
    }
    // Yields e.g. "com.norvator.mint:id/trialRefundTitleText".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the name obtained from the view's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
