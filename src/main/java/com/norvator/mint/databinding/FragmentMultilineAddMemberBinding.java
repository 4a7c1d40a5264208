/*
 * Holds direct references to the views of the fragment_multiline_add_member layout, so callers can
 * reach each one without looking it up again. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each of the 22 child views by ID in a fixed order and
 * hands them, along with the root cast to CoordinatorLayout, to the constructor. Every reference
 * is final and set once, so a binding stays tied to the one view tree it was built from. If any
 * view is absent, bind throws instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatImageView;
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
import com.norvator.mint.customcomponents.PlaceholderEditText;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Implements ViewBinding, whose single method getRoot is the only part of this class that code
 * written against the interface can see.
 */
public final class FragmentMultilineAddMemberBinding implements ViewBinding {
  /**
   * The view that bind received, narrowed to CoordinatorLayout; it is the same object getRoot
   * returns and the ancestor under which every other field was found.
   */
  public final CoordinatorLayout rootView;

  /**
   * Each field from here on is one view found under rootView by its R.id. All of them are non-null
   * once bind returns, because bind never calls the constructor when any lookup fails.
   */
  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout buttonContinueLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AnimatedBorderEditTextView msisdnAnimatedBorderEditText;

  @NonNull
  public final AppCompatImageView msisdnCorrectImage;

  @NonNull
  public final PlaceholderEditText msisdnEditText;

  @NonNull
  public final AppCompatTextView msisdnErrorMessage;

  @NonNull
  public final ProgressBar msisdnLoadingProgressBar;

  @NonNull
  public final AppCompatTextView msisdnTitleText;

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
  public final NestedScrollView scrollView2;

  @NonNull
  public final AppCompatImageButton termsButton;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final AppCompatTextView termsText;

  /**
   * Stores the arguments without checking them, so non-null values are guaranteed only when bind
   * is the caller; code calling this constructor directly must supply every view itself.
   */
  public FragmentMultilineAddMemberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout buttonContinueLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView,
      @NonNull AnimatedBorderEditTextView msisdnAnimatedBorderEditText,
      @NonNull AppCompatImageView msisdnCorrectImage, @NonNull PlaceholderEditText msisdnEditText,
      @NonNull AppCompatTextView msisdnErrorMessage, @NonNull ProgressBar msisdnLoadingProgressBar,
      @NonNull AppCompatTextView msisdnTitleText, @NonNull AnimatedBorderView nicknameAnimatedBorder,
      @NonNull AnimatedBorderEditTextView nicknameAnimatedBorderEditText,
      @NonNull TextInputEditText nicknameEditText, @NonNull AppCompatTextView nicknameErrorText,
      @NonNull AppCompatTextView nicknameTitleText, @NonNull NestedScrollView scrollView2,
      @NonNull AppCompatImageButton termsButton, @NonNull LinearLayout termsLayout,
      @NonNull AppCompatTextView termsText) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLayout = buttonContinueLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.msisdnAnimatedBorderEditText = msisdnAnimatedBorderEditText;
    this.msisdnCorrectImage = msisdnCorrectImage;
    this.msisdnEditText = msisdnEditText;
    this.msisdnErrorMessage = msisdnErrorMessage;
    this.msisdnLoadingProgressBar = msisdnLoadingProgressBar;
    this.msisdnTitleText = msisdnTitleText;
    this.nicknameAnimatedBorder = nicknameAnimatedBorder;
    this.nicknameAnimatedBorderEditText = nicknameAnimatedBorderEditText;
    this.nicknameEditText = nicknameEditText;
    this.nicknameErrorText = nicknameErrorText;
    this.nicknameTitleText = nicknameTitleText;
    this.scrollView2 = scrollView2;
    this.termsButton = termsButton;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
  }

  /**
   * Declares CoordinatorLayout rather than plain View as the return type, so callers can use
   * coordinator methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilineAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are not generated from any container and the
    // tree is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView below throws NullPointerException.
   */
  @NonNull
  public static FragmentMultilineAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater.inflate would return
    // parent instead of the new root, and bind needs the layout's own root. Passing parent still
    // lets the inflater build layout parameters that fit that container.
    View root = inflater.inflate(R.layout.fragment_multiline_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent at this point, so if bind then throws for a
    // missing view, the view stays attached.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one produced by inflate. rootView must be a
   * CoordinatorLayout that contains every ID listed below, otherwise bind throws.
   */
  @NonNull
  public static FragmentMultilineAddMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw after it. Only a complete set of views reaches the constructor call.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and when several views are
      // missing only the first in this order is reported. For example, if animatedBorder and
      // appBarLayout are found but backButton is not, id holds R.id.backButton at the break.
      id = R.id.animatedBorder;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view has the ID.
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

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonContinueLayout;
      LinearLayout buttonContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueLayout == null) {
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

      id = R.id.msisdnAnimatedBorderEditText;
      AnimatedBorderEditTextView msisdnAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.msisdnCorrectImage;
      AppCompatImageView msisdnCorrectImage = ViewBindings.findChildViewById(rootView, id);
      if (msisdnCorrectImage == null) {
        break missingId;
      }

      id = R.id.msisdnEditText;
      // The target type comes from the local variable. If the view with this ID is of a different
      // class, the assignment fails with ClassCastException rather than producing null.
      PlaceholderEditText msisdnEditText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnEditText == null) {
        break missingId;
      }

      id = R.id.msisdnErrorMessage;
      AppCompatTextView msisdnErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (msisdnErrorMessage == null) {
        break missingId;
      }

      id = R.id.msisdnLoadingProgressBar;
      ProgressBar msisdnLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (msisdnLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.msisdnTitleText;
      AppCompatTextView msisdnTitleText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnTitleText == null) {
        break missingId;
      }

      id = R.id.nicknameAnimatedBorder;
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

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.termsButton;
      AppCompatImageButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsText;
      AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout. This can
      // happen only after all 22 lookups have succeeded.
      return new FragmentMultilineAddMemberBinding((CoordinatorLayout) rootView, animatedBorder,
          appBarLayout, backButton, buttonContinue, buttonContinueLayout, collapsingToolbarLayout,
          contentView, msisdnAnimatedBorderEditText, msisdnCorrectImage, msisdnEditText,
          msisdnErrorMessage, msisdnLoadingProgressBar, msisdnTitleText, nicknameAnimatedBorder,
          nicknameAnimatedBorderEditText, nicknameEditText, nicknameErrorText, nicknameTitleText,
          scrollView2, termsButton, termsLayout, termsText);
    }
    // getResourceName turns the numeric ID saved at the break into its package:type/entry name, so
    // the message names the view. The String missingId is separate from the label of the same
    // name, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // When backButton is the first view missing, for instance, the message ends in id/backButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
