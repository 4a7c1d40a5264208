/*
 * Gives the fragment_personalize_plan layout typed, non-null references to its views, so callers
 * read fields instead of searching the tree. The inflate overloads build the tree from that layout
 * and pass its root to bind. bind finds each child by id, stops at the first absent one, and hands
 * the rest to the constructor; bind can also be called on a tree that is already inflated. After
 * construction the object holds nothing but final references into that tree.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentPersonalizePlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addOnsTitleText;

  @NonNull
  public final TextView addonDescriptionText;

  @NonNull
  public final LinearLayout addonTitleLayout;

  @NonNull
  public final ImageView confirmationImage;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final ProgressBar confirmationProgressBar;

  /**
   * Never searched by id: bind casts the root itself into this field, so it and rootView always
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Button continuePlanButton;

  @NonNull
  public final RecyclerView creditsView;

  @NonNull
  public final RecyclerView globeView;

  @NonNull
  public final Button nextPlanButton;

  @NonNull
  public final ImageButton questionButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The declared type is enforced when bind assigns the lookup result, so a view of another class
   * under this id throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbarManagePlan;

  /**
   * Only stores references; every null check lives in bind, so code calling this directly must
   * supply non-null views itself.
   */
  public FragmentPersonalizePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addOnsTitleText, @NonNull TextView addonDescriptionText,
      @NonNull LinearLayout addonTitleLayout, @NonNull ImageView confirmationImage,
      @NonNull LinearLayout confirmationLayout, @NonNull ProgressBar confirmationProgressBar,
      @NonNull ConstraintLayout contentView, @NonNull Button continuePlanButton,
      @NonNull RecyclerView creditsView, @NonNull RecyclerView globeView,
      @NonNull Button nextPlanButton, @NonNull ImageButton questionButton,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scrollView,
      @NonNull TextView titleText, @NonNull Toolbar toolbarManagePlan) {
    this.rootView = rootView;
    this.addOnsTitleText = addOnsTitleText;
    this.addonDescriptionText = addonDescriptionText;
    this.addonTitleLayout = addonTitleLayout;
    this.confirmationImage = confirmationImage;
    this.confirmationLayout = confirmationLayout;
    this.confirmationProgressBar = confirmationProgressBar;
    this.contentView = contentView;
    this.continuePlanButton = continuePlanButton;
    this.creditsView = creditsView;
    this.globeView = globeView;
    this.nextPlanButton = nextPlanButton;
    this.questionButton = questionButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.toolbarManagePlan = toolbarManagePlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes get no matching LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attach is
    // always false. Attaching happens by hand below, so the value bound is the layout root and not
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_personalize_plan, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizePlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the one that failed.
    // Example: if addonTitleLayout is absent, the first two lookups succeed, id becomes
    // R.id.addonTitleLayout, the break fires, and the message names that id.
    missingId: {
      id = R.id.addOnsTitleText;
      // findChildViewById searches only below rootView, and the result is cast to the variable's
      // type, so a view of the wrong class throws ClassCastException rather than the missing-view
      // error.
      TextView addOnsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addOnsTitleText == null) {
        break missingId;
      }

      id = R.id.addonDescriptionText;
      TextView addonDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (addonDescriptionText == null) {
        break missingId;
      }

      id = R.id.addonTitleLayout;
      LinearLayout addonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonTitleLayout == null) {
        break missingId;
      }

      id = R.id.confirmationImage;
      ImageView confirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationImage == null) {
        break missingId;
      }

      id = R.id.confirmationLayout;
      LinearLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.confirmationProgressBar;
      ProgressBar confirmationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (confirmationProgressBar == null) {
        break missingId;
      }

      // No id is set for this step, so it can never be the one reported. A root that is not a
      // ConstraintLayout fails here with ClassCastException, after the first six lookups have run.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.continuePlanButton;
      Button continuePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (continuePlanButton == null) {
        break missingId;
      }

      id = R.id.creditsView;
      RecyclerView creditsView = ViewBindings.findChildViewById(rootView, id);
      if (creditsView == null) {
        break missingId;
      }

      id = R.id.globeView;
      RecyclerView globeView = ViewBindings.findChildViewById(rootView, id);
      if (globeView == null) {
        break missingId;
      }

      id = R.id.nextPlanButton;
      Button nextPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPlanButton == null) {
        break missingId;
      }

      id = R.id.questionButton;
      ImageButton questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarManagePlan;
      Toolbar toolbarManagePlan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarManagePlan == null) {
        break missingId;
      }

      // Several neighbouring parameters share a type (three TextViews, three RecyclerViews), so
      // arguments put in the wrong order would still compile but fill the wrong fields.
      return new FragmentPersonalizePlanBinding((ConstraintLayout) rootView, addOnsTitleText,
          addonDescriptionText, addonTitleLayout, confirmationImage, confirmationLayout,
          confirmationProgressBar, contentView, continuePlanButton, creditsView, globeView,
          nextPlanButton, questionButton, recyclerView, scrollView, titleText, toolbarManagePlan);
    }
    // Reached only through a break. getResourceName gives the full "package:type/entry" form of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
