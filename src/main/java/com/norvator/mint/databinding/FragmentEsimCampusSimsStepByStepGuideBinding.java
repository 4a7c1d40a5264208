/*
 * Holds typed references to the views of a five-step guide layout so callers can reach them
 * without repeated ID lookups. An instance comes from inflate, which inflates the layout resource,
 * optionally adds it to a parent and hands the root to bind. It can also come from bind alone,
 * called on a view that is already inflated. bind resolves every required child by ID in a fixed
 * order, then either builds the binding with all of them or throws on the first one it cannot
 * find. All fields are final and set once in the constructor, so a binding never changes which
 * views it points to.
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
 * Each step from 1 to 5 has the same set of views: a continue button, a plain block with a title
 * and a value, and a highlighted block with a title and a subtitle, so the step fields come in
 * parallel groups of five.
 */
public final class FragmentEsimCampusSimsStepByStepGuideBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and every other field's
   * view was found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * One continue button per step, numbered 1 to 5 to match the step blocks below.
   */
  @NonNull
  public final AppCompatButton buttonContinueStep1;

  @NonNull
  public final AppCompatButton buttonContinueStep2;

  @NonNull
  public final AppCompatButton buttonContinueStep3;

  @NonNull
  public final AppCompatButton buttonContinueStep4;

  @NonNull
  public final AppCompatButton buttonContinueStep5;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Highlighted variant of step 1, pairing a title with a subtitle; the same triple repeats for
   * steps 2 to 5.
   */
  @NonNull
  public final LinearLayout highlightedStep1Block;

  @NonNull
  public final TextView highlightedStep1Subtitle;

  @NonNull
  public final TextView highlightedStep1Title;

  @NonNull
  public final LinearLayout highlightedStep2Block;

  @NonNull
  public final TextView highlightedStep2Subtitle;

  @NonNull
  public final TextView highlightedStep2Title;

  @NonNull
  public final LinearLayout highlightedStep3Block;

  @NonNull
  public final TextView highlightedStep3Subtitle;

  @NonNull
  public final TextView highlightedStep3Title;

  @NonNull
  public final LinearLayout highlightedStep4Block;

  @NonNull
  public final TextView highlightedStep4Subtitle;

  @NonNull
  public final TextView highlightedStep4Title;

  @NonNull
  public final LinearLayout highlightedStep5Block;

  @NonNull
  public final TextView highlightedStep5Subtitle;

  @NonNull
  public final TextView highlightedStep5Title;

  /**
   * Plain variant of step 1, pairing a title with a value; the same triple repeats for steps 2 to
   * 5.
   */
  @NonNull
  public final LinearLayout step1Block;

  @NonNull
  public final TextView step1Title;

  @NonNull
  public final TextView step1Value;

  @NonNull
  public final LinearLayout step2Block;

  @NonNull
  public final TextView step2Title;

  @NonNull
  public final TextView step2Value;

  @NonNull
  public final LinearLayout step3Block;

  @NonNull
  public final TextView step3Title;

  @NonNull
  public final TextView step3Value;

  @NonNull
  public final LinearLayout step4Block;

  @NonNull
  public final TextView step4Title;

  @NonNull
  public final TextView step4Value;

  @NonNull
  public final LinearLayout step5Block;

  @NonNull
  public final TextView step5Title;

  @NonNull
  public final TextView step5Value;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public FragmentEsimCampusSimsStepByStepGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinueStep1,
      @NonNull AppCompatButton buttonContinueStep2, @NonNull AppCompatButton buttonContinueStep3,
      @NonNull AppCompatButton buttonContinueStep4, @NonNull AppCompatButton buttonContinueStep5,
      @NonNull LinearLayout contentView, @NonNull LinearLayout highlightedStep1Block,
      @NonNull TextView highlightedStep1Subtitle, @NonNull TextView highlightedStep1Title,
      @NonNull LinearLayout highlightedStep2Block, @NonNull TextView highlightedStep2Subtitle,
      @NonNull TextView highlightedStep2Title, @NonNull LinearLayout highlightedStep3Block,
      @NonNull TextView highlightedStep3Subtitle, @NonNull TextView highlightedStep3Title,
      @NonNull LinearLayout highlightedStep4Block, @NonNull TextView highlightedStep4Subtitle,
      @NonNull TextView highlightedStep4Title, @NonNull LinearLayout highlightedStep5Block,
      @NonNull TextView highlightedStep5Subtitle, @NonNull TextView highlightedStep5Title,
      @NonNull LinearLayout step1Block, @NonNull TextView step1Title, @NonNull TextView step1Value,
      @NonNull LinearLayout step2Block, @NonNull TextView step2Title, @NonNull TextView step2Value,
      @NonNull LinearLayout step3Block, @NonNull TextView step3Title, @NonNull TextView step3Value,
      @NonNull LinearLayout step4Block, @NonNull TextView step4Title, @NonNull TextView step4Value,
      @NonNull LinearLayout step5Block, @NonNull TextView step5Title, @NonNull TextView step5Value,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContinueStep1 = buttonContinueStep1;
    this.buttonContinueStep2 = buttonContinueStep2;
    this.buttonContinueStep3 = buttonContinueStep3;
    this.buttonContinueStep4 = buttonContinueStep4;
    this.buttonContinueStep5 = buttonContinueStep5;
    this.contentView = contentView;
    this.highlightedStep1Block = highlightedStep1Block;
    this.highlightedStep1Subtitle = highlightedStep1Subtitle;
    this.highlightedStep1Title = highlightedStep1Title;
    this.highlightedStep2Block = highlightedStep2Block;
    this.highlightedStep2Subtitle = highlightedStep2Subtitle;
    this.highlightedStep2Title = highlightedStep2Title;
    this.highlightedStep3Block = highlightedStep3Block;
    this.highlightedStep3Subtitle = highlightedStep3Subtitle;
    this.highlightedStep3Title = highlightedStep3Title;
    this.highlightedStep4Block = highlightedStep4Block;
    this.highlightedStep4Subtitle = highlightedStep4Subtitle;
    this.highlightedStep4Title = highlightedStep4Title;
    this.highlightedStep5Block = highlightedStep5Block;
    this.highlightedStep5Subtitle = highlightedStep5Subtitle;
    this.highlightedStep5Title = highlightedStep5Title;
    this.step1Block = step1Block;
    this.step1Title = step1Title;
    this.step1Value = step1Value;
    this.step2Block = step2Block;
    this.step2Title = step2Title;
    this.step2Value = step2Value;
    this.step3Block = step3Block;
    this.step3Title = step3Title;
    this.step3Value = step3Value;
    this.step4Block = step4Block;
    this.step4Title = step4Title;
    this.step4Value = step4Value;
    this.step5Block = step5Block;
    this.step5Title = step5Title;
    this.step5Value = step5Value;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, typed as ConstraintLayout
   * rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML have no parent to build
   * layout params from, and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentEsimCampusSimsStepByStepGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, the only setting that works with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentEsimCampusSimsStepByStepGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the inflater returns the layout's own root; with true it
    // would return parent instead, and bind would search and cast the wrong view. parent is still
    // passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_esim_campus_sims_step_by_step_guide, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimCampusSimsStepByStepGuideBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the error path below; the return inside is
    // reached only when every lookup has found a view.
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns null when no view with this ID exists under rootView; a view of
      // another class does not become null but fails with ClassCastException at this assignment.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinueStep1;
      AppCompatButton buttonContinueStep1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueStep1 == null) {
        break missingId;
      }

      id = R.id.buttonContinueStep2;
      AppCompatButton buttonContinueStep2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueStep2 == null) {
        break missingId;
      }

      id = R.id.buttonContinueStep3;
      AppCompatButton buttonContinueStep3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueStep3 == null) {
        break missingId;
      }

      id = R.id.buttonContinueStep4;
      AppCompatButton buttonContinueStep4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueStep4 == null) {
        break missingId;
      }

      id = R.id.buttonContinueStep5;
      AppCompatButton buttonContinueStep5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueStep5 == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several views are missing: only the first
      // missing one in this sequence ever reaches the message.
      id = R.id.highlightedStep1Block;
      LinearLayout highlightedStep1Block = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep1Block == null) {
        break missingId;
      }

      id = R.id.highlightedStep1Subtitle;
      TextView highlightedStep1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep1Subtitle == null) {
        break missingId;
      }

      id = R.id.highlightedStep1Title;
      TextView highlightedStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep1Title == null) {
        break missingId;
      }

      id = R.id.highlightedStep2Block;
      LinearLayout highlightedStep2Block = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep2Block == null) {
        break missingId;
      }

      id = R.id.highlightedStep2Subtitle;
      TextView highlightedStep2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep2Subtitle == null) {
        break missingId;
      }

      id = R.id.highlightedStep2Title;
      TextView highlightedStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep2Title == null) {
        break missingId;
      }

      id = R.id.highlightedStep3Block;
      LinearLayout highlightedStep3Block = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep3Block == null) {
        break missingId;
      }

      id = R.id.highlightedStep3Subtitle;
      TextView highlightedStep3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep3Subtitle == null) {
        break missingId;
      }

      id = R.id.highlightedStep3Title;
      TextView highlightedStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep3Title == null) {
        break missingId;
      }

      id = R.id.highlightedStep4Block;
      LinearLayout highlightedStep4Block = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep4Block == null) {
        break missingId;
      }

      id = R.id.highlightedStep4Subtitle;
      TextView highlightedStep4Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep4Subtitle == null) {
        break missingId;
      }

      id = R.id.highlightedStep4Title;
      TextView highlightedStep4Title = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep4Title == null) {
        break missingId;
      }

      id = R.id.highlightedStep5Block;
      LinearLayout highlightedStep5Block = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep5Block == null) {
        break missingId;
      }

      id = R.id.highlightedStep5Subtitle;
      TextView highlightedStep5Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep5Subtitle == null) {
        break missingId;
      }

      id = R.id.highlightedStep5Title;
      TextView highlightedStep5Title = ViewBindings.findChildViewById(rootView, id);
      if (highlightedStep5Title == null) {
        break missingId;
      }

      // Plain step blocks are checked after all highlighted ones, so a layout missing both
      // highlightedStep5Title and step1Block reports highlightedStep5Title.
      id = R.id.step1Block;
      LinearLayout step1Block = ViewBindings.findChildViewById(rootView, id);
      if (step1Block == null) {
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

      id = R.id.step2Block;
      LinearLayout step2Block = ViewBindings.findChildViewById(rootView, id);
      if (step2Block == null) {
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

      id = R.id.step3Block;
      LinearLayout step3Block = ViewBindings.findChildViewById(rootView, id);
      if (step3Block == null) {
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

      id = R.id.step4Block;
      LinearLayout step4Block = ViewBindings.findChildViewById(rootView, id);
      if (step4Block == null) {
        break missingId;
      }

      id = R.id.step4Title;
      TextView step4Title = ViewBindings.findChildViewById(rootView, id);
      if (step4Title == null) {
        break missingId;
      }

      id = R.id.step4Value;
      TextView step4Value = ViewBindings.findChildViewById(rootView, id);
      if (step4Value == null) {
        break missingId;
      }

      id = R.id.step5Block;
      LinearLayout step5Block = ViewBindings.findChildViewById(rootView, id);
      if (step5Block == null) {
        break missingId;
      }

      id = R.id.step5Title;
      TextView step5Title = ViewBindings.findChildViewById(rootView, id);
      if (step5Title == null) {
        break missingId;
      }

      id = R.id.step5Value;
      TextView step5Value = ViewBindings.findChildViewById(rootView, id);
      if (step5Value == null) {
        break missingId;
      }

      // The screen subtitle and title are checked last; their absence is reported only if every
      // step view before them was found.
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

      // The cast runs after every child lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException here rather than with the missing-view
      // message.
      return new FragmentEsimCampusSimsStepByStepGuideBinding((ConstraintLayout) rootView,
          backButton, buttonContinueStep1, buttonContinueStep2, buttonContinueStep3,
          buttonContinueStep4, buttonContinueStep5, contentView, highlightedStep1Block,
          highlightedStep1Subtitle, highlightedStep1Title, highlightedStep2Block,
          highlightedStep2Subtitle, highlightedStep2Title, highlightedStep3Block,
          highlightedStep3Subtitle, highlightedStep3Title, highlightedStep4Block,
          highlightedStep4Subtitle, highlightedStep4Title, highlightedStep5Block,
          highlightedStep5Subtitle, highlightedStep5Title, step1Block, step1Title, step1Value,
          step2Block, step2Title, step2Value, step3Block, step3Title, step3Value, step4Block,
          step4Title, step4Value, step5Block, step5Title, step5Value, subtitleText, titleText);
    }
    // Turns the failing ID into its full resource name; for example, a missing step3Title gives a
    // string of the form package:id/step3Title, which is appended to the fixed message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException instead of a partial binding, so callers
    // never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
