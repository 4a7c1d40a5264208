/*
 * Gives typed access to the views of the order_sim_onboarding_first_step layout, so callers reach
 * them through fields instead of repeated ID lookups. Callers either use an inflate method, which
 * inflates the layout and passes its root to bind, or call bind on a root they already hold. bind
 * looks up all eleven required children by ID and builds an instance only when every one is found.
 * Its public final fields then keep those same views for the binding's lifetime. If a child is
 * missing, the lookup stops and an exception names that ID, so a partly filled binding is never
 * returned.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class OrderSimOnboardingFirstStepBinding implements ViewBinding {
  /**
   * Root of the hierarchy and the object getRoot returns. bind fills it by casting the view it was
   * given, so it is set only when that view is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView trialStarterPackDataLabel;

  @NonNull
  public final AppCompatTextView trialStarterPackDataText;

  @NonNull
  public final AppCompatImageView trialStarterPackImage;

  @NonNull
  public final AppCompatTextView trialStarterPackMinutesLabel;

  @NonNull
  public final AppCompatTextView trialStarterPackMinutesText;

  @NonNull
  public final AppCompatTextView trialStarterPackSMSLabel;

  @NonNull
  public final AppCompatTextView trialStarterPackSMSText;

  @NonNull
  public final AppCompatTextView trialStarterPackSubtitleText;

  @NonNull
  public final AppCompatTextView trialStarterPackTitleText;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View verticalLineLeft;

  @NonNull
  public final View verticalLineRight;

  public OrderSimOnboardingFirstStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trialStarterPackDataLabel,
      @NonNull AppCompatTextView trialStarterPackDataText,
      @NonNull AppCompatImageView trialStarterPackImage,
      @NonNull AppCompatTextView trialStarterPackMinutesLabel,
      @NonNull AppCompatTextView trialStarterPackMinutesText,
      @NonNull AppCompatTextView trialStarterPackSMSLabel,
      @NonNull AppCompatTextView trialStarterPackSMSText,
      @NonNull AppCompatTextView trialStarterPackSubtitleText,
      @NonNull AppCompatTextView trialStarterPackTitleText, @NonNull View verticalLineLeft,
      @NonNull View verticalLineRight) {
    this.rootView = rootView;
    this.trialStarterPackDataLabel = trialStarterPackDataLabel;
    this.trialStarterPackDataText = trialStarterPackDataText;
    this.trialStarterPackImage = trialStarterPackImage;
    this.trialStarterPackMinutesLabel = trialStarterPackMinutesLabel;
    this.trialStarterPackMinutesText = trialStarterPackMinutesText;
    this.trialStarterPackSMSLabel = trialStarterPackSMSLabel;
    this.trialStarterPackSMSText = trialStarterPackSMSText;
    this.trialStarterPackSubtitleText = trialStarterPackSubtitleText;
    this.trialStarterPackTitleText = trialStarterPackTitleText;
    this.verticalLineLeft = verticalLineLeft;
    this.verticalLineRight = verticalLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's own layout_ attributes are therefore
   * not turned into layout parameters, and a caller that adds the root later must supply its own.
   */
  @NonNull
  public static OrderSimOnboardingFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater build layout parameters that suit it, but attachment is always left
   * to the explicit addView below, so the root is added at most once. When attachToParent is true,
   * parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static OrderSimOnboardingFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_sim_onboarding_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Finds each required child below rootView, and the generic result of findChildViewById is cast
   * to the field's type. A view that has the right ID but the wrong class therefore fails with
   * ClassCastException instead of counting as missing.
   */
  @NonNull
  public static OrderSimOnboardingFirstStepBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the last ID tried, so after a break it names the missing view. For example,
    // if the data label is found but the data text is not, the block exits at the second check and
    // reports trialStarterPackDataText, even if later views are also absent.
    missingId: {
      id = R.id.trialStarterPackDataLabel;
      AppCompatTextView trialStarterPackDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackDataLabel == null) {
        break missingId;
      }

      id = R.id.trialStarterPackDataText;
      AppCompatTextView trialStarterPackDataText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackDataText == null) {
        break missingId;
      }

      id = R.id.trialStarterPackImage;
      AppCompatImageView trialStarterPackImage = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackImage == null) {
        break missingId;
      }

      id = R.id.trialStarterPackMinutesLabel;
      AppCompatTextView trialStarterPackMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackMinutesLabel == null) {
        break missingId;
      }

      id = R.id.trialStarterPackMinutesText;
      AppCompatTextView trialStarterPackMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackMinutesText == null) {
        break missingId;
      }

      id = R.id.trialStarterPackSMSLabel;
      AppCompatTextView trialStarterPackSMSLabel = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackSMSLabel == null) {
        break missingId;
      }

      id = R.id.trialStarterPackSMSText;
      AppCompatTextView trialStarterPackSMSText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackSMSText == null) {
        break missingId;
      }

      id = R.id.trialStarterPackSubtitleText;
      AppCompatTextView trialStarterPackSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackSubtitleText == null) {
        break missingId;
      }

      id = R.id.trialStarterPackTitleText;
      AppCompatTextView trialStarterPackTitleText = ViewBindings.findChildViewById(rootView, id);
      if (trialStarterPackTitleText == null) {
        break missingId;
      }

      id = R.id.verticalLineLeft;
      View verticalLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineLeft == null) {
        break missingId;
      }

      id = R.id.verticalLineRight;
      View verticalLineRight = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineRight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new OrderSimOnboardingFirstStepBinding((ConstraintLayout) rootView,
          trialStarterPackDataLabel, trialStarterPackDataText, trialStarterPackImage,
          trialStarterPackMinutesLabel, trialStarterPackMinutesText, trialStarterPackSMSLabel,
          trialStarterPackSMSText, trialStarterPackSubtitleText, trialStarterPackTitleText,
          verticalLineLeft, verticalLineRight);
    }
    // Turns the numeric ID into its resource name so the message is readable. getResourceName
    // throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
