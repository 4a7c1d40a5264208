/*
 * Binds the views of the fragment_edit_notifications layout into final, non-null fields. The
 * inflate overloads create the view tree and hand its root to bind, which looks up eleven child
 * ids in alphabetical order, casts the root to CoordinatorLayout and builds the binding, or throws
 * with the name of the first id it cannot find. After construction the fields never change, and
 * getRoot returns the same root view that bind received.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentEditNotificationsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Here contentView is a LinearLayout, while scrollView below holds the NestedScrollView, unlike
   * layouts where contentView is the scrolling view itself.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView legalText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The three switches are bound to separate ids and their checked states are not linked by
   * anything in this class.
   */
  @NonNull
  public final SwitchCompat switchCall;

  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchSMS;

  /**
   * Stores each argument unchanged with no checks; bind is the path that guarantees every view
   * came from rootView's hierarchy.
   */
  public FragmentEditNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView legalText, @NonNull NestedScrollView scrollView,
      @NonNull SwitchCompat switchCall, @NonNull SwitchCompat switchEmail,
      @NonNull SwitchCompat switchSMS) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.descriptionText = descriptionText;
    this.legalText = legalText;
    this.scrollView = scrollView;
    this.switchCall = switchCall;
    this.switchEmail = switchEmail;
    this.switchSMS = switchSMS;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build the root's layout parameters, while attaching
    // is done only by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_edit_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup sets id before searching, so a break always leaves id naming the view just
    // missed; the return inside the block means the code after it runs only after a break.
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
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException before the null check.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.legalText;
      AppCompatTextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchCall;
      SwitchCompat switchCall = ViewBindings.findChildViewById(rootView, id);
      if (switchCall == null) {
        break missingId;
      }

      // For example, if switchEmail is missing, switchCall is found first, id becomes
      // R.id.switchEmail, the break fires, and switchSMS is never looked up.
      id = R.id.switchEmail;
      SwitchCompat switchEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.switchSMS;
      SwitchCompat switchSMS = ViewBindings.findChildViewById(rootView, id);
      if (switchSMS == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast means a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new FragmentEditNotificationsBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, buttonContinue, collapsingToolbarLayout, contentView, descriptionText,
          legalText, scrollView, switchCall, switchEmail, switchSMS);
    }
    // Resolves the missing id to its full resource name for the message, so the crash log shows a
    // view name rather than a raw integer and no half-built binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
