/*
 * Wraps one inflated screen layout, rooted in a ConstraintLayout, in an object whose final fields
 * hold its button, text views and linear layout, so callers reach them without their own ID
 * lookups. Either inflate overload builds the view tree from fragment_orange_dbp_esim_motion and
 * hands it to bind. Bind finds each required child and passes them all to the constructor. Bind
 * can also be called directly on a view inflated elsewhere from the same layout. Instances hold no
 * state beyond these references and never reassign them.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentOrangeDbpEsimMotionBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout, and the view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView faqText;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final AppCompatTextView numberTitleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the given references without checking them; bind is the path that guarantees every
   * argument was found and is non-null.
   */
  public FragmentOrangeDbpEsimMotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView faqText, @NonNull AppCompatTextView numberText,
      @NonNull AppCompatTextView numberTitleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout textLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.faqText = faqText;
    this.numberText = numberText;
    this.numberTitleText = numberTitleText;
    this.subtitleText = subtitleText;
    this.textLayout = textLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrangeDbpEsimMotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the new root detached and without a container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrangeDbpEsimMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here even when a parent is given, because inflating with attach set to
    // true would return the parent rather than the new root. The parent is used only to build the
    // root's layout params, and the root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_orange_dbp_esim_motion, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrangeDbpEsimMotionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path. IDs are
    // checked in alphabetical order, so if both faqText and titleText are absent, faqText is the
    // one named.
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.numberText;
      AppCompatTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.numberTitleText;
      AppCompatTextView numberTitleText = ViewBindings.findChildViewById(rootView, id);
      if (numberTitleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded. The cast requires the bound view
      // itself to be a ConstraintLayout, or a ClassCastException is thrown instead of the
      // missing-view error.
      return new FragmentOrangeDbpEsimMotionBinding((ConstraintLayout) rootView, continueButton,
          descriptionText, faqText, numberText, numberTitleText, subtitleText, textLayout,
          titleText);
    }
    // id still holds the lookup that failed, so the name is, for example,
    // com.norvator.mint:id/faqText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
