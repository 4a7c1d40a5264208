/*
 * Turns the inflated login layout into one object that holds typed, final references to its root
 * and twenty-seven child views. Callers either inflate the layout through one of the two inflate
 * methods, which then call bind, or pass an already inflated view straight to bind. bind looks up
 * every required child by resource ID, then hands all of them to the constructor in one call. If
 * any child is absent, no binding is built; bind throws a NullPointerException that names the
 * resource of the first missing view.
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
import com.google.android.material.textfield.TextInputEditText;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Holds view references only, with no listeners or state; each field is assigned once in the
 * constructor and never changes. Objects built by bind hold no null fields, but the public
 * constructor does not check its arguments.
 */
public final class FragmentLoginBinding implements ViewBinding {

  /**
   * bind casts the layout's root view to this type, so the root of the fragment_login layout must
   * be a CoordinatorLayout or bind fails with a ClassCastException.
   */
  public final CoordinatorLayout rootView;

  public final AnimatedBorderView animatedBorder;

  public final AppBarLayout appBarLayout;

  public final AppCompatButton buttonLoginToAccount;

  public final AppCompatButton buttonSelectMHI;

  public final AppCompatButton buttonSelectWireless;

  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  public final ConstraintLayout contentView;

  public final AppCompatTextView forgotPasswordErrorText;

  public final AppCompatTextView initialScreenTermsAndConditionsButton;

  public final LinearLayout loaderButton;

  public final AppCompatImageButton loginBackButton;

  public final LinearLayout loginTypeTabContainer;

  public final AnimatedBorderEditTextView msisdnAnimatedBorderEditText;

  public final PlaceholderEditText msisdnEditText;

  public final AppCompatTextView msisdnTitleText;

  public final AnimatedBorderView passwordAnimatedBorder;

  public final AnimatedBorderEditTextView passwordAnimatedBorderEditText;

  public final TextInputEditText passwordEditText;

  public final AppCompatTextView passwordTitleText;

  public final ProgressBar progressBar;

  public final NestedScrollView scrollView;

  public final AppCompatTextView tvLoginHelp;

  public final AnimatedBorderView userIdentificationAnimatedBorder;

  public final AnimatedBorderEditTextView userIdentificationAnimatedBorderEditText;

  public final TextInputEditText userIdentificationEditText;

  public final AppCompatTextView userIdentificationErrorText;

  public final AppCompatTextView userIdentificationTitleText;

  /**
   * Stores each argument into the field of the same name, in declaration order. Many parameters
   * share a type (eight are AppCompatTextView, three AppCompatButton), so passing two of them in
   * swapped positions still compiles but binds the wrong views.
   */
  public FragmentLoginBinding(CoordinatorLayout rootView, AnimatedBorderView animatedBorder,
      AppBarLayout appBarLayout, AppCompatButton buttonLoginToAccount,
      AppCompatButton buttonSelectMHI, AppCompatButton buttonSelectWireless,
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout contentView,
      AppCompatTextView forgotPasswordErrorText,
      AppCompatTextView initialScreenTermsAndConditionsButton, LinearLayout loaderButton,
      AppCompatImageButton loginBackButton, LinearLayout loginTypeTabContainer,
      AnimatedBorderEditTextView msisdnAnimatedBorderEditText, PlaceholderEditText msisdnEditText,
      AppCompatTextView msisdnTitleText, AnimatedBorderView passwordAnimatedBorder,
      AnimatedBorderEditTextView passwordAnimatedBorderEditText,
      TextInputEditText passwordEditText, AppCompatTextView passwordTitleText,
      ProgressBar progressBar, NestedScrollView scrollView, AppCompatTextView tvLoginHelp,
      AnimatedBorderView userIdentificationAnimatedBorder,
      AnimatedBorderEditTextView userIdentificationAnimatedBorderEditText,
      TextInputEditText userIdentificationEditText,
      AppCompatTextView userIdentificationErrorText,
      AppCompatTextView userIdentificationTitleText) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.buttonLoginToAccount = buttonLoginToAccount;
    this.buttonSelectMHI = buttonSelectMHI;
    this.buttonSelectWireless = buttonSelectWireless;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.forgotPasswordErrorText = forgotPasswordErrorText;
    this.initialScreenTermsAndConditionsButton = initialScreenTermsAndConditionsButton;
    this.loaderButton = loaderButton;
    this.loginBackButton = loginBackButton;
    this.loginTypeTabContainer = loginTypeTabContainer;
    this.msisdnAnimatedBorderEditText = msisdnAnimatedBorderEditText;
    this.msisdnEditText = msisdnEditText;
    this.msisdnTitleText = msisdnTitleText;
    this.passwordAnimatedBorder = passwordAnimatedBorder;
    this.passwordAnimatedBorderEditText = passwordAnimatedBorderEditText;
    this.passwordEditText = passwordEditText;
    this.passwordTitleText = passwordTitleText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tvLoginHelp = tvLoginHelp;
    this.userIdentificationAnimatedBorder = userIdentificationAnimatedBorder;
    this.userIdentificationAnimatedBorderEditText = userIdentificationAnimatedBorderEditText;
    this.userIdentificationEditText = userIdentificationEditText;
    this.userIdentificationErrorText = userIdentificationErrorText;
    this.userIdentificationTitleText = userIdentificationTitleText;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the root as its
   * concrete layout type without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflated root is returned
   * detached; with no parent, LayoutInflater cannot build layout params from the root's layout
   * attributes.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent. Passing attachToParent through would make inflate return the parent, and bind
    // would then search and cast the parent rather than the login layout.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers that
    // attach must supply a parent. Attaching happens before binding, so a missing child view is
    // only reported after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout gets the same missing-view check
    // as a view passed to bind directly.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout and that contains all the listed IDs
   * among its descendants. It does not have to come from inflate.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Labeled block: each break skips the constructor call and lands on the throw below, with id
    // still holding the ID that failed. For example, if the first nine views are found but
    // loaderButton is not, id equals R.id.loaderButton when the break runs.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the view that was
      // just missing.
      id = R.id.animatedBorder;
      // findChildViewById is generic, so the result is cast to the local variable's type on
      // assignment. A view that exists under this ID but has a different class fails with a
      // ClassCastException instead of a missing-view error.
      AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonLoginToAccount;
      AppCompatButton buttonLoginToAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginToAccount == null) {
        break missingId;
      }

      id = R.id.buttonSelectMHI;
      AppCompatButton buttonSelectMHI = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectMHI == null) {
        break missingId;
      }

      id = R.id.buttonSelectWireless;
      AppCompatButton buttonSelectWireless = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectWireless == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The same unchecked cast applies to the project's own component types. The layout must
      // declare this view as TitleCasedCollapsingToolbarLayout or a subclass of it.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordErrorText;
      AppCompatTextView forgotPasswordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordErrorText == null) {
        break missingId;
      }

      id = R.id.initialScreenTermsAndConditionsButton;
      AppCompatTextView initialScreenTermsAndConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (initialScreenTermsAndConditionsButton == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.loginBackButton;
      AppCompatImageButton loginBackButton = ViewBindings.findChildViewById(rootView, id);
      if (loginBackButton == null) {
        break missingId;
      }

      id = R.id.loginTypeTabContainer;
      LinearLayout loginTypeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTabContainer == null) {
        break missingId;
      }

      id = R.id.msisdnAnimatedBorderEditText;
      AnimatedBorderEditTextView msisdnAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.msisdnEditText;
      // Unlike the password and user identification fields, which are TextInputEditText, this
      // entry field is bound as a PlaceholderEditText. Changing its type in the layout requires
      // changing it here and in the field and constructor.
      PlaceholderEditText msisdnEditText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnEditText == null) {
        break missingId;
      }

      id = R.id.msisdnTitleText;
      AppCompatTextView msisdnTitleText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnTitleText == null) {
        break missingId;
      }

      id = R.id.passwordAnimatedBorder;
      AnimatedBorderView passwordAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (passwordAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.passwordAnimatedBorderEditText;
      AnimatedBorderEditTextView passwordAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      // The lookups run in the alphabetical order of the field names. That order only decides
      // which ID gets reported when several views are missing at once.
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTitleText;
      AppCompatTextView passwordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvLoginHelp;
      AppCompatTextView tvLoginHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHelp == null) {
        break missingId;
      }

      id = R.id.userIdentificationAnimatedBorder;
      AnimatedBorderView userIdentificationAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (userIdentificationAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.userIdentificationAnimatedBorderEditText;
      AnimatedBorderEditTextView userIdentificationAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (userIdentificationAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.userIdentificationEditText;
      // As with every view above, a null here means no descendant has this ID. Views found so far
      // are simply dropped.
      TextInputEditText userIdentificationEditText = ViewBindings.findChildViewById(rootView, id);
      if (userIdentificationEditText == null) {
        break missingId;
      }

      id = R.id.userIdentificationErrorText;
      AppCompatTextView userIdentificationErrorText = ViewBindings.findChildViewById(rootView, id);
      if (userIdentificationErrorText == null) {
        break missingId;
      }

      id = R.id.userIdentificationTitleText;
      AppCompatTextView userIdentificationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userIdentificationTitleText == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The root cast happens only
      // now, so a root of the wrong type is detected only after every child has been found.
      return new FragmentLoginBinding((CoordinatorLayout) rootView, animatedBorder, appBarLayout,
          buttonLoginToAccount, buttonSelectMHI, buttonSelectWireless, collapsingToolbarLayout,
          contentView, forgotPasswordErrorText, initialScreenTermsAndConditionsButton, loaderButton,
          loginBackButton, loginTypeTabContainer, msisdnAnimatedBorderEditText, msisdnEditText,
          msisdnTitleText, passwordAnimatedBorder, passwordAnimatedBorderEditText, passwordEditText,
          passwordTitleText, progressBar, scrollView, tvLoginHelp, userIdentificationAnimatedBorder,
          userIdentificationAnimatedBorderEditText, userIdentificationEditText,
          userIdentificationErrorText, userIdentificationTitleText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // reads like "Missing required view with ID: <package>:id/loaderButton" instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Code that catches
    // exceptions from bind must catch this type to handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
