/*
 * Gives typed access to nine views of the fragment_review_roaming_pass layout: an AppBarLayout and
 * a collapsing toolbar, a back button, a notice text, a NestedScrollView, a RecyclerView, and an
 * image, label and button named for the empty top-up case. Both inflate methods end in bind, which
 * resolves every ID before it builds the binding, so bind never returns an instance with a view
 * missing. getRoot returns the CoordinatorLayout that bind was given.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentReviewRoamingPassBinding implements ViewBinding {
  /**
   * Holds the View handed to bind, cast to CoordinatorLayout. A root of any other class makes bind
   * throw ClassCastException before this object exists.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton addTopUpEmptyButton;

  @NonNull
  public final AppCompatImageView addTopUpEmptyImage;

  @NonNull
  public final AppCompatTextView addTopUpEmptyLabel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView canadaHeadsUpText;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  public FragmentReviewRoamingPassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton addTopUpEmptyButton,
      @NonNull AppCompatImageView addTopUpEmptyImage,
      @NonNull AppCompatTextView addTopUpEmptyLabel, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatTextView canadaHeadsUpText,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.addTopUpEmptyButton = addTopUpEmptyButton;
    this.addTopUpEmptyImage = addTopUpEmptyImage;
    this.addTopUpEmptyLabel = addTopUpEmptyLabel;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.canadaHeadsUpText = canadaHeadsUpText;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached and without layout parameters from a container. Callers that need a
   * container's parameters should use the three-argument form.
   */
  @NonNull
  public static FragmentReviewRoamingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewRoamingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's own root rather than parent,
    // which keeps bind's CoordinatorLayout cast valid. Attaching, if requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_review_roaming_pass, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine views under rootView in field order and stops at the first absent one. Each
   * lookup is typed by its assignment, so collapsingToolbarLayout must be a
   * TitleCasedCollapsingToolbarLayout and appBarLayout the Material AppBarLayout in the tree.
   * Otherwise a ClassCastException is thrown instead of the missing-ID error.
   */
  @NonNull
  public static FragmentReviewRoamingPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addTopUpEmptyButton;
      AppCompatButton addTopUpEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpEmptyButton == null) {
        break missingId;
      }

      id = R.id.addTopUpEmptyImage;
      AppCompatImageView addTopUpEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpEmptyImage == null) {
        break missingId;
      }

      id = R.id.addTopUpEmptyLabel;
      AppCompatTextView addTopUpEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpEmptyLabel == null) {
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

      id = R.id.canadaHeadsUpText;
      AppCompatTextView canadaHeadsUpText = ViewBindings.findChildViewById(rootView, id);
      if (canadaHeadsUpText == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null.
      return new FragmentReviewRoamingPassBinding((CoordinatorLayout) rootView, addTopUpEmptyButton,
          addTopUpEmptyImage, addTopUpEmptyLabel, appBarLayout, backButton, canadaHeadsUpText,
          collapsingToolbarLayout, recyclerView, scrollView);
    }
    // If recyclerView is absent, for example, the seven views found before it are discarded and
    // scrollView is never checked. id then holds R.id.recyclerView, so the message ends in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
