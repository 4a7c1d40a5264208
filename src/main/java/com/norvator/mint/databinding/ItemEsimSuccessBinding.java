/*
 * Binds the item_esim_success layout, collecting its FrameLayout root and five required children
 * into one immutable holder. inflate builds the root detached, attaches it only on request, and
 * then calls bind. bind resolves the children in a fixed order and stops at the first one missing,
 * throwing an exception named after that ID. If several are absent, only the earliest in that
 * order is reported.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemEsimSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is an alias of rootView. bind uses the cast root for it instead of searching for a child.
   */
  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final AppCompatTextView stepNumber;

  @NonNull
  public final LinearLayout stepNumberLayout;

  /**
   * stepText and stepTitle are typed as plain TextView, while stepNumber is an AppCompatTextView.
   * The assignment in bind checks the found view against the declared type, so a view of a
   * narrower or different type in the layout throws ClassCastException.
   */
  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView stepTitle;

  public ItemEsimSuccessBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cellLayout,
      @NonNull ConstraintLayout stepLayout, @NonNull AppCompatTextView stepNumber,
      @NonNull LinearLayout stepNumberLayout, @NonNull TextView stepText,
      @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.stepLayout = stepLayout;
    this.stepNumber = stepNumber;
    this.stepNumberLayout = stepNumberLayout;
    this.stepText = stepText;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEsimSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEsimSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach happens here rather than in inflation. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_esim_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEsimSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a FrameLayout fails with ClassCastException
      // before any child lookup runs.
      FrameLayout cellLayout = (FrameLayout) rootView;

      // The lookup order is stepLayout, stepNumber, stepNumberLayout, stepText, stepTitle. For
      // example, if both stepNumber and stepTitle are absent, the message names stepNumber.
      id = R.id.stepLayout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.stepNumber;
      AppCompatTextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.stepNumberLayout;
      LinearLayout stepNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberLayout == null) {
        break missingId;
      }

      id = R.id.stepText;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      return new ItemEsimSuccessBinding((FrameLayout) rootView, cellLayout, stepLayout, stepNumber,
          stepNumberLayout, stepText, stepTitle);
    }
    // The message uses the resource name that getResourceName returns for the last id assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
