/*
 * Binds the number lock disable verification layout to typed view fields. inflate builds the tree
 * from R.layout.fragment_number_lock_disable_verification, optionally adds it to a parent, and
 * passes the root to bind. bind looks up every required child by id in a fixed order and builds
 * the binding only once all of them are found. The first absent child stops the lookup and becomes
 * a NullPointerException naming its resource id. The root must be a CoordinatorLayout and is held
 * twice, as rootView and as mainView.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;

/**
 * Every field is final and set once in the constructor, so a new inflation needs a new binding
 * rather than reassigned fields.
 */
public final class FragmentNumberLockDisableVerificationBinding implements ViewBinding {
  /**
   * This is the inflated root returned by getRoot; bind passes in the view it received, cast to
   * CoordinatorLayout.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatTextView lbErrorDesc;

  @NonNull
  public final LinearLayout loaderButton;

  /**
   * bind does not look this up as a child; it is the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final PlaceholderEditText numberLockConfirmationEditText;

  @NonNull
  public final AnimatedBorderEditTextView numberLockConfirmationEditTextContainer;

  @NonNull
  public final AppCompatTextView numberLockConfirmationEditTextHint;

  @NonNull
  public final AppCompatTextView numberLockConfirmationEditTextIcon;

  @NonNull
  public final AppCompatTextView numberLockConfirmationEditTextLabel;

  @NonNull
  public final AppCompatButton numberLockDisableContinueButton;

  @NonNull
  public final AppCompatTextView numberLockDisableLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView resendTextButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Takes views already resolved by bind and only stores them; it does no lookup of its own.
   */
  public FragmentNumberLockDisableVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatTextView lbErrorDesc,
      @NonNull LinearLayout loaderButton, @NonNull CoordinatorLayout mainView,
      @NonNull PlaceholderEditText numberLockConfirmationEditText,
      @NonNull AnimatedBorderEditTextView numberLockConfirmationEditTextContainer,
      @NonNull AppCompatTextView numberLockConfirmationEditTextHint,
      @NonNull AppCompatTextView numberLockConfirmationEditTextIcon,
      @NonNull AppCompatTextView numberLockConfirmationEditTextLabel,
      @NonNull AppCompatButton numberLockDisableContinueButton,
      @NonNull AppCompatTextView numberLockDisableLabel, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView resendTextButton, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.lbErrorDesc = lbErrorDesc;
    this.loaderButton = loaderButton;
    this.mainView = mainView;
    this.numberLockConfirmationEditText = numberLockConfirmationEditText;
    this.numberLockConfirmationEditTextContainer = numberLockConfirmationEditTextContainer;
    this.numberLockConfirmationEditTextHint = numberLockConfirmationEditTextHint;
    this.numberLockConfirmationEditTextIcon = numberLockConfirmationEditTextIcon;
    this.numberLockConfirmationEditTextLabel = numberLockConfirmationEditTextLabel;
    this.numberLockDisableContinueButton = numberLockDisableContinueButton;
    this.numberLockDisableLabel = numberLockDisableLabel;
    this.progressBar = progressBar;
    this.resendTextButton = resendTextButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached, so the
   * caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentNumberLockDisableVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static FragmentNumberLockDisableVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs; a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_number_lock_disable_verification, parent, false);
    // Attaching here by hand after inflation keeps root pointing at the inflated view rather than
    // at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout. Each of the seventeen child ids is
   * searched under rootView, and the method returns only if all of them are present.
   */
  @NonNull
  public static FragmentNumberLockDisableVerificationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so after a break, id is exactly the missing view.
    // For example, if the first nine views exist but numberLockConfirmationEditTextHint does not,
    // id is left as R.id.numberLockConfirmationEditTextHint and no later view is searched.
    missingId: {
      id = R.id.animatedBorder;
      // The result is cast to the local's type at assignment, so a view with this id but of
      // another class fails with ClassCastException instead of being reported as missing.
      AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lbErrorDesc;
      AppCompatTextView lbErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (lbErrorDesc == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException even when a later child is also missing.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.numberLockConfirmationEditText;
      PlaceholderEditText numberLockConfirmationEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberLockConfirmationEditText == null) {
        break missingId;
      }

      id = R.id.numberLockConfirmationEditTextContainer;
      AnimatedBorderEditTextView numberLockConfirmationEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberLockConfirmationEditTextContainer == null) {
        break missingId;
      }

      id = R.id.numberLockConfirmationEditTextHint;
      AppCompatTextView numberLockConfirmationEditTextHint = ViewBindings.findChildViewById(rootView, id);
      if (numberLockConfirmationEditTextHint == null) {
        break missingId;
      }

      id = R.id.numberLockConfirmationEditTextIcon;
      AppCompatTextView numberLockConfirmationEditTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberLockConfirmationEditTextIcon == null) {
        break missingId;
      }

      id = R.id.numberLockConfirmationEditTextLabel;
      AppCompatTextView numberLockConfirmationEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLockConfirmationEditTextLabel == null) {
        break missingId;
      }

      id = R.id.numberLockDisableContinueButton;
      AppCompatButton numberLockDisableContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (numberLockDisableContinueButton == null) {
        break missingId;
      }

      id = R.id.numberLockDisableLabel;
      AppCompatTextView numberLockDisableLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLockDisableLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendTextButton;
      AppCompatTextView resendTextButton = ViewBindings.findChildViewById(rootView, id);
      if (resendTextButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root passed here is the same object given as
      // mainView.
      return new FragmentNumberLockDisableVerificationBinding((CoordinatorLayout) rootView,
          animatedBorder, appBarLayout, backButton, collapsingToolbarLayout, contentView,
          lbErrorDesc, loaderButton, mainView, numberLockConfirmationEditText,
          numberLockConfirmationEditTextContainer, numberLockConfirmationEditTextHint,
          numberLockConfirmationEditTextIcon, numberLockConfirmationEditTextLabel,
          numberLockDisableContinueButton, numberLockDisableLabel, progressBar, resendTextButton,
          scrollView);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the message is the fixed prefix followed by the
    // resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
