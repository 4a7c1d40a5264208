/*
 * Binds a layout rooted in a ConstraintLayout to typed references for twelve required descendants:
 * text views, containers, a ScrollView and the custom NeedFoxHelpButton. The inflate overloads
 * inflate the layout and delegate to bind. bind looks up each child by id in a fixed order and
 * returns the immutable holder. If a child is absent, it throws with the resource name of the
 * first id it failed to find.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpButton;

/**
 * Every field is public, final and non-null once built through bind, so callers can use the views
 * without null checks.
 */
public final class FragmentActivationJumpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout ctaContainer;

  @NonNull
  public final NeedFoxHelpButton ctaHelp;

  @NonNull
  public final TextView jumpOrderButton;

  @NonNull
  public final TextView jumpSignInButton;

  @NonNull
  public final TextView jumpSignInText;

  @NonNull
  public final TextView jumpTitleText;

  @NonNull
  public final TextView msisdnText;

  @NonNull
  public final TextView personalText;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView zipText;

  /**
   * Stores the given references unchanged; no validation happens here.
   */
  public FragmentActivationJumpBinding(@NonNull ConstraintLayout root,
      @NonNull TextView codeText, @NonNull LinearLayout contentView,
      @NonNull FrameLayout ctaContainer, @NonNull NeedFoxHelpButton ctaHelp,
      @NonNull TextView jumpOrderButton, @NonNull TextView jumpSignInButton,
      @NonNull TextView jumpSignInText, @NonNull TextView jumpTitleText,
      @NonNull TextView msisdnText, @NonNull TextView personalText, @NonNull ScrollView scrollView2,
      @NonNull TextView zipText) {
    this.root = root;
    this.codeText = codeText;
    this.contentView = contentView;
    this.ctaContainer = ctaContainer;
    this.ctaHelp = ctaHelp;
    this.jumpOrderButton = jumpOrderButton;
    this.jumpSignInButton = jumpSignInButton;
    this.jumpSignInText = jumpSignInText;
    this.jumpTitleText = jumpTitleText;
    this.msisdnText = msisdnText;
    this.personalText = personalText;
    this.scrollView2 = scrollView2;
    this.zipText = zipText;
  }

  /**
   * ViewBinding entry point; always the ConstraintLayout passed at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentActivationJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root because attachToRoot is false; parent only lends layout
    // params. With attachToParent true the view is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_activation_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationJumpBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps out of this block with id still set to that lookup's id;
    // remaining lookups are not attempted.
    missingId: {
      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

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

      id = R.id.ctaHelp;
      // The custom button type must match the layout's class for this id, or the cast inside the
      // lookup throws ClassCastException.
      NeedFoxHelpButton ctaHelp = ViewBindings.findChildViewById(rootView, id);
      if (ctaHelp == null) {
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

      id = R.id.jumpSignInText;
      TextView jumpSignInText = ViewBindings.findChildViewById(rootView, id);
      if (jumpSignInText == null) {
        break missingId;
      }

      id = R.id.jumpTitleText;
      TextView jumpTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jumpTitleText == null) {
        break missingId;
      }

      id = R.id.msisdnText;
      TextView msisdnText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnText == null) {
        break missingId;
      }

      id = R.id.personalText;
      TextView personalText = ViewBindings.findChildViewById(rootView, id);
      if (personalText == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      // Looked up by id like the text views; its children are not bound individually apart from
      // the other lookups.
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.zipText;
      TextView zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done last, after all twelve lookups have succeeded.
      return new FragmentActivationJumpBinding((ConstraintLayout) rootView, codeText, contentView,
          ctaContainer, ctaHelp, jumpOrderButton, jumpSignInButton, jumpSignInText, jumpTitleText,
          msisdnText, personalText, scrollView2, zipText);
    }
    // Example: with codeText and contentView present but ctaContainer missing, id equals
    // R.id.ctaContainer and the message names it in the form package:id/ctaContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
