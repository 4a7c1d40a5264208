/*
 * Binds the views of the fragment_add_payment_method layout to typed, final fields. The layout has
 * a CoordinatorLayout root, and its descendants include an app bar, a scroll view and four
 * text-entry groups for card, CVV, expiration and zip. The inflate overloads inflate the layout
 * and hand its root to bind, which looks up 32 required child views by id, one after another, and
 * then passes them all to the constructor. If any lookup comes back empty, bind stops at that view
 * and throws a NullPointerException carrying its resource name, so no partly filled binding is
 * returned. The binding stores only references into the inflated tree and adds no state of its
 * own.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentAddPaymentMethodBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to CoordinatorLayout, so the
   * layout's top element must be that type or binding fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * This contentView is a ConstraintLayout, so code that casts it or sets layout params on its
   * children must use ConstraintLayout types.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatTextView faqText;

  /**
   * The field takes its name from the layout id, which bind looks up as R.id.icchat, so renaming
   * the id in the layout also renames this field.
   */
  @NonNull
  public final NeedFoxHelpBarButton icchat;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final AppCompatImageButton paymentBackButton;

  /**
   * Card entry group: a border view, an edit text, its container, an icon, a label and an error
   * text, six views in all. The CVV, expiration and zip groups below have the same parts without
   * the icon, five views each.
   */
  @NonNull
  public final AnimatedBorderView paymentCardAnimatedBorder;

  @NonNull
  public final PlaceholderEditText paymentCardEditText;

  @NonNull
  public final AnimatedBorderEditTextView paymentCardEditTextContainer;

  @NonNull
  public final AppCompatTextView paymentCardEditTextIcon;

  @NonNull
  public final AppCompatTextView paymentCardEditTextLabel;

  @NonNull
  public final AppCompatTextView paymentCardErrorText;

  /**
   * CVV group; same five-part shape as the expiration and zip groups.
   */
  @NonNull
  public final AnimatedBorderView paymentCvvAnimatedBorder;

  @NonNull
  public final PlaceholderEditText paymentCvvEditText;

  @NonNull
  public final AnimatedBorderEditTextView paymentCvvEditTextContainer;

  @NonNull
  public final AppCompatTextView paymentCvvEditTextLabel;

  @NonNull
  public final AppCompatTextView paymentCvvErrorText;

  @NonNull
  public final AnimatedBorderView paymentExpirationAnimatedBorder;

  @NonNull
  public final PlaceholderEditText paymentExpirationEditText;

  @NonNull
  public final AnimatedBorderEditTextView paymentExpirationEditTextContainer;

  @NonNull
  public final AppCompatTextView paymentExpirationEditTextLabel;

  @NonNull
  public final AppCompatTextView paymentExpirationErrorText;

  /**
   * Fields follow the alphabetical order of their ids, which is why this sits between the
   * expiration and zip groups; the order says nothing about where it appears on screen.
   */
  @NonNull
  public final AppCompatTextView paymentSubtitle;

  @NonNull
  public final AnimatedBorderView paymentZipAnimatedBorder;

  @NonNull
  public final PlaceholderEditText paymentZipEditText;

  @NonNull
  public final AnimatedBorderEditTextView paymentZipEditTextContainer;

  @NonNull
  public final AppCompatTextView paymentZipEditTextLabel;

  @NonNull
  public final AppCompatTextView paymentZipErrorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameters run in the same alphabetical order as the fields and as the lookups in bind. Many
   * share a type: eleven AppCompatTextView, four PlaceholderEditText, four AnimatedBorderView and
   * four AnimatedBorderEditTextView. Swapping two of the same type still compiles but binds the
   * wrong view.
   */
  public FragmentAddPaymentMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatTextView faqText,
      @NonNull NeedFoxHelpBarButton icchat, @NonNull LinearLayout loaderButton,
      @NonNull AppCompatImageButton paymentBackButton,
      @NonNull AnimatedBorderView paymentCardAnimatedBorder,
      @NonNull PlaceholderEditText paymentCardEditText,
      @NonNull AnimatedBorderEditTextView paymentCardEditTextContainer,
      @NonNull AppCompatTextView paymentCardEditTextIcon,
      @NonNull AppCompatTextView paymentCardEditTextLabel,
      @NonNull AppCompatTextView paymentCardErrorText,
      @NonNull AnimatedBorderView paymentCvvAnimatedBorder,
      @NonNull PlaceholderEditText paymentCvvEditText,
      @NonNull AnimatedBorderEditTextView paymentCvvEditTextContainer,
      @NonNull AppCompatTextView paymentCvvEditTextLabel,
      @NonNull AppCompatTextView paymentCvvErrorText,
      @NonNull AnimatedBorderView paymentExpirationAnimatedBorder,
      @NonNull PlaceholderEditText paymentExpirationEditText,
      @NonNull AnimatedBorderEditTextView paymentExpirationEditTextContainer,
      @NonNull AppCompatTextView paymentExpirationEditTextLabel,
      @NonNull AppCompatTextView paymentExpirationErrorText,
      @NonNull AppCompatTextView paymentSubtitle,
      @NonNull AnimatedBorderView paymentZipAnimatedBorder,
      @NonNull PlaceholderEditText paymentZipEditText,
      @NonNull AnimatedBorderEditTextView paymentZipEditTextContainer,
      @NonNull AppCompatTextView paymentZipEditTextLabel,
      @NonNull AppCompatTextView paymentZipErrorText, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView) {
    // Plain assignments only; @NonNull is not checked at run time, so a direct caller passing null
    // would leave a null field that bind itself never produces.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.faqText = faqText;
    this.icchat = icchat;
    this.loaderButton = loaderButton;
    this.paymentBackButton = paymentBackButton;
    this.paymentCardAnimatedBorder = paymentCardAnimatedBorder;
    this.paymentCardEditText = paymentCardEditText;
    this.paymentCardEditTextContainer = paymentCardEditTextContainer;
    this.paymentCardEditTextIcon = paymentCardEditTextIcon;
    this.paymentCardEditTextLabel = paymentCardEditTextLabel;
    this.paymentCardErrorText = paymentCardErrorText;
    this.paymentCvvAnimatedBorder = paymentCvvAnimatedBorder;
    this.paymentCvvEditText = paymentCvvEditText;
    this.paymentCvvEditTextContainer = paymentCvvEditTextContainer;
    this.paymentCvvEditTextLabel = paymentCvvEditTextLabel;
    this.paymentCvvErrorText = paymentCvvErrorText;
    this.paymentExpirationAnimatedBorder = paymentExpirationAnimatedBorder;
    this.paymentExpirationEditText = paymentExpirationEditText;
    this.paymentExpirationEditTextContainer = paymentExpirationEditTextContainer;
    this.paymentExpirationEditTextLabel = paymentExpirationEditTextLabel;
    this.paymentExpirationErrorText = paymentExpirationErrorText;
    this.paymentSubtitle = paymentSubtitle;
    this.paymentZipAnimatedBorder = paymentZipAnimatedBorder;
    this.paymentZipEditText = paymentZipEditText;
    this.paymentZipEditTextContainer = paymentZipEditTextContainer;
    this.paymentZipEditTextLabel = paymentZipEditTextLabel;
    this.paymentZipErrorText = paymentZipErrorText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the narrower CoordinatorLayout type, so callers need not cast the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // false so that the call returns the layout root itself, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_add_payment_method, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, the view stays in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the error lines,
    // with id still holding the lookup that failed. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when nothing under rootView has the id. Its result is
      // assigned to a typed local, so a view of another class under this id fails with
      // ClassCastException, not with the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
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

      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.icchat;
      NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
      if (icchat == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.paymentBackButton;
      AppCompatImageButton paymentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentBackButton == null) {
        break missingId;
      }

      // The card group's six lookups run before the CVV group's, so a layout missing both
      // paymentCardEditText and paymentCvvEditText reports only the card view.
      id = R.id.paymentCardAnimatedBorder;
      AnimatedBorderView paymentCardAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.paymentCardEditText;
      PlaceholderEditText paymentCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEditText == null) {
        break missingId;
      }

      id = R.id.paymentCardEditTextContainer;
      AnimatedBorderEditTextView paymentCardEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEditTextContainer == null) {
        break missingId;
      }

      id = R.id.paymentCardEditTextIcon;
      AppCompatTextView paymentCardEditTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEditTextIcon == null) {
        break missingId;
      }

      id = R.id.paymentCardEditTextLabel;
      AppCompatTextView paymentCardEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardEditTextLabel == null) {
        break missingId;
      }

      id = R.id.paymentCardErrorText;
      AppCompatTextView paymentCardErrorText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardErrorText == null) {
        break missingId;
      }

      id = R.id.paymentCvvAnimatedBorder;
      AnimatedBorderView paymentCvvAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (paymentCvvAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.paymentCvvEditText;
      PlaceholderEditText paymentCvvEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCvvEditText == null) {
        break missingId;
      }

      id = R.id.paymentCvvEditTextContainer;
      AnimatedBorderEditTextView paymentCvvEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCvvEditTextContainer == null) {
        break missingId;
      }

      id = R.id.paymentCvvEditTextLabel;
      AppCompatTextView paymentCvvEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentCvvEditTextLabel == null) {
        break missingId;
      }

      id = R.id.paymentCvvErrorText;
      AppCompatTextView paymentCvvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCvvErrorText == null) {
        break missingId;
      }

      id = R.id.paymentExpirationAnimatedBorder;
      AnimatedBorderView paymentExpirationAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (paymentExpirationAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.paymentExpirationEditText;
      PlaceholderEditText paymentExpirationEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentExpirationEditText == null) {
        break missingId;
      }

      id = R.id.paymentExpirationEditTextContainer;
      AnimatedBorderEditTextView paymentExpirationEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentExpirationEditTextContainer == null) {
        break missingId;
      }

      id = R.id.paymentExpirationEditTextLabel;
      AppCompatTextView paymentExpirationEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentExpirationEditTextLabel == null) {
        break missingId;
      }

      id = R.id.paymentExpirationErrorText;
      AppCompatTextView paymentExpirationErrorText = ViewBindings.findChildViewById(rootView, id);
      if (paymentExpirationErrorText == null) {
        break missingId;
      }

      id = R.id.paymentSubtitle;
      AppCompatTextView paymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtitle == null) {
        break missingId;
      }

      id = R.id.paymentZipAnimatedBorder;
      AnimatedBorderView paymentZipAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (paymentZipAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.paymentZipEditText;
      PlaceholderEditText paymentZipEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentZipEditText == null) {
        break missingId;
      }

      id = R.id.paymentZipEditTextContainer;
      AnimatedBorderEditTextView paymentZipEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentZipEditTextContainer == null) {
        break missingId;
      }

      id = R.id.paymentZipEditTextLabel;
      AppCompatTextView paymentZipEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentZipEditTextLabel == null) {
        break missingId;
      }

      id = R.id.paymentZipErrorText;
      AppCompatTextView paymentZipErrorText = ViewBindings.findChildViewById(rootView, id);
      if (paymentZipErrorText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every one of the 32 locals is known to be non-null.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed. The arguments follow the constructor's parameter
      // order.
      return new FragmentAddPaymentMethodBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonContinue, collapsingToolbarLayout, contentView, faqText, icchat, loaderButton,
          paymentBackButton, paymentCardAnimatedBorder, paymentCardEditText,
          paymentCardEditTextContainer, paymentCardEditTextIcon, paymentCardEditTextLabel,
          paymentCardErrorText, paymentCvvAnimatedBorder, paymentCvvEditText,
          paymentCvvEditTextContainer, paymentCvvEditTextLabel, paymentCvvErrorText,
          paymentExpirationAnimatedBorder, paymentExpirationEditText,
          paymentExpirationEditTextContainer, paymentExpirationEditTextLabel,
          paymentExpirationErrorText, paymentSubtitle, paymentZipAnimatedBorder, paymentZipEditText,
          paymentZipEditTextContainer, paymentZipEditTextLabel, paymentZipErrorText, progressBar,
          scrollView);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing
    // paymentZipErrorText yields a message ending in id/paymentZipErrorText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
