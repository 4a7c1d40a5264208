/*
 * Binds the seven child views of the fragment_order_compatibility_intro layout, plus its
 * CoordinatorLayout root, to public final fields. Both inflate overloads end in bind, which looks
 * up every view by id before constructing anything. A caller therefore gets either a binding with
 * all views present or a NullPointerException naming the first id that was not found.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentOrderCompatibilityIntroBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView deviceOverviewAuxLabel;

  @NonNull
  public final AppCompatImageButton deviceOverviewBackButton;

  @NonNull
  public final AppCompatButton deviceOverviewContinueButton;

  @NonNull
  public final AppCompatTextView deviceOverviewDescriptionLabel;

  @NonNull
  public final AppCompatImageView deviceOverviewImage;

  @NonNull
  public final AppCompatButton deviceOverviewSkipButton;

  @NonNull
  public final AppCompatTextView deviceOverviewTitleLabel;

  /**
   * Plain assignment with no null checks; bind supplies only views it has already found.
   */
  public FragmentOrderCompatibilityIntroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView deviceOverviewAuxLabel,
      @NonNull AppCompatImageButton deviceOverviewBackButton,
      @NonNull AppCompatButton deviceOverviewContinueButton,
      @NonNull AppCompatTextView deviceOverviewDescriptionLabel,
      @NonNull AppCompatImageView deviceOverviewImage,
      @NonNull AppCompatButton deviceOverviewSkipButton,
      @NonNull AppCompatTextView deviceOverviewTitleLabel) {
    this.rootView = rootView;
    this.deviceOverviewAuxLabel = deviceOverviewAuxLabel;
    this.deviceOverviewBackButton = deviceOverviewBackButton;
    this.deviceOverviewContinueButton = deviceOverviewContinueButton;
    this.deviceOverviewDescriptionLabel = deviceOverviewDescriptionLabel;
    this.deviceOverviewImage = deviceOverviewImage;
    this.deviceOverviewSkipButton = deviceOverviewSkipButton;
    this.deviceOverviewTitleLabel = deviceOverviewTitleLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, which leaves the root detached and
   * without layout params from a container.
   */
  @NonNull
  public static FragmentOrderCompatibilityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompatibilityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params. The explicit addView below does the attaching and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_compatibility_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before bind, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompatibilityIntroBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Lookups run in field order, and when several ids are missing only the first one checked is
    // reported. For example, with both deviceOverviewImage and deviceOverviewTitleLabel absent,
    // the error names deviceOverviewImage.
    missingId: {
      id = R.id.deviceOverviewAuxLabel;
      // The declared type fixes the cast applied to the result of findChildViewById. A view found
      // under this id but of another class throws ClassCastException instead of leaving the block.
      AppCompatTextView deviceOverviewAuxLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceOverviewAuxLabel == null) {
        break missingId;
      }

      id = R.id.deviceOverviewBackButton;
      AppCompatImageButton deviceOverviewBackButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceOverviewBackButton == null) {
        break missingId;
      }

      id = R.id.deviceOverviewContinueButton;
      AppCompatButton deviceOverviewContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceOverviewContinueButton == null) {
        break missingId;
      }

      id = R.id.deviceOverviewDescriptionLabel;
      AppCompatTextView deviceOverviewDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceOverviewDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.deviceOverviewImage;
      AppCompatImageView deviceOverviewImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceOverviewImage == null) {
        break missingId;
      }

      id = R.id.deviceOverviewSkipButton;
      AppCompatButton deviceOverviewSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceOverviewSkipButton == null) {
        break missingId;
      }

      id = R.id.deviceOverviewTitleLabel;
      AppCompatTextView deviceOverviewTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceOverviewTitleLabel == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all seven lookups pass, so a root of the
      // wrong type is caught last.
      return new FragmentOrderCompatibilityIntroBinding((CoordinatorLayout) rootView,
          deviceOverviewAuxLabel, deviceOverviewBackButton, deviceOverviewContinueButton,
          deviceOverviewDescriptionLabel, deviceOverviewImage, deviceOverviewSkipButton,
          deviceOverviewTitleLabel);
    }
    // id holds the last value written before the break, which is the missing view's id. The
    // resource name it maps to is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
