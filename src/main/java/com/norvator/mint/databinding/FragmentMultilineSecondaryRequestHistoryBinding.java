/*
 * Holds typed references to the views of the fragment_multiline_secondary_request_history layout.
 * inflate builds the view tree and passes its root to bind. bind resolves twelve child ids in
 * order and either constructs the binding or throws a NullPointerException that names the first id
 * it could not find. getRoot hands back the CoordinatorLayout root.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvator.mint.R;

@SuppressWarnings("unused")
public final class FragmentMultilineSecondaryRequestHistoryBinding implements ViewBinding {
  /**
   * Not null-checked by bind; it is the cast of the view passed in, so a root of any other class
   * fails with ClassCastException once all children are found.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonProfileBack;

  @NonNull
  public final LinearLayout buttonProfileBackLayout;

  /**
   * Declared as the material library's CollapsingToolbarLayout, so the view at this id may be that
   * class or any subclass of it.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  /**
   * A plain View, so the lookup accepts any view class at this id.
   */
  @NonNull
  public final View requestsSeparator;

  @NonNull
  public final TextView requestsTitle;

  /**
   * The view at this id must be a NestedScrollView or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView subtitleText;

  /**
   * Assigns the references without checking them; only bind tests each for null first.
   */
  public FragmentMultilineSecondaryRequestHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatButton buttonProfileBack,
      @NonNull LinearLayout buttonProfileBackLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout contentView, @NonNull ImageView infoImage,
      @NonNull RecyclerView requestsRecyclerView, @NonNull View requestsSeparator,
      @NonNull TextView requestsTitle, @NonNull NestedScrollView scrollView2,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.buttonProfileBack = buttonProfileBack;
    this.buttonProfileBackLayout = buttonProfileBackLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.infoImage = infoImage;
    this.requestsRecyclerView = requestsRecyclerView;
    this.requestsSeparator = requestsSeparator;
    this.requestsTitle = requestsTitle;
    this.scrollView2 = scrollView2;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilineSecondaryRequestHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams, so the layout_ attributes on its root element
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineSecondaryRequestHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent, when present, is
    // used only to build its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_multiline_secondary_request_history, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twelve ids one after another; with infoImage and subtitleText both absent, the
   * lookup stops at infoImage, so the message names infoImage.
   */
  @NonNull
  public static FragmentMultilineSecondaryRequestHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id kept for the error message.
    int id;
    // Control leaves this block only through a break, because the block ends in a return, so id
    // still holds the missing view's resource id afterward.
    missingId: {
      id = R.id.appBarLayout;
      // The generic lookup is cast on assignment, so a view of the wrong class at this id throws
      // ClassCastException rather than counting as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonProfileBack;
      AppCompatButton buttonProfileBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileBack == null) {
        break missingId;
      }

      id = R.id.buttonProfileBackLayout;
      LinearLayout buttonProfileBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileBackLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.requestsRecyclerView;
      RecyclerView requestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.requestsSeparator;
      View requestsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (requestsSeparator == null) {
        break missingId;
      }

      id = R.id.requestsTitle;
      TextView requestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestsTitle == null) {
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

      return new FragmentMultilineSecondaryRequestHistoryBinding((CoordinatorLayout) rootView,
          appBarLayout, backButton, buttonProfileBack, buttonProfileBackLayout,
          collapsingToolbarLayout, contentView, infoImage, requestsRecyclerView, requestsSeparator,
          requestsTitle, scrollView2, subtitleText);
    }
    // Produces the full resource name, for example "com.norvator.mint:id/scrollView2", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind yields no binding and keeps none of the views found before the missing one;
    // callers must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
