/*
 * Binds the views of the fragment_my_promoted_plan layout into one object of typed, final fields,
 * so callers reach each child without doing their own lookups. A caller either inflates the layout
 * through one of the inflate overloads, both of which end in bind, or passes an already inflated
 * root straight to bind. bind looks up all thirteen child ids in a fixed order and calls the
 * constructor only when every one is found. Otherwise it throws before any binding object exists,
 * so an instance built by bind holds no null field.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvator.mint.R;

public final class FragmentMyPromotedPlanBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout itself, not one of its children. bind fills it by
   * casting the view it was given, and getRoot returns it unchanged.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final LinearLayout buttonContinueLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LottieAnimationView foxPromoAnimationView;

  @NonNull
  public final AppCompatTextView promoDescription;

  @NonNull
  public final CardView promoImage;

  @NonNull
  public final AppCompatTextView promoOther;

  @NonNull
  public final LinearLayout promoRightSizeLayout;

  @NonNull
  public final AppCompatTextView promoRightSizePlanData;

  @NonNull
  public final AppCompatTextView promoRightSizePlanMonths;

  @NonNull
  public final AppCompatTextView promoTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout stepLayout;

  /**
   * Stores each view as given without checking it. bind calls this only after every lookup has
   * succeeded, so a direct caller has to supply the same guarantee that no argument is null.
   */
  public FragmentMyPromotedPlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull LinearLayout buttonContinueLayout,
      @NonNull ConstraintLayout contentView, @NonNull LottieAnimationView foxPromoAnimationView,
      @NonNull AppCompatTextView promoDescription, @NonNull CardView promoImage,
      @NonNull AppCompatTextView promoOther, @NonNull LinearLayout promoRightSizeLayout,
      @NonNull AppCompatTextView promoRightSizePlanData,
      @NonNull AppCompatTextView promoRightSizePlanMonths,
      @NonNull AppCompatTextView promoTitle, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout stepLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContinueLayout = buttonContinueLayout;
    this.contentView = contentView;
    this.foxPromoAnimationView = foxPromoAnimationView;
    this.promoDescription = promoDescription;
    this.promoImage = promoImage;
    this.promoOther = promoOther;
    this.promoRightSizeLayout = promoRightSizeLayout;
    this.promoRightSizePlanData = promoRightSizePlanData;
    this.promoRightSizePlanMonths = promoRightSizePlanMonths;
    this.promoTitle = promoTitle;
    this.scrollView = scrollView;
    this.stepLayout = stepLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's layout params from, so the
   * root's layout_ attributes take no effect until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMyPromotedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than parent, which is the view bind needs. parent is still passed so the root gets
   * proper layout params. Attaching is then done by hand with addView, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentMyPromotedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_promoted_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from this layout and fills every field from it. It throws
   * NullPointerException naming the first id it cannot find.
   */
  @NonNull
  public static FragmentMyPromotedPlanBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Each step writes id before its lookup, so after a break id holds exactly the view that
    // failed. For example, if both backButton and contentView are absent, the break comes at
    // backButton and only that one is reported.
    missingId: {
      id = R.id.backButton;
      // The view's class comes from the declared variable. A view with this id but of another
      // class therefore fails at this assignment with ClassCastException instead of reaching the
      // null check.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinueLayout;
      LinearLayout buttonContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.foxPromoAnimationView;
      LottieAnimationView foxPromoAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (foxPromoAnimationView == null) {
        break missingId;
      }

      id = R.id.promoDescription;
      AppCompatTextView promoDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.promoImage;
      CardView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoOther;
      AppCompatTextView promoOther = ViewBindings.findChildViewById(rootView, id);
      if (promoOther == null) {
        break missingId;
      }

      id = R.id.promoRightSizeLayout;
      LinearLayout promoRightSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoRightSizeLayout == null) {
        break missingId;
      }

      id = R.id.promoRightSizePlanData;
      AppCompatTextView promoRightSizePlanData = ViewBindings.findChildViewById(rootView, id);
      if (promoRightSizePlanData == null) {
        break missingId;
      }

      id = R.id.promoRightSizePlanMonths;
      AppCompatTextView promoRightSizePlanMonths = ViewBindings.findChildViewById(rootView, id);
      if (promoRightSizePlanMonths == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      AppCompatTextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepLayout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a CoordinatorLayout, for example a root from a different layout.
      return new FragmentMyPromotedPlanBinding((CoordinatorLayout) rootView, backButton,
          buttonContinueLayout, contentView, foxPromoAnimationView, promoDescription, promoImage,
          promoOther, promoRightSizeLayout, promoRightSizePlanData, promoRightSizePlanMonths,
          promoTitle, scrollView, stepLayout);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message reads like ...:id/promoTitle rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
