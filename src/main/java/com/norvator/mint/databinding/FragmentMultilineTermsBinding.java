/*
 * Gives typed, non-null access to the eight looked-up views of the fragment_multiline_terms layout
 * plus its CoordinatorLayout root. Both inflate overloads inflate the layout and pass the result
 * to bind. bind resolves each child by R.id beneath that root and only then builds the object. A
 * binding therefore exists only when every view was found, or when all were supplied directly to
 * the public constructor.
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
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

@SuppressWarnings("unused")
public final class FragmentMultilineTermsBinding implements ViewBinding {
  @NonNull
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
   * An AppCompatTextView rather than a plain TextView, so AppCompat text APIs are usable on it
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView termsText;

  /**
   * Takes views in the same order as the fields are declared; bind passes them positionally, so
   * reordering parameters needs matching changes there.
   */
  public FragmentMultilineTermsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonContinue, @NonNull LinearLayout buttonContinueLayout,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull NestedScrollView scrollView2,
      @NonNull AppCompatTextView termsText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLayout = buttonContinueLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.scrollView2 = scrollView2;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilineTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so layout_*
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent; attaching
    // is then done by hand, so bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_multiline_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultilineTermsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    // Any missing view leaves the block early, skipping the constructor call and falling through
    // to the throw below with id set to the failed lookup.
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

      id = R.id.termsText;
      AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Casting only here means a missing child is reported before a wrong root type; a root that
      // is not a CoordinatorLayout throws ClassCastException.
      return new FragmentMultilineTermsBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, buttonContinue, buttonContinueLayout, collapsingToolbarLayout, contentView,
          scrollView2, termsText);
    }
    // A NullPointerException is thrown rather than null returned, so callers never get a
    // half-filled binding; a missing termsText gives a message ending in id/termsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
