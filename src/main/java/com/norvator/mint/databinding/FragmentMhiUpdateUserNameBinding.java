/*
 * Inflates the fragment_mhi_update_user_name layout, or takes a root the caller already inflated,
 * and keeps that root plus twelve child views in final typed fields. Both inflate overloads end in
 * bind, which looks up every required id in a fixed order and calls the constructor only after all
 * of them are found, so a binding built by bind never holds a null field. The constructor only
 * stores references, and getRoot returns the same CoordinatorLayout that bind received. A layout
 * missing any listed id fails at once with an exception naming that id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMhiUpdateUserNameBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it is given to this type, and getRoot
   * returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AnimatedBorderView userNameAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView userNameAnimatedBorderEditText;

  @NonNull
  public final AppCompatTextView userNameDescriptionText;

  @NonNull
  public final TextInputEditText userNameEditText;

  @NonNull
  public final AppCompatTextView userNameErrorText;

  @NonNull
  public final AppCompatTextView userNameTitleText;

  /**
   * Stores each view as passed, with no null check and no copying; only bind verifies that every
   * view was found first, so a direct caller gets no such check.
   */
  public FragmentMhiUpdateUserNameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonSave,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull NestedScrollView scrollView,
      @NonNull AnimatedBorderView userNameAnimatedBorder,
      @NonNull AnimatedBorderEditTextView userNameAnimatedBorderEditText,
      @NonNull AppCompatTextView userNameDescriptionText,
      @NonNull TextInputEditText userNameEditText, @NonNull AppCompatTextView userNameErrorText,
      @NonNull AppCompatTextView userNameTitleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonSave = buttonSave;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.scrollView = scrollView;
    this.userNameAnimatedBorder = userNameAnimatedBorder;
    this.userNameAnimatedBorderEditText = userNameAnimatedBorderEditText;
    this.userNameDescriptionText = userNameDescriptionText;
    this.userNameEditText = userNameEditText;
    this.userNameErrorText = userNameErrorText;
    this.userNameTitleText = userNameTitleText;
  }

  /**
   * Returns the stored root, the exact view passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent until something
   * adds it to one.
   */
  @NonNull
  public static FragmentMhiUpdateUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMhiUpdateUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach, because with true
    // LayoutInflater returns the parent instead of the new root and bind would search the wrong
    // view; passing parent still lets layout params be built for that parent.
    View root = inflater.inflate(R.layout.fragment_mhi_update_user_name, parent, false);
    // Attaching happens by hand here, so parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root's hierarchy must contain every id checked below; the checks run in the order written,
   * so if both backButton and buttonSave are absent the message names backButton.
   */
  @NonNull
  public static FragmentMhiUpdateUserNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so whichever check fails, the value it holds is the
      // id searched for last.
      id = R.id.appBarLayout;
      // findChildViewById searches the views under rootView; null means the layout has no view
      // with this id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.userNameAnimatedBorder;
      AnimatedBorderView userNameAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (userNameAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.userNameAnimatedBorderEditText;
      AnimatedBorderEditTextView userNameAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.userNameDescriptionText;
      AppCompatTextView userNameDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (userNameDescriptionText == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      TextInputEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.userNameErrorText;
      AppCompatTextView userNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (userNameErrorText == null) {
        break missingId;
      }

      id = R.id.userNameTitleText;
      AppCompatTextView userNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even when all
      // twelve children were found.
      return new FragmentMhiUpdateUserNameBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, buttonSave, collapsingToolbarLayout, contentView, scrollView,
          userNameAnimatedBorder, userNameAnimatedBorderEditText, userNameDescriptionText,
          userNameEditText, userNameErrorText, userNameTitleText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a plain NullPointerException, so code guarding against a missing
    // view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
