/*
 * Binds the layout R.layout.fragment_campus_activation_jump, whose root is a ConstraintLayout, to
 * eleven typed view fields. inflate creates the view tree and delegates to bind. bind resolves
 * codeText through scrollView2 in a fixed order. It then either builds the binding from all of
 * them or throws, naming the first id it could not find. Instances keep no state beyond these
 * references.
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

public final class FragmentCampusActivationJumpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView convertedText;

  @NonNull
  public final FrameLayout ctaContainer;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast, even though
   * its name suggests a button.
   */
  @NonNull
  public final TextView jumpOrderButton;

  @NonNull
  public final TextView jumpSignInButton;

  @NonNull
  public final TextView jumpTitleText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView personalText;

  @NonNull
  public final TextView planText;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Performs no lookups or checks of its own; a caller that calls it directly must supply views
   * that match the layout.
   */
  public FragmentCampusActivationJumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeText, @NonNull LinearLayout contentView,
      @NonNull TextView convertedText, @NonNull FrameLayout ctaContainer,
      @NonNull TextView jumpOrderButton, @NonNull TextView jumpSignInButton,
      @NonNull TextView jumpTitleText, @NonNull TextView paymentText,
      @NonNull TextView personalText, @NonNull TextView planText, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.contentView = contentView;
    this.convertedText = convertedText;
    this.ctaContainer = ctaContainer;
    this.jumpOrderButton = jumpOrderButton;
    this.jumpSignInButton = jumpSignInButton;
    this.jumpTitleText = jumpTitleText;
    this.paymentText = paymentText;
    this.personalText = personalText;
    this.planText = planText;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, which bind takes directly from the
    // inflated root.
    return rootView;
  }

  @NonNull
  public static FragmentCampusActivationJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout_* attributes are
    // therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampusActivationJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root, which bind needs.
    // Attaching, when requested, is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_campus_activation_jump, parent, false);
    if (attachToParent) {
      // parent is nullable, yet this line dereferences it, so attachToParent true with a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampusActivationJumpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Checks run top to bottom, and only the first absent view is reported. If both paymentText
    // and planText are missing, the message names paymentText.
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

      id = R.id.convertedText;
      TextView convertedText = ViewBindings.findChildViewById(rootView, id);
      if (convertedText == null) {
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

      id = R.id.paymentText;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.personalText;
      TextView personalText = ViewBindings.findChildViewById(rootView, id);
      if (personalText == null) {
        break missingId;
      }

      id = R.id.planText;
      TextView planText = ViewBindings.findChildViewById(rootView, id);
      if (planText == null) {
        break missingId;
      }

      // Last in the order, so a layout missing only scrollView2 still runs all ten earlier lookups
      // before it fails.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise this
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentCampusActivationJumpBinding((ConstraintLayout) rootView, codeText,
          contentView, convertedText, ctaContainer, jumpOrderButton, jumpSignInButton, jumpTitleText,
          paymentText, personalText, planText, scrollView2);
    }
    // The id here is the one from the last lookup attempted, which is always the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
