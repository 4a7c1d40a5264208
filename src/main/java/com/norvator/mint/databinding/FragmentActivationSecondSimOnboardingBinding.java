/*
 * Binds the views of the second-SIM activation onboarding layout to typed fields, so callers avoid
 * looking up each view by ID themselves. The usual path is inflate, which builds the layout and
 * hands its root to bind. bind looks up the back button, continue button, content container, three
 * title and value pairs, subtitle and title, then passes them all to the constructor. A binding is
 * returned only when every one of these twelve views is found, so every field holds a view once
 * construction succeeds.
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

public final class FragmentActivationSecondSimOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout step0Layout;

  @NonNull
  public final TextView step0Title;

  @NonNull
  public final TextView step0Value;

  @NonNull
  public final TextView step1Title;

  @NonNull
  public final TextView step1Value;

  @NonNull
  public final TextView step2Title;

  @NonNull
  public final TextView step2Value;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references with no checks of its own, so code that calls it directly must supply
   * views from the same inflated layout; bind is the path that checks each view exists first.
   */
  public FragmentActivationSecondSimOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout contentView, @NonNull LinearLayout step0Layout,
      @NonNull TextView step0Title, @NonNull TextView step0Value, @NonNull TextView step1Title,
      @NonNull TextView step1Value, @NonNull TextView step2Title, @NonNull TextView step2Value,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.contentView = contentView;
    this.step0Layout = step0Layout;
    this.step0Title = step0Title;
    this.step0Value = step0Value;
    this.step1Title = step1Title;
    this.step1Value = step1Value;
    this.step2Title = step2Title;
    this.step2Value = step2Value;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level view of the inflated layout, which a fragment can use as its content
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentActivationSecondSimOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationSecondSimOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards, so bind
    // always receives the layout's own root rather than the parent. The parent still supplies
    // layout parameters; when attachToParent is true it must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_activation_second_sim_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationSecondSimOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the view
    // that was not found. For example, if buttonContinue is absent, id still holds
    // R.id.buttonContinue when the exception message is built.
    missingId: {
      id = R.id.backButton;
      // The search covers the views below rootView rather than rootView itself.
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

      id = R.id.step0Layout;
      LinearLayout step0Layout = ViewBindings.findChildViewById(rootView, id);
      if (step0Layout == null) {
        break missingId;
      }

      id = R.id.step0Title;
      TextView step0Title = ViewBindings.findChildViewById(rootView, id);
      if (step0Title == null) {
        break missingId;
      }

      id = R.id.step0Value;
      TextView step0Value = ViewBindings.findChildViewById(rootView, id);
      if (step0Value == null) {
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

      // The cast requires the root of the bound view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentActivationSecondSimOnboardingBinding((ConstraintLayout) rootView,
          backButton, buttonContinue, contentView, step0Layout, step0Title, step0Value, step1Title,
          step1Value, step2Title, step2Value, subtitleText, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
