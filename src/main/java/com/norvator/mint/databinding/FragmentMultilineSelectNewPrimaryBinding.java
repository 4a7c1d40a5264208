/*
 * Collects the views of the fragment_multiline_select_new_primary layout into typed fields.
 * inflate creates the view tree and calls bind on its root. bind resolves nine child ids in order
 * and either constructs the binding or throws a NullPointerException naming the first absent id.
 * getRoot returns the root CoordinatorLayout.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

@SuppressWarnings("unused")
public final class FragmentMultilineSelectNewPrimaryBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so that view must be a CoordinatorLayout.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * The view at this id must be a TitleCasedCollapsingToolbarLayout or a subclass, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final RecyclerView membersRecyclerView;

  /**
   * Typed as plain View, so whatever class the layout uses at this id is accepted.
   */
  @NonNull
  public final View membersSeparator;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView subtitleText;

  public FragmentMultilineSelectNewPrimaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull AppCompatImageView infoImage,
      @NonNull RecyclerView membersRecyclerView, @NonNull View membersSeparator,
      @NonNull NestedScrollView scrollView2, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.infoImage = infoImage;
    this.membersRecyclerView = membersRecyclerView;
    this.membersSeparator = membersSeparator;
    this.scrollView2 = scrollView2;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilineSelectNewPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams, so layout_ attributes on the layout's root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineSelectNewPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_multiline_select_new_primary, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order fixes which id is reported: if both backButton and membersSeparator are absent,
   * the lookup stops at backButton.
   */
  @NonNull
  public static FragmentMultilineSelectNewPrimaryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id kept for the error message.
    int id;
    // The block's only normal exit is the return, so reaching the code after it means a break
    // fired with id still set.
    missingId: {
      id = R.id.appBarLayout;
      // The lookup result is cast to the declared type on assignment, so a view of the wrong class
      // at this id throws ClassCastException.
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
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.infoImage;
      AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.membersSeparator;
      View membersSeparator = ViewBindings.findChildViewById(rootView, id);
      if (membersSeparator == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new FragmentMultilineSelectNewPrimaryBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, collapsingToolbarLayout, contentView, infoImage, membersRecyclerView,
          membersSeparator, scrollView2, subtitleText);
    }
    // Resolves the id to a name such as "com.norvator.mint:id/membersSeparator", so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure no binding is returned and the views already found are discarded; callers must
    // catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
