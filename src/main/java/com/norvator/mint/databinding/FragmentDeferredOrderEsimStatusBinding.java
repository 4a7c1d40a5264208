/*
 * Binds the fragment_deferred_order_esim_status layout to typed references for its
 * ConstraintLayout root and eight child views. inflate builds the tree and passes the root to
 * bind. bind finds each child by ID in order and throws a NullPointerException naming the first ID
 * it cannot find; otherwise it passes all nine views to the constructor.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentDeferredOrderEsimStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activationText;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView jumpActivateButton;

  @NonNull
  public final TextView jumpTitleText;

  @NonNull
  public final TextView orderRoundText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Five of the eight child parameters are TextView, so swapping any two of them in a call
   * compiles but binds those fields to the wrong views. bind's call lists them in declaration
   * order.
   */
  public FragmentDeferredOrderEsimStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activationText, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout contentView, @NonNull TextView jumpActivateButton,
      @NonNull TextView jumpTitleText, @NonNull TextView orderRoundText,
      @NonNull TextView orderText, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.activationText = activationText;
    this.buttonContinue = buttonContinue;
    this.contentView = contentView;
    this.jumpActivateButton = jumpActivateButton;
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
  public static FragmentDeferredOrderEsimStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeferredOrderEsimStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deferred_order_esim_status, parent, false);
    // Only runs when attachToParent is true; a null parent then throws, and a false flag leaves
    // the root unattached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeferredOrderEsimStatusBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the labeled block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.activationText;
      TextView activationText = ViewBindings.findChildViewById(rootView, id);
      if (activationText == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.jumpActivateButton;
      TextView jumpActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpActivateButton == null) {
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
      // This is the last lookup, so a missing scrollView2 is reported only when all seven views
      // before it were found.
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child lookup succeeded.
      return new FragmentDeferredOrderEsimStatusBinding((ConstraintLayout) rootView, activationText,
          buttonContinue, contentView, jumpActivateButton, jumpTitleText, orderRoundText, orderText,
          scrollView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a missing continue button the message ends in :id/buttonContinue, built from
    // getResourceName's package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
