/*
 * Holds typed references to the twenty-one named children of the fragment_info_modal_raf layout
 * plus its ConstraintLayout root. The views form several groups: a content container, a continue
 * button and an image exit button; a credits container; a title, four numbered lines and a
 * disclaimer, all under the infoPlanLine prefix; the info title and text; and three steps, each
 * with Additional, Details and Icon text views. inflate creates the tree and bind walks it,
 * filling one field per view or throwing as soon as one is missing. Callers reach the views only
 * through these fields after inflate or bind succeeds.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentInfoModalRafBinding implements ViewBinding {
  /**
   * The top-level view; bind sets it with a cast, and getRoot returns it.
   */
  public final ConstraintLayout rootView;

  @NonNull public final LinearLayout contentView;

  @NonNull public final AppCompatButton continueButton;

  /**
   * A LinearLayout like contentView; bind only finds it and adds no children to it.
   */
  @NonNull public final LinearLayout creditsListContainer;

  @NonNull public final AppCompatImageButton exitButton;

  /**
   * The four infoPlanLine views are separate fields rather than a list, so code that fills them
   * handles each by name.
   */
  @NonNull public final AppCompatTextView infoPlanLine1;

  @NonNull public final AppCompatTextView infoPlanLine2;

  @NonNull public final AppCompatTextView infoPlanLine3;

  @NonNull public final AppCompatTextView infoPlanLine4;

  @NonNull public final AppCompatTextView infoPlanLineDisclaimer;

  @NonNull public final AppCompatTextView infoPlanLineTitle;

  @NonNull public final TextView infoText;

  @NonNull public final TextView infoTitle;

  /**
   * The step fields come in threes per step number, and bind looks them up in the order
   * Additional, Details, Icon for steps one to three.
   */
  @NonNull public final AppCompatTextView step1Additional;

  @NonNull public final AppCompatTextView step1Details;

  @NonNull public final AppCompatTextView step1Icon;

  @NonNull public final AppCompatTextView step2Additional;

  @NonNull public final AppCompatTextView step2Details;

  @NonNull public final AppCompatTextView step2Icon;

  @NonNull public final AppCompatTextView step3Additional;

  @NonNull public final AppCompatTextView step3Details;

  @NonNull public final AppCompatTextView step3Icon;

  /**
   * The long argument list follows the field order exactly; because many arguments share the
   * AppCompatTextView type, swapping two of them would still compile but wire the wrong view into
   * a field. Nothing here checks for null.
   */
  public FragmentInfoModalRafBinding(ConstraintLayout rootView,
      LinearLayout contentView, AppCompatButton continueButton,
      LinearLayout creditsListContainer, AppCompatImageButton exitButton,
      AppCompatTextView infoPlanLine1, AppCompatTextView infoPlanLine2,
      AppCompatTextView infoPlanLine3, AppCompatTextView infoPlanLine4,
      AppCompatTextView infoPlanLineDisclaimer,
      AppCompatTextView infoPlanLineTitle, TextView infoText,
      TextView infoTitle, AppCompatTextView step1Additional,
      AppCompatTextView step1Details, AppCompatTextView step1Icon,
      AppCompatTextView step2Additional, AppCompatTextView step2Details,
      AppCompatTextView step2Icon, AppCompatTextView step3Additional,
      AppCompatTextView step3Details, AppCompatTextView step3Icon) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.creditsListContainer = creditsListContainer;
    this.exitButton = exitButton;
    this.infoPlanLine1 = infoPlanLine1;
    this.infoPlanLine2 = infoPlanLine2;
    this.infoPlanLine3 = infoPlanLine3;
    this.infoPlanLine4 = infoPlanLine4;
    this.infoPlanLineDisclaimer = infoPlanLineDisclaimer;
    this.infoPlanLineTitle = infoPlanLineTitle;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.step1Additional = step1Additional;
    this.step1Details = step1Details;
    this.step1Icon = step1Icon;
    this.step2Additional = step2Additional;
    this.step2Details = step2Details;
    this.step2Icon = step2Icon;
    this.step3Additional = step3Additional;
    this.step3Details = step3Details;
    this.step3Icon = step3Icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoModalRafBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoModalRafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params that match
    // parent's type, while the attach is left to the check below.
    View root = inflater.inflate(R.layout.fragment_info_modal_raf, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoModalRafBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-one lookups writes its id into id before searching, and a null result
    // breaks straight out of this block to the throw, skipping every later lookup. The exception
    // therefore names only the first gap in this order: a layout missing both infoPlanLine3 and
    // step2Icon reports infoPlanLine3. Views are searched for under rootView, so ids must be
    // unique there for each field to receive the intended view.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.creditsListContainer;
      LinearLayout creditsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditsListContainer == null) {
        break missingId;
      }

      id = R.id.exitButton;
      // exitButton is the only image button here and must be an AppCompatImageButton, or the
      // assignment fails with ClassCastException.
      AppCompatImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.infoPlanLine1;
      AppCompatTextView infoPlanLine1 = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLine1 == null) {
        break missingId;
      }

      id = R.id.infoPlanLine2;
      AppCompatTextView infoPlanLine2 = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLine2 == null) {
        break missingId;
      }

      id = R.id.infoPlanLine3;
      AppCompatTextView infoPlanLine3 = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLine3 == null) {
        break missingId;
      }

      id = R.id.infoPlanLine4;
      AppCompatTextView infoPlanLine4 = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLine4 == null) {
        break missingId;
      }

      id = R.id.infoPlanLineDisclaimer;
      AppCompatTextView infoPlanLineDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLineDisclaimer == null) {
        break missingId;
      }

      id = R.id.infoPlanLineTitle;
      AppCompatTextView infoPlanLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoPlanLineTitle == null) {
        break missingId;
      }

      // infoText and infoTitle are plain TextView fields, while the other text fields are typed as
      // AppCompatTextView.
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.step1Additional;
      AppCompatTextView step1Additional = ViewBindings.findChildViewById(rootView, id);
      if (step1Additional == null) {
        break missingId;
      }

      id = R.id.step1Details;
      AppCompatTextView step1Details = ViewBindings.findChildViewById(rootView, id);
      if (step1Details == null) {
        break missingId;
      }

      id = R.id.step1Icon;
      AppCompatTextView step1Icon = ViewBindings.findChildViewById(rootView, id);
      if (step1Icon == null) {
        break missingId;
      }

      id = R.id.step2Additional;
      AppCompatTextView step2Additional = ViewBindings.findChildViewById(rootView, id);
      if (step2Additional == null) {
        break missingId;
      }

      id = R.id.step2Details;
      AppCompatTextView step2Details = ViewBindings.findChildViewById(rootView, id);
      if (step2Details == null) {
        break missingId;
      }

      id = R.id.step2Icon;
      AppCompatTextView step2Icon = ViewBindings.findChildViewById(rootView, id);
      if (step2Icon == null) {
        break missingId;
      }

      id = R.id.step3Additional;
      AppCompatTextView step3Additional = ViewBindings.findChildViewById(rootView, id);
      if (step3Additional == null) {
        break missingId;
      }

      id = R.id.step3Details;
      AppCompatTextView step3Details = ViewBindings.findChildViewById(rootView, id);
      if (step3Details == null) {
        break missingId;
      }

      id = R.id.step3Icon;
      AppCompatTextView step3Icon = ViewBindings.findChildViewById(rootView, id);
      if (step3Icon == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown before any instance exists.
      return new FragmentInfoModalRafBinding((ConstraintLayout) rootView, contentView,
          continueButton, creditsListContainer, exitButton, infoPlanLine1, infoPlanLine2,
          infoPlanLine3, infoPlanLine4, infoPlanLineDisclaimer, infoPlanLineTitle, infoText,
          infoTitle, step1Additional, step1Details, step1Icon, step2Additional, step2Details,
          step2Icon, step3Additional, step3Details, step3Icon);
    }
    // id still holds the last id searched for, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
