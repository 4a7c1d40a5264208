/*
 * Turns the fragment_esim_campussims_jump layout into a typed holder of a root ConstraintLayout
 * plus twenty child views found by ID. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an already inflated view straight to bind. bind looks up every
 * required child in a fixed order and builds the holder only when all of them exist; otherwise it
 * throws, naming the first ID it could not find. The holder's fields are final, so each reference
 * stays fixed for the holder's life.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. The step fields come in five numbered pairs of a LinearLayout and an AppCompatTextView,
 * and each is bound by its own ID.
 */
public final class FragmentEsimCampussimsJumpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView campusSimsLogo;

  @NonNull
  public final AppCompatButton eSIMbutton;

  @NonNull
  public final AppCompatTextView eSimFaqButton;

  @NonNull
  public final AppCompatTextView pSIMbutton;

  @NonNull
  public final AppCompatTextView startHereText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final LinearLayout step1Container;

  @NonNull
  public final AppCompatTextView step1Text;

  @NonNull
  public final LinearLayout step2Container;

  @NonNull
  public final AppCompatTextView step2Text;

  @NonNull
  public final LinearLayout step3Container;

  @NonNull
  public final AppCompatTextView step3Text;

  @NonNull
  public final LinearLayout step4Container;

  @NonNull
  public final AppCompatTextView step4Text;

  @NonNull
  public final LinearLayout step5Container;

  @NonNull
  public final AppCompatTextView step5Text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView warningIcon;

  /**
   * Stores each reference as given without checking it. Only bind verifies that every view was
   * found, so code that calls this constructor directly must supply non-null views itself.
   */
  public FragmentEsimCampussimsJumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageView campusSimsLogo,
      @NonNull AppCompatButton eSIMbutton, @NonNull AppCompatTextView eSimFaqButton,
      @NonNull AppCompatTextView pSIMbutton, @NonNull AppCompatTextView startHereText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView statusTitle,
      @NonNull LinearLayout step1Container, @NonNull AppCompatTextView step1Text,
      @NonNull LinearLayout step2Container, @NonNull AppCompatTextView step2Text,
      @NonNull LinearLayout step3Container, @NonNull AppCompatTextView step3Text,
      @NonNull LinearLayout step4Container, @NonNull AppCompatTextView step4Text,
      @NonNull LinearLayout step5Container, @NonNull AppCompatTextView step5Text,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView warningIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.campusSimsLogo = campusSimsLogo;
    this.eSIMbutton = eSIMbutton;
    this.eSimFaqButton = eSimFaqButton;
    this.pSIMbutton = pSIMbutton;
    this.startHereText = startHereText;
    this.statusText = statusText;
    this.statusTitle = statusTitle;
    this.step1Container = step1Container;
    this.step1Text = step1Text;
    this.step2Container = step2Container;
    this.step2Text = step2Text;
    this.step3Container = step3Container;
    this.step3Text = step3Text;
    this.step4Container = step4Container;
    this.step4Text = step4Text;
    this.step5Container = step5Container;
    this.step5Text = step5Text;
    this.toolbar = toolbar;
    this.warningIcon = warningIcon;
  }

  /**
   * Returns the same ConstraintLayout instance on every call and narrows the ViewBinding return
   * type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached. This is the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static FragmentEsimCampussimsJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because the root is added with
   * parent.addView and a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static FragmentEsimCampussimsJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater build layout params for that
    // parent type without adding the view. With true, inflate would return the parent instead of
    // the layout root, so attaching is done as a separate step and bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_esim_campussims_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binding the same root twice yields two holders that refer to the same view objects, since each
   * lookup returns the view already in the hierarchy.
   */
  @NonNull
  public static FragmentEsimCampussimsJumpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its ID.
    int id;
    // Each check sets id just before its lookup, so after a break the variable holds exactly the
    // ID that failed. For example, if statusText and warningIcon are both absent, the break
    // happens at statusText and only its name is reported.
    missingId: {
      id = R.id.backButton;
      // The generic lookup result is cast to the local's type at assignment. A view that has this
      // ID but a different class therefore throws ClassCastException instead of the missing-view
      // error.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.campusSimsLogo;
      AppCompatImageView campusSimsLogo = ViewBindings.findChildViewById(rootView, id);
      if (campusSimsLogo == null) {
        break missingId;
      }

      id = R.id.eSIMbutton;
      AppCompatButton eSIMbutton = ViewBindings.findChildViewById(rootView, id);
      if (eSIMbutton == null) {
        break missingId;
      }

      id = R.id.eSimFaqButton;
      AppCompatTextView eSimFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (eSimFaqButton == null) {
        break missingId;
      }

      id = R.id.pSIMbutton;
      AppCompatTextView pSIMbutton = ViewBindings.findChildViewById(rootView, id);
      if (pSIMbutton == null) {
        break missingId;
      }

      id = R.id.startHereText;
      AppCompatTextView startHereText = ViewBindings.findChildViewById(rootView, id);
      if (startHereText == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.step1Container;
      LinearLayout step1Container = ViewBindings.findChildViewById(rootView, id);
      if (step1Container == null) {
        break missingId;
      }

      id = R.id.step1Text;
      AppCompatTextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step2Container;
      LinearLayout step2Container = ViewBindings.findChildViewById(rootView, id);
      if (step2Container == null) {
        break missingId;
      }

      id = R.id.step2Text;
      AppCompatTextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step3Container;
      LinearLayout step3Container = ViewBindings.findChildViewById(rootView, id);
      if (step3Container == null) {
        break missingId;
      }

      id = R.id.step3Text;
      AppCompatTextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.step4Container;
      LinearLayout step4Container = ViewBindings.findChildViewById(rootView, id);
      if (step4Container == null) {
        break missingId;
      }

      id = R.id.step4Text;
      AppCompatTextView step4Text = ViewBindings.findChildViewById(rootView, id);
      if (step4Text == null) {
        break missingId;
      }

      id = R.id.step5Container;
      LinearLayout step5Container = ViewBindings.findChildViewById(rootView, id);
      if (step5Container == null) {
        break missingId;
      }

      id = R.id.step5Text;
      AppCompatTextView step5Text = ViewBindings.findChildViewById(rootView, id);
      if (step5Text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all twenty lookups succeeded.
      id = R.id.warningIcon;
      AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of any other class passed to bind fails
      // here with ClassCastException even after every child was found.
      return new FragmentEsimCampussimsJumpBinding((ConstraintLayout) rootView, backButton,
          campusSimsLogo, eSIMbutton, eSimFaqButton, pSIMbutton, startHereText, statusText,
          statusTitle, step1Container, step1Text, step2Container, step2Text, step3Container,
          step3Text, step4Container, step4Text, step5Container, step5Text, toolbar, warningIcon);
    }
    // Converts the numeric ID back to its resource name, so the message names the view in readable
    // form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
