/*
 * Holds typed references to the views of a layout with a back button, one continue button, an
 * image and a checkmark, built the same way as the step guide binding. inflate inflates the layout
 * and hands its root to bind, and bind looks up seven required children by ID, building the
 * binding only when all of them are found. The first missing ID in lookup order becomes the
 * message of a NullPointerException. The root must be a ConstraintLayout for the final cast to
 * succeed.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentEsimCampussimsCompletedAllStepsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Bound as a TextView, not an image view, so it is changed through text calls; a layout that
   * declares it as a class outside TextView fails at the assignment in bind.
   */
  @NonNull
  public final TextView checkmark;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView titleText;

  public FragmentEsimCampussimsCompletedAllStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull TextView checkmark, @NonNull LinearLayout contentView,
      @NonNull AppCompatImageView image, @NonNull LinearLayout mainLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.checkmark = checkmark;
    this.contentView = contentView;
    this.image = image;
    this.mainLayout = mainLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsimCampussimsCompletedAllStepsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, attachToParent must stay false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimCampussimsCompletedAllStepsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that root is the layout's own view; it is added to parent afterwards only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_esim_campussims_completed_all_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimCampussimsCompletedAllStepsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's ID; only a full set of
    // seven views reaches the constructor call.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.checkmark;
      TextView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type shows up as ClassCastException only when
      // every child was found.
      return new FragmentEsimCampussimsCompletedAllStepsBinding((ConstraintLayout) rootView,
          backButton, buttonContinue, checkmark, contentView, image, mainLayout, titleText);
    }
    // getResourceName turns the ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
