/*
 * Inflates or wraps the fragment_esim_target_onboarding layout and exposes its ConstraintLayout
 * root plus eleven child views (a back button, a continue button, a content container and eight
 * text views) as typed final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by resource id and calls the constructor only when every one was
 * found. Callers use getRoot as the screen's view and read or wire the fields; the binding holds
 * no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * Every field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the single view tree it was built from.
 */
public final class FragmentEsimTargetOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView step1Title;

  @NonNull
  public final TextView step1Value;

  @NonNull
  public final TextView step2Title;

  @NonNull
  public final TextView step2Value;

  @NonNull
  public final TextView step3Title;

  @NonNull
  public final TextView step3Value;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references without checking them; bind is the path that ensures each argument came
   * from the same inflated tree as rootView.
   */
  public FragmentEsimTargetOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout contentView, @NonNull TextView step1Title,
      @NonNull TextView step1Value, @NonNull TextView step2Title, @NonNull TextView step2Value,
      @NonNull TextView step3Title, @NonNull TextView step3Value, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.contentView = contentView;
    this.step1Title = step1Title;
    this.step1Value = step1Value;
    this.step2Title = step2Title;
    this.step2Value = step2Value;
    this.step3Title = step3Title;
    this.step3Value = step3Value;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsimTargetOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimTargetOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and attachment happens only
    // through the explicit addView below, so bind receives the layout's own root either way.
    View root = inflater.inflate(R.layout.fragment_esim_target_onboarding, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimTargetOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still naming the
    // absent view; lookups run in this order and only the first missing one is reported.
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

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.step1Title;
      TextView step1Title = ViewBindings.findChildViewById(rootView, id);
      if (step1Title == null) {
        break missingId;
      }

      id = R.id.step1Value;
      TextView step1Value = ViewBindings.findChildViewById(rootView, id);
      if (step1Value == null) {
        break missingId;
      }

      id = R.id.step2Title;
      TextView step2Title = ViewBindings.findChildViewById(rootView, id);
      if (step2Title == null) {
        break missingId;
      }

      id = R.id.step2Value;
      TextView step2Value = ViewBindings.findChildViewById(rootView, id);
      if (step2Value == null) {
        break missingId;
      }

      id = R.id.step3Title;
      TextView step3Title = ViewBindings.findChildViewById(rootView, id);
      if (step3Title == null) {
        break missingId;
      }

      id = R.id.step3Value;
      TextView step3Value = ViewBindings.findChildViewById(rootView, id);
      if (step3Value == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new FragmentEsimTargetOnboardingBinding((ConstraintLayout) rootView, backButton,
          buttonContinue, contentView, step1Title, step1Value, step2Title, step2Value, step3Title,
          step3Value, subtitleText, titleText);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/entry
    // name, so a missing step2Value gives a message ending in id/step2Value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
