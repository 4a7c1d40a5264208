/*
 * Gives typed access to the views of the fragment_order_status layout through ten final fields.
 * These are the ConstraintLayout root and nine children: a ScrollView, a LinearLayout content
 * area, a FrameLayout container, an ImageView and five TextViews. inflate creates the tree, bind
 * finds each child by id in a fixed order, and the constructor stores what bind found.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentOrderStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout ctaContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared only as TextView, so any view at this id that is a TextView or one of its subclasses
   * passes the lookup in bind.
   */
  @NonNull
  public final TextView jumpOrderButton;

  @NonNull
  public final TextView jumpSignInButton;

  @NonNull
  public final TextView jumpTitleText;

  @NonNull
  public final TextView orderRoundText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Copies the ten views without checking them. Callers that skip bind must supply non-null views
   * from one tree.
   */
  public FragmentOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentView, @NonNull FrameLayout ctaContainer,
      @NonNull ImageView imageView, @NonNull TextView jumpOrderButton,
      @NonNull TextView jumpSignInButton, @NonNull TextView jumpTitleText,
      @NonNull TextView orderRoundText, @NonNull TextView orderText,
      @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ctaContainer = ctaContainer;
    this.imageView = imageView;
    this.jumpOrderButton = jumpOrderButton;
    this.jumpSignInButton = jumpSignInButton;
    this.jumpTitleText = jumpTitleText;
    this.orderRoundText = orderRoundText;
    this.orderText = orderText;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done separately below so that the
    // inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first. A break leaves id pointing at the first missing view, and
    // the lookups after it are skipped.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      FrameLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jumpOrderButton;
      TextView jumpOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpOrderButton == null) {
        break missingId;
      }

      id = R.id.jumpSignInButton;
      TextView jumpSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpSignInButton == null) {
        break missingId;
      }

      id = R.id.jumpTitleText;
      TextView jumpTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jumpTitleText == null) {
        break missingId;
      }

      id = R.id.orderRoundText;
      TextView orderRoundText = ViewBindings.findChildViewById(rootView, id);
      if (orderRoundText == null) {
        break missingId;
      }

      id = R.id.orderText;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a tree whose root is not a
      // ConstraintLayout.
      return new FragmentOrderStatusBinding((ConstraintLayout) rootView, contentView, ctaContainer,
          imageView, jumpOrderButton, jumpSignInButton, jumpTitleText, orderRoundText, orderText,
          scrollView2);
    }
    // Example: if orderText were absent, the seven lookups before it succeed and id equals
    // R.id.orderText at the break. scrollView2 is never looked up, and the message names
    // orderText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
