/*
 * Binds the view tree from the fragment_multiline_family_member_detail layout, holding its
 * CoordinatorLayout root and fourteen required descendants in public final fields. Control flows
 * from the one-argument inflate to the three-argument inflate, then into bind, which looks up
 * every id before the constructor stores the references. bind throws if any id has no matching
 * descendant, and a root that is not a CoordinatorLayout fails at the final cast, so no binding
 * built through bind holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentMultilineFamilyMemberDetailBinding implements ViewBinding {
  /**
   * Root held as a CoordinatorLayout; getRoot returns this same reference.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonRemoveFromFamily;

  @NonNull
  public final LinearLayout buttonRemoveFromFamilyLayout;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ConstraintLayout editName;

  @NonNull
  public final LinearLayout familyMemberDetailOverview;

  /**
   * Declared as AppCompatTextView, a narrower type than the plain TextView fields, so the view
   * with this id must be of that class.
   */
  @NonNull
  public final AppCompatTextView joinDateText;

  @NonNull
  public final AppCompatTextView memberSinceText;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final TextView requestHistory;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView textView;

  /**
   * Stores the fifteen arguments as given, without validation; bind is the path that guarantees
   * they are non-null.
   */
  public FragmentMultilineFamilyMemberDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonRemoveFromFamily,
      @NonNull LinearLayout buttonRemoveFromFamilyLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull ConstraintLayout editName,
      @NonNull LinearLayout familyMemberDetailOverview, @NonNull AppCompatTextView joinDateText,
      @NonNull AppCompatTextView memberSinceText, @NonNull TextView nicknameTextView,
      @NonNull TextView requestHistory, @NonNull NestedScrollView scrollView2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonRemoveFromFamily = buttonRemoveFromFamily;
    this.buttonRemoveFromFamilyLayout = buttonRemoveFromFamilyLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.editName = editName;
    this.familyMemberDetailOverview = familyMemberDetailOverview;
    this.joinDateText = joinDateText;
    this.memberSinceText = memberSinceText;
    this.nicknameTextView = nicknameTextView;
    this.requestHistory = requestHistory;
    this.scrollView2 = scrollView2;
    this.textView = textView;
  }

  /**
   * Returns the stored root with its CoordinatorLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilineFamilyMemberDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-specific layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineFamilyMemberDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is supplied; the parent is used only to build
    // layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_multiline_family_member_detail, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, after inflation
    // has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids; the search covers the views beneath
   * rootView, not rootView itself.
   */
  @NonNull
  public static FragmentMultilineFamilyMemberDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // A break anywhere in this block skips the constructor call and lands on the error path with
    // id set to the failed lookup.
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

      id = R.id.buttonRemoveFromFamily;
      AppCompatButton buttonRemoveFromFamily = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveFromFamily == null) {
        break missingId;
      }

      id = R.id.buttonRemoveFromFamilyLayout;
      LinearLayout buttonRemoveFromFamilyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveFromFamilyLayout == null) {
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

      // editName is looked up as a ConstraintLayout, so a view with this id of another class fails
      // the implied cast with ClassCastException, not the missing-view exception.
      id = R.id.editName;
      ConstraintLayout editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.familyMemberDetailOverview;
      LinearLayout familyMemberDetailOverview = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberDetailOverview == null) {
        break missingId;
      }

      id = R.id.joinDateText;
      // findChildViewById returns a generic type, so the assignment casts to AppCompatTextView; a
      // plain TextView under this id would throw ClassCastException.
      AppCompatTextView joinDateText = ViewBindings.findChildViewById(rootView, id);
      if (joinDateText == null) {
        break missingId;
      }

      id = R.id.memberSinceText;
      AppCompatTextView memberSinceText = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceText == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.requestHistory;
      TextView requestHistory = ViewBindings.findChildViewById(rootView, id);
      if (requestHistory == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Last check; if, say, both requestHistory and textView are missing, only requestHistory is
      // reported, since it is checked first.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast happens last and throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentMultilineFamilyMemberDetailBinding((CoordinatorLayout) rootView,
          appBarLayout, backButton, buttonRemoveFromFamily, buttonRemoveFromFamilyLayout,
          collapsingToolbarLayout, contentView, editName, familyMemberDetailOverview, joinDateText,
          memberSinceText, nicknameTextView, requestHistory, scrollView2, textView);
    }
    // Converts the failing id into its package:type/entry resource name so the message identifies
    // the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never sees a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
