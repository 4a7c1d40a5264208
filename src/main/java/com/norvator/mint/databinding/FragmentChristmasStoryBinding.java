/*
 * Binds the fragment_christmas_story layout: a root ConstraintLayout holding two image buttons, a
 * WebView, a LinearLayout and a SwipeRefreshLayout. inflate builds the tree and bind collects the
 * five children by ID into final fields, failing with a NullPointerException that names the first
 * one absent. Unlike the children, contentView is not looked up: bind fills it from the root
 * itself.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentChristmasStoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final WebView referralBanner;

  @NonNull
  public final LinearLayout rootSuccessLinear;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  public FragmentChristmasStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton closeButton,
      @NonNull ConstraintLayout contentView, @NonNull WebView referralBanner,
      @NonNull LinearLayout rootSuccessLinear, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.referralBanner = referralBanner;
    this.rootSuccessLinear = rootSuccessLinear;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChristmasStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChristmasStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind searches; attaching,
    // when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_christmas_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChristmasStoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // A failed lookup breaks out of this block past the return, so id still holds that view's ID
    // when the message is built.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root view is also the content view.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.referralBanner;
      WebView referralBanner = ViewBindings.findChildViewById(rootView, id);
      if (referralBanner == null) {
        break missingId;
      }

      // The layout ID is spelled root_success_linear, unlike the field, so a missing view here is
      // reported under that name.
      id = R.id.root_success_linear;
      LinearLayout rootSuccessLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootSuccessLinear == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // contentView came from the same cast, so a root that is not a ConstraintLayout has already
      // thrown a ClassCastException before the referralBanner lookup.
      return new FragmentChristmasStoryBinding((ConstraintLayout) rootView, backButton, closeButton,
          contentView, referralBanner, rootSuccessLinear, swiperefresh);
    }
    // For example, a tree without the back button stops at the first lookup and the message ends
    // in id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
