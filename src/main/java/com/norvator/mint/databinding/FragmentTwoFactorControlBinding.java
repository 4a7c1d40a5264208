/*
 * Inflates the fragment_two_factor_control layout and exposes its views as typed public final
 * fields, with the CoordinatorLayout root held twice, as rootView and mainView. Both inflate
 * overloads lead into bind, which looks up 18 child views by id in a fixed order and calls the
 * constructor only when every one is found. The first lookup that returns null ends the search,
 * and bind throws a NullPointerException naming that view's resource id, so an instance made by
 * bind never holds a null field. Instances keep no state beyond these view references, which all
 * point into one inflated tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentTwoFactorControlBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns this same object, and bind supplies the view it was given,
   * cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout emailVerificationNegative;

  @NonNull
  public final LinearLayout emailVerificationPositive;

  @NonNull
  public final AppCompatTextView faqText;

  @NonNull
  public final LinearLayout howItWorksLayout;

  @NonNull
  public final AppCompatTextView howItWorksStepText1;

  @NonNull
  public final AppCompatTextView howItWorksStepText2;

  @NonNull
  public final AppCompatTextView howItWorksStepText3;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a child lookup, so
   * there is no layout id to check for it.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageButton twoFactorBackButton;

  @NonNull
  public final LinearLayout twoFactorControlLayout;

  @NonNull
  public final CardView twoFactorControlLayoutCard;

  @NonNull
  public final AppCompatTextView twoFactorDisclaimer;

  @NonNull
  public final AppCompatTextView twoFactorSubtitleLabel;

  @NonNull
  public final SwitchCompat twoFactorSwitch;

  @NonNull
  public final AppCompatButton verifyEmailButton;

  /**
   * Stores the 20 views as given without checking them; bind is the path that guarantees each is
   * non-null and comes from the same inflated tree.
   */
  public FragmentTwoFactorControlBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout emailVerificationNegative,
      @NonNull LinearLayout emailVerificationPositive, @NonNull AppCompatTextView faqText,
      @NonNull LinearLayout howItWorksLayout, @NonNull AppCompatTextView howItWorksStepText1,
      @NonNull AppCompatTextView howItWorksStepText2, @NonNull AppCompatTextView howItWorksStepText3,
      @NonNull CoordinatorLayout mainView, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageButton twoFactorBackButton,
      @NonNull LinearLayout twoFactorControlLayout, @NonNull CardView twoFactorControlLayoutCard,
      @NonNull AppCompatTextView twoFactorDisclaimer,
      @NonNull AppCompatTextView twoFactorSubtitleLabel, @NonNull SwitchCompat twoFactorSwitch,
      @NonNull AppCompatButton verifyEmailButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.emailVerificationNegative = emailVerificationNegative;
    this.emailVerificationPositive = emailVerificationPositive;
    this.faqText = faqText;
    this.howItWorksLayout = howItWorksLayout;
    this.howItWorksStepText1 = howItWorksStepText1;
    this.howItWorksStepText2 = howItWorksStepText2;
    this.howItWorksStepText3 = howItWorksStepText3;
    this.mainView = mainView;
    this.scrollView = scrollView;
    this.twoFactorBackButton = twoFactorBackButton;
    this.twoFactorControlLayout = twoFactorControlLayout;
    this.twoFactorControlLayoutCard = twoFactorControlLayoutCard;
    this.twoFactorDisclaimer = twoFactorDisclaimer;
    this.twoFactorSubtitleLabel = twoFactorSubtitleLabel;
    this.twoFactorSwitch = twoFactorSwitch;
    this.verifyEmailButton = verifyEmailButton;
  }

  /**
   * Returns the stored root without inflating or looking anything up, so repeated calls give the
   * same view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout parameters are not resolved
   * against any container and the view is left detached.
   */
  @NonNull
  public static FragmentTwoFactorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it directly
   * with addView.
   */
  @NonNull
  public static FragmentTwoFactorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return parent instead of
    // the layout's own root, and bind needs that root. parent is still passed so the root's layout
    // parameters are built for it, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_two_factor_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a CoordinatorLayout or the casts throw
   * ClassCastException. Each child that is found is assigned to its field's type, so a view with
   * the right id but another class also throws ClassCastException.
   */
  @NonNull
  public static FragmentTwoFactorControlBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets every null check jump straight to the error path below, with id still
    // holding the id that failed; only a full pass reaches the return inside it.
    missingId: {
      // The order decides which view is reported: if faqText and twoFactorSwitch were both
      // missing, the search stops at faqText, so id equals R.id.faqText and twoFactorSwitch is
      // never looked up.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emailVerificationNegative;
      LinearLayout emailVerificationNegative = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationNegative == null) {
        break missingId;
      }

      id = R.id.emailVerificationPositive;
      LinearLayout emailVerificationPositive = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationPositive == null) {
        break missingId;
      }

      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.howItWorksLayout;
      LinearLayout howItWorksLayout = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksLayout == null) {
        break missingId;
      }

      id = R.id.howItWorksStepText1;
      AppCompatTextView howItWorksStepText1 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksStepText1 == null) {
        break missingId;
      }

      id = R.id.howItWorksStepText2;
      AppCompatTextView howItWorksStepText2 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksStepText2 == null) {
        break missingId;
      }

      id = R.id.howItWorksStepText3;
      AppCompatTextView howItWorksStepText3 = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksStepText3 == null) {
        break missingId;
      }

      // No lookup and no change to id here; the root itself fills mainView, so it cannot be
      // reported as missing.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.twoFactorBackButton;
      AppCompatImageButton twoFactorBackButton = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorBackButton == null) {
        break missingId;
      }

      id = R.id.twoFactorControlLayout;
      LinearLayout twoFactorControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorControlLayout == null) {
        break missingId;
      }

      id = R.id.twoFactorControlLayoutCard;
      CardView twoFactorControlLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorControlLayoutCard == null) {
        break missingId;
      }

      id = R.id.twoFactorDisclaimer;
      AppCompatTextView twoFactorDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorDisclaimer == null) {
        break missingId;
      }

      id = R.id.twoFactorSubtitleLabel;
      AppCompatTextView twoFactorSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.twoFactorSwitch;
      SwitchCompat twoFactorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorSwitch == null) {
        break missingId;
      }

      id = R.id.verifyEmailButton;
      AppCompatButton verifyEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailButton == null) {
        break missingId;
      }

      // Reached only after all 18 lookups returned non-null; the root is passed twice, once as
      // rootView and once as mainView.
      return new FragmentTwoFactorControlBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, contentView, emailVerificationNegative, emailVerificationPositive,
          faqText, howItWorksLayout, howItWorksStepText1, howItWorksStepText2, howItWorksStepText3,
          mainView, scrollView, twoFactorBackButton, twoFactorControlLayout,
          twoFactorControlLayoutCard, twoFactorDisclaimer, twoFactorSubtitleLabel, twoFactorSwitch,
          verifyEmailButton);
    }
    // getResourceName returns the full "package:id/name" form, for example
    // "com.norvator.mint:id/faqText", so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of inflate and bind never receive a partly
    // bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
