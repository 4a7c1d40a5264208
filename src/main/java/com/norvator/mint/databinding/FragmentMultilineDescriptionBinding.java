/*
 * Keeps final references to the root and seven child views of the fragment_multiline_description
 * layout. inflate produces the view tree and delegates to bind. bind collects each child by ID in
 * constructor order and constructs the binding only if all seven are present; otherwise it throws
 * a NullPointerException that names the first absent ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMultilineDescriptionBinding implements ViewBinding {
  /**
   * The root passed to bind, typed as CoordinatorLayout; all seven child fields were found beneath
   * it.
   */
  public final CoordinatorLayout rootView;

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
  public final NestedScrollView scrollView2;

  /**
   * Assigns each argument to its field as given; nulls are kept out only when the binding comes
   * from bind.
   */
  public FragmentMultilineDescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonContinue, @NonNull LinearLayout buttonContinueLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull NestedScrollView scrollView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLayout = buttonContinueLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.scrollView2 = scrollView2;
  }

  /**
   * Overrides ViewBinding.getRoot with a CoordinatorLayout return type, so no cast is needed to
   * use the root as one.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilineDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the new tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent says, so the result is the layout's own root and not
    // parent. parent still supplies layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.fragment_multiline_description, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent throws. The view is attached
      // before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultilineDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // A break from any check leaves this block with id set to the failing lookup and skips the
    // return. For example, if only scrollView2 is absent, the six earlier lookups pass and the
    // message names scrollView2.
    missingId: {
      id = R.id.appBarLayout;
      // Searches the descendants of rootView, not rootView itself, and yields null when nothing
      // matches. A match of the wrong class fails the assignment with ClassCastException instead.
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

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a CoordinatorLayout.
      return new FragmentMultilineDescriptionBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, buttonContinue, buttonContinueLayout, collapsingToolbarLayout, contentView,
          scrollView2);
    }
    // getResourceName gives the package:type/entry form of the saved ID, which the message then
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
