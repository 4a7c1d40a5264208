/*
 * Binds the offer plan selection layout, rooted at a ConstraintLayout, to ten typed child fields.
 * inflate builds the tree from R.layout.fragment_offer_plan_selection, attaches it to a parent
 * only on request, and passes the root to bind. bind searches each child id in order and throws a
 * NullPointerException naming the first absent one; otherwise it hands every view to the
 * constructor.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;

public final class FragmentOfferPlanSelectionBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts its argument to ConstraintLayout only after
   * all children are found, so a root of another class fails with ClassCastException at that
   * point.
   */
  public final ConstraintLayout rootView;

  /**
   * Holds whatever view carries R.id.appBarLayout, cast to Toolbar; a view of another class under
   * that id makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar appBarLayout;

  @NonNull
  public final LottieAnimationView celebrationAnimation;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageButton managePlanBackButton;

  @NonNull
  public final AppCompatTextView offerHeader;

  @NonNull
  public final AppCompatTextView offerSubtitle;

  @NonNull
  public final AppCompatTextView offerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView warningText;

  @NonNull
  public final AppCompatTextView warningTitle;

  public FragmentOfferPlanSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar appBarLayout, @NonNull LottieAnimationView celebrationAnimation,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatImageButton managePlanBackButton,
      @NonNull AppCompatTextView offerHeader, @NonNull AppCompatTextView offerSubtitle,
      @NonNull AppCompatTextView offerTitle, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView warningText, @NonNull AppCompatTextView warningTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.celebrationAnimation = celebrationAnimation;
    this.contentView = contentView;
    this.managePlanBackButton = managePlanBackButton;
    this.offerHeader = offerHeader;
    this.offerSubtitle = offerSubtitle;
    this.offerTitle = offerTitle;
    this.recyclerView = recyclerView;
    this.warningText = warningText;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from a parent; the caller adds getRoot() to
   * a hierarchy.
   */
  @NonNull
  public static FragmentOfferPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_offer_plan_selection, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ten ids in a fixed order, and only the first missing one is reported, since the break
   * leaves the block at once.
   */
  @NonNull
  public static FragmentOfferPlanSelectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // If both appBarLayout and warningTitle were absent, the break happens at the first check with
    // id still R.id.appBarLayout, so only that id is named.
    missingId: {
      id = R.id.appBarLayout;
      Toolbar appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.celebrationAnimation;
      LottieAnimationView celebrationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (celebrationAnimation == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.managePlanBackButton;
      AppCompatImageButton managePlanBackButton = ViewBindings.findChildViewById(rootView, id);
      if (managePlanBackButton == null) {
        break missingId;
      }

      id = R.id.offerHeader;
      AppCompatTextView offerHeader = ViewBindings.findChildViewById(rootView, id);
      if (offerHeader == null) {
        break missingId;
      }

      id = R.id.offerSubtitle;
      AppCompatTextView offerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (offerSubtitle == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      AppCompatTextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.warningText;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      AppCompatTextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The root cast runs only here, after every child has been found.
      return new FragmentOfferPlanSelectionBinding((ConstraintLayout) rootView, appBarLayout,
          celebrationAnimation, contentView, managePlanBackButton, offerHeader, offerSubtitle,
          offerTitle, recyclerView, warningText, warningTitle);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
