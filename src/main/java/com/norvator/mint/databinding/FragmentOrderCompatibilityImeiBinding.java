/*
 * Binds the views of the fragment_order_compatibility_imei layout to typed final fields, so
 * callers reach them without doing their own lookups. A caller either inflates the layout through
 * one of the inflate overloads, which passes the new root to bind, or calls bind directly on a
 * root that is already inflated. bind resolves fourteen child views by id in a fixed order and
 * only then builds the instance, so an instance built by bind holds every view it declares. The
 * first id that is not found stops the lookups and is reported by name in a NullPointerException.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;
import com.norvator.mint.customcomponents.PlaceholderEditText;

public final class FragmentOrderCompatibilityImeiBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to CoordinatorLayout, so a root
   * of any other type fails with ClassCastException before this field is set.
   */
  @NonNull
  public final CoordinatorLayout rootView;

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
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AnimatedBorderEditTextView imeiAnimatedBorderEditText;

  @NonNull
  public final AppCompatTextView imeiDescriptionMessage;

  @NonNull
  public final PlaceholderEditText imeiEditText;

  @NonNull
  public final AppCompatTextView imeiErrorMessage;

  @NonNull
  public final AppCompatTextView imeiTitleText;

  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * Stores each view as passed, with no checks of its own. The non-null guarantee comes from bind,
   * which calls this only after every lookup has succeeded.
   */
  public FragmentOrderCompatibilityImeiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout buttonContinueLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView confirmationText, @NonNull LinearLayout contentView,
      @NonNull AnimatedBorderEditTextView imeiAnimatedBorderEditText,
      @NonNull AppCompatTextView imeiDescriptionMessage, @NonNull PlaceholderEditText imeiEditText,
      @NonNull AppCompatTextView imeiErrorMessage, @NonNull AppCompatTextView imeiTitleText,
      @NonNull NestedScrollView scrollView2) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLayout = buttonContinueLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.confirmationText = confirmationText;
    this.contentView = contentView;
    this.imeiAnimatedBorderEditText = imeiAnimatedBorderEditText;
    this.imeiDescriptionMessage = imeiDescriptionMessage;
    this.imeiEditText = imeiEditText;
    this.imeiErrorMessage = imeiErrorMessage;
    this.imeiTitleText = imeiTitleText;
    this.scrollView2 = scrollView2;
  }

  /**
   * Returns, unchanged and on every call, the root that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params
   * and the root stays detached.
   */
  @NonNull
  public static FragmentOrderCompatibilityImeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompatibilityImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflation never attaches the root; parent is used only to
    // build layout params for it. Attaching happens on the next line instead, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_order_compatibility_imei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fourteen ids. Each id is written to the id variable
   * before its search, so when the block is left, id holds the one that failed.
   */
  @NonNull
  public static FragmentOrderCompatibilityImeiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.animatedBorder;
      // findChildViewById takes its result type from this assignment, so a view with this id but
      // of another class throws ClassCastException here instead of returning null.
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
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.confirmationText;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imeiAnimatedBorderEditText;
      AnimatedBorderEditTextView imeiAnimatedBorderEditText = ViewBindings.findChildViewById(rootView, id);
      if (imeiAnimatedBorderEditText == null) {
        break missingId;
      }

      id = R.id.imeiDescriptionMessage;
      AppCompatTextView imeiDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (imeiDescriptionMessage == null) {
        break missingId;
      }

      id = R.id.imeiEditText;
      PlaceholderEditText imeiEditText = ViewBindings.findChildViewById(rootView, id);
      if (imeiEditText == null) {
        break missingId;
      }

      id = R.id.imeiErrorMessage;
      AppCompatTextView imeiErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (imeiErrorMessage == null) {
        break missingId;
      }

      id = R.id.imeiTitleText;
      AppCompatTextView imeiTitleText = ViewBindings.findChildViewById(rootView, id);
      if (imeiTitleText == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast on rootView is the last check, so
      // a root that is not a CoordinatorLayout passes every lookup and then fails with
      // ClassCastException.
      return new FragmentOrderCompatibilityImeiBinding((CoordinatorLayout) rootView, animatedBorder,
          appBarLayout, backButton, buttonContinue, buttonContinueLayout, collapsingToolbarLayout,
          confirmationText, contentView, imeiAnimatedBorderEditText, imeiDescriptionMessage,
          imeiEditText, imeiErrorMessage, imeiTitleText, scrollView2);
    }
    // For example, if appBarLayout is absent, id still equals R.id.appBarLayout after the break.
    // getResourceName then returns its full name in package:type/entry form, ending in
    // id/appBarLayout, and that name is appended to the message. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
