/*
 * Gives callers typed references to the views of the fragment_device_purchase_suspended layout so
 * they are not looked up again. A caller can use either inflate overload, both of which end in
 * bind, or can pass a root inflated elsewhere straight to bind. bind finds ten child views by ID
 * and hands them to the constructor, together with the root cast to CoordinatorLayout. The result
 * holds final fields, and getRoot returns that same root. If any of the views is absent, bind
 * throws a NullPointerException instead of building the binding.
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
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentDevicePurchaseSuspendedBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to CoordinatorLayout, and getRoot returns this same
   * object. If the layout's root is another type, bind throws ClassCastException at that cast and
   * no binding is built.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton btnRenew;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout2;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView lbDescription;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout suspendedLayout;

  @NonNull
  public final AppCompatTextView suspendedStatus;

  @NonNull
  public final TextView suspendedText;

  public FragmentDevicePurchaseSuspendedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton btnRenew,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout2,
      @NonNull LinearLayout contentView, @NonNull TextView lbDescription,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout suspendedLayout,
      @NonNull AppCompatTextView suspendedStatus, @NonNull TextView suspendedText) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.backButton = backButton;
    this.btnRenew = btnRenew;
    this.collapsingToolbarLayout2 = collapsingToolbarLayout2;
    this.contentView = contentView;
    this.lbDescription = lbDescription;
    this.scrollView = scrollView;
    this.suspendedLayout = suspendedLayout;
    this.suspendedStatus = suspendedStatus;
    this.suspendedText = suspendedText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params derived from a
   * container.
   */
  @NonNull
  public static FragmentDevicePurchaseSuspendedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePurchaseSuspendedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is done separately below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_purchase_suspended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception comes when the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePurchaseSuspendedBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // shared error path. Lookups run in a fixed order, so when several views are absent the first
    // in that order is the one reported.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      AppCompatButton btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout2;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout2 == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lbDescription;
      TextView lbDescription = ViewBindings.findChildViewById(rootView, id);
      if (lbDescription == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.suspendedLayout;
      LinearLayout suspendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspendedLayout == null) {
        break missingId;
      }

      id = R.id.suspendedStatus;
      AppCompatTextView suspendedStatus = ViewBindings.findChildViewById(rootView, id);
      if (suspendedStatus == null) {
        break missingId;
      }

      id = R.id.suspendedText;
      TextView suspendedText = ViewBindings.findChildViewById(rootView, id);
      if (suspendedText == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new FragmentDevicePurchaseSuspendedBinding((CoordinatorLayout) rootView, appBarLayout2,
          backButton, btnRenew, collapsingToolbarLayout2, contentView, lbDescription, scrollView,
          suspendedLayout, suspendedStatus, suspendedText);
    }
    // getResourceName turns the int ID into its package:id/name form. For example, if
    // appBarLayout2 and backButton are found but btnRenew is not, id holds R.id.btnRenew and the
    // message ends in id/btnRenew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
