/*
 * Binds the view tree from the fragment_multiline_family_member_edit_name layout: a
 * CoordinatorLayout root plus fourteen required descendants, several of them custom component
 * classes. inflate inflates the layout, optionally attaches it, and passes the root to bind. bind
 * looks up every id in a fixed order and calls the constructor only once all are found. A missing
 * id makes bind throw with the resource name of the first absent view, and a root of the wrong
 * class fails at the final cast.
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

public final class FragmentMultilineFamilyMemberEditNameBinding implements ViewBinding {
  /**
   * Holds the root as a CoordinatorLayout; getRoot exposes this reference.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonUpdate;

  @NonNull
  public final LinearLayout buttonUpdateLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Looked up as a LinearLayout despite its name, so the layout must declare a LinearLayout, or a
   * subclass of it, under this id.
   */
  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final AnimatedBorderView nicknameAnimatedBorder;

  @NonNull
  public final AnimatedBorderEditTextView nicknameAnimatedBorderEditText;

  @NonNull
  public final TextInputEditText nicknameEditText;

  @NonNull
  public final AppCompatTextView nicknameErrorText;

  @NonNull
  public final AppCompatTextView nicknameTitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  public FragmentMultilineFamilyMemberEditNameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonUpdate, @NonNull LinearLayout buttonUpdateLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull LinearLayout loaderButton,
      @NonNull AnimatedBorderView nicknameAnimatedBorder,
      @NonNull AnimatedBorderEditTextView nicknameAnimatedBorderEditText,
      @NonNull TextInputEditText nicknameEditText, @NonNull AppCompatTextView nicknameErrorText,
      @NonNull AppCompatTextView nicknameTitleText, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonUpdate = buttonUpdate;
    this.buttonUpdateLayout = buttonUpdateLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.loaderButton = loaderButton;
    this.nicknameAnimatedBorder = nicknameAnimatedBorder;
    this.nicknameAnimatedBorderEditText = nicknameAnimatedBorderEditText;
    this.nicknameEditText = nicknameEditText;
    this.nicknameErrorText = nicknameErrorText;
    this.nicknameTitleText = nicknameTitleText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilineFamilyMemberEditNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineFamilyMemberEditNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: a non-null parent only shapes the root's layout parameters, and
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_multiline_family_member_edit_name, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a lookup failure throws while the root may already be inside
    // parent.
    return bind(root);
  }

  /**
   * Can bind a view tree obtained elsewhere, as long as its descendants carry every id below with
   * matching classes.
   */
  @NonNull
  public static FragmentMultilineFamilyMemberEditNameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup writes id before searching, so when a break leaves this block id names exactly
    // the view that was not found.
    missingId: {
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

      id = R.id.buttonUpdate;
      AppCompatButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.buttonUpdateLayout;
      LinearLayout buttonUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateLayout == null) {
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

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.nicknameAnimatedBorder;
      // The generic lookup is cast to the custom AnimatedBorderView class at this assignment; a
      // view of another class under this id throws ClassCastException instead of reaching the null
      // check.
      AnimatedBorderView nicknameAnimatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (nicknameAnimatedBorder == null) {
        break missingId;
      }

      id = R.id.nicknameAnimatedBorderEditText;
      AnimatedBorderEditTextView nicknameAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.nicknameEditText;
      // Resolved as TextInputEditText; a view with this id of a different class fails the implied
      // cast, as with the custom types above.
      TextInputEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.nicknameErrorText;
      AppCompatTextView nicknameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameErrorText == null) {
        break missingId;
      }

      id = R.id.nicknameTitleText;
      AppCompatTextView nicknameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTitleText == null) {
        break missingId;
      }

      // Order decides which id is reported: if both progressBar and scrollView are missing, the
      // break happens here with id equal to R.id.progressBar.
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

      // Reached only after all fourteen lookups succeed; the root cast comes last and fails with
      // ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentMultilineFamilyMemberEditNameBinding((CoordinatorLayout) rootView,
          appBarLayout, backButton, buttonUpdate, buttonUpdateLayout, collapsingToolbarLayout,
          contentView, loaderButton, nicknameAnimatedBorder, nicknameAnimatedBorderEditText,
          nicknameEditText, nicknameErrorText, nicknameTitleText, progressBar, scrollView);
    }
    // getResourceName maps the stored int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding object is created, so callers never get one with unresolved
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
