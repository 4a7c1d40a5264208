/*
 * Gives typed access to the twelve required views of the order_sim_onboarding_free_step layout.
 * Callers get an instance either from inflate, which inflates the layout and passes its root on,
 * or from bind on a root they already have. bind looks up the children one by one in a fixed order
 * and stops at the first one that is missing, throwing an exception that names its ID. Only when
 * all twelve are found does it build the instance, whose public final fields and getRoot then give
 * direct access to the views.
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

public final class OrderSimOnboardingFreeStepBinding implements ViewBinding {
  /**
   * Same object that bind received and getRoot returns. It is stored after a cast, so the root of
   * the bound hierarchy must be a ConstraintLayout.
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
   * Checked after the title text and before the two line views, so its absence is reported only
   * when the nine views checked before it were all found.
   */
  @NonNull
  public final AppCompatTextView unlockedDeviceLabel;

  /**
   * Held as a plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View verticalLineLeft;

  @NonNull
  public final View verticalLineRight;

  /**
   * Copies the twelve views into final fields without checking them. The guarantee that none is
   * null comes from bind, not from this constructor.
   */
  public OrderSimOnboardingFreeStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView trialStarterPackDataLabel,
      @NonNull AppCompatTextView trialStarterPackDataText,
      @NonNull AppCompatImageView trialStarterPackImage,
      @NonNull AppCompatTextView trialStarterPackMinutesLabel,
      @NonNull AppCompatTextView trialStarterPackMinutesText,
      @NonNull AppCompatTextView trialStarterPackSMSLabel,
      @NonNull AppCompatTextView trialStarterPackSMSText,
      @NonNull AppCompatTextView trialStarterPackSubtitleText,
      @NonNull AppCompatTextView trialStarterPackTitleText,
      @NonNull AppCompatTextView unlockedDeviceLabel, @NonNull View verticalLineLeft,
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
    this.unlockedDeviceLabel = unlockedDeviceLabel;
    this.verticalLineLeft = verticalLineLeft;
    this.verticalLineRight = verticalLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root's layout_ attributes are not turned into
   * layout parameters. A caller that later adds the root to a container must set them.
   */
  @NonNull
  public static OrderSimOnboardingFreeStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent, if one is given, so layout parameters fit that container. The root is
   * then added by addView only when attachToParent is true, which means parent must be non-null in
   * that case or addView throws NullPointerException.
   */
  @NonNull
  public static OrderSimOnboardingFreeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_sim_onboarding_free_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView comes first, a bind failure leaves the root already inside parent.
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and its result is cast to the field's declared type. A
   * view that has the right ID but a different class throws ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public static OrderSimOnboardingFreeStepBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the failed ID. For
    // example, if every view up to the title text is present but unlockedDeviceLabel is not, the
    // block exits at the tenth check and that ID is reported, even if the line views are missing
    // too.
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

      id = R.id.unlockedDeviceLabel;
      AppCompatTextView unlockedDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (unlockedDeviceLabel == null) {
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

      // Reached only when all twelve lookups succeeded. The root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new OrderSimOnboardingFreeStepBinding((ConstraintLayout) rootView,
          trialStarterPackDataLabel, trialStarterPackDataText, trialStarterPackImage,
          trialStarterPackMinutesLabel, trialStarterPackMinutesText, trialStarterPackSMSLabel,
          trialStarterPackSMSText, trialStarterPackSubtitleText, trialStarterPackTitleText,
          unlockedDeviceLabel, verticalLineLeft, verticalLineRight);
    }
    // getResourceName maps the numeric ID to a readable name for the message, and throws
    // Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
