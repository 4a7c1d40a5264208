/*
 * Wraps the views of the fragment_orange_activation_jump layout in one object with a final field
 * per child view, so callers reach them without repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up the twelve child views by id in a fixed order
 * and creates the object only when all of them are present; otherwise it throws, naming the first
 * missing id. The root must be a ConstraintLayout, and getRoot returns it for the caller to use as
 * the fragment's view.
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

public final class FragmentOrangeActivationJumpBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to this type, so this is the same
   * object passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout ctaContainer;

  @NonNull
  public final TextView jumpOrderButton;

  @NonNull
  public final TextView jumpSignInButton;

  @NonNull
  public final TextView jumpTitleText;

  @NonNull
  public final TextView msisdnText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView personalText;

  @NonNull
  public final TextView portDetailsText;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView zipText;

  /**
   * Assigns each argument without checks; bind is the path that ensures every argument was
   * actually found in the layout.
   */
  public FragmentOrangeActivationJumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeText, @NonNull LinearLayout contentView,
      @NonNull FrameLayout ctaContainer, @NonNull TextView jumpOrderButton,
      @NonNull TextView jumpSignInButton, @NonNull TextView jumpTitleText,
      @NonNull TextView msisdnText, @NonNull TextView passwordText, @NonNull TextView personalText,
      @NonNull TextView portDetailsText, @NonNull ScrollView scrollView2,
      @NonNull TextView zipText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.contentView = contentView;
    this.ctaContainer = ctaContainer;
    this.jumpOrderButton = jumpOrderButton;
    this.jumpSignInButton = jumpSignInButton;
    this.jumpTitleText = jumpTitleText;
    this.msisdnText = msisdnText;
    this.passwordText = passwordText;
    this.personalText = personalText;
    this.portDetailsText = portDetailsText;
    this.scrollView2 = scrollView2;
    this.zipText = zipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrangeActivationJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrangeActivationJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters come from it, but attaching is always
    // deferred here so that addView below is the only place it happens.
    View root = inflater.inflate(R.layout.fragment_orange_activation_jump, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrangeActivationJumpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the one that
    // failed; for example, if codeText and contentView are found but ctaContainer is not, id
    // equals R.id.ctaContainer and the last nine views are never searched.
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

      id = R.id.msisdnText;
      TextView msisdnText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnText == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.personalText;
      TextView personalText = ViewBindings.findChildViewById(rootView, id);
      if (personalText == null) {
        break missingId;
      }

      id = R.id.portDetailsText;
      TextView portDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (portDetailsText == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.zipText;
      TextView zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentOrangeActivationJumpBinding((ConstraintLayout) rootView, codeText,
          contentView, ctaContainer, jumpOrderButton, jumpSignInButton, jumpTitleText, msisdnText,
          passwordText, personalText, portDetailsText, scrollView2, zipText);
    }
    // Turns the numeric id into its resource name so the exception message names the view instead
    // of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
