/*
 * Binds the fragment_esim_campus_sims_are_you_in_united_states layout and exposes its back button,
 * two choice buttons, an image, two LinearLayouts and title and subtitle text views as final
 * fields on one object. Callers reach it through either inflate overload or by calling bind on a
 * view they already hold, and both inflate paths end in bind. bind looks up the eight children in
 * declaration order and constructs the binding, with the root cast to ConstraintLayout, only when
 * all of them are present. The first absent child stops the lookups and produces a
 * NullPointerException that names its ID.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

/**
 * Every field is final and set once in the constructor, and getRoot returns that same root view on
 * every call.
 */
public final class FragmentEsimCampusSimsAreYouInUnitedStatesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton continueInUsaButton;

  @NonNull
  public final AppCompatImageView foxInUsaImage;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final AppCompatButton notInUsaButton;

  @NonNull
  public final LinearLayout result4GLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MintTitleCasingTextView titleText;

  public FragmentEsimCampusSimsAreYouInUnitedStatesBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton continueInUsaButton,
      @NonNull AppCompatImageView foxInUsaImage, @NonNull LinearLayout imageContainer,
      @NonNull AppCompatButton notInUsaButton, @NonNull LinearLayout result4GLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull MintTitleCasingTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueInUsaButton = continueInUsaButton;
    this.foxInUsaImage = foxInUsaImage;
    this.imageContainer = imageContainer;
    this.notInUsaButton = notInUsaButton;
    this.result4GLayout = result4GLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsimCampusSimsAreYouInUnitedStatesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the returned root is
    // detached and carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimCampusSimsAreYouInUnitedStatesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always requested as false here. When attachToParent is true, the root is added
    // with addView afterwards, so it is not placed in parent twice.
    View root = inflater.inflate(R.layout.fragment_esim_campus_sims_are_you_in_united_states, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimCampusSimsAreYouInUnitedStatesBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so that a missing one can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error reporting after it.
    // Reaching the return inside the block means all eight views were found.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continueInUsaButton;
      AppCompatButton continueInUsaButton = ViewBindings.findChildViewById(rootView, id);
      if (continueInUsaButton == null) {
        break missingId;
      }

      id = R.id.foxInUsaImage;
      AppCompatImageView foxInUsaImage = ViewBindings.findChildViewById(rootView, id);
      if (foxInUsaImage == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.notInUsaButton;
      AppCompatButton notInUsaButton = ViewBindings.findChildViewById(rootView, id);
      if (notInUsaButton == null) {
        break missingId;
      }

      id = R.id.result4GLayout;
      LinearLayout result4GLayout = ViewBindings.findChildViewById(rootView, id);
      if (result4GLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      // titleText is typed as MintTitleCasingTextView. A view with this ID of an incompatible type
      // fails with a ClassCastException at this assignment rather than with the missing-view
      // exception.
      MintTitleCasingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentEsimCampusSimsAreYouInUnitedStatesBinding((ConstraintLayout) rootView,
          backButton, continueInUsaButton, foxInUsaImage, imageContainer, notInUsaButton,
          result4GLayout, subtitleText, titleText);
    }
    // This is reached only after a break, with id naming the absent view. For example, it holds
    // R.id.notInUsaButton if the first four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
