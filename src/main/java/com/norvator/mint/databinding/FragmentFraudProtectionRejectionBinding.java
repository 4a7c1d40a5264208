/*
 * Wraps the fragment_fraud_protection_rejection layout, a ConstraintLayout root holding a toolbar,
 * two text views and one button, as typed final fields. inflate builds the tree detached and
 * passes it to bind. bind resolves the four children by id and throws as soon as one is absent, so
 * a binding it returns has every field non-null.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentFraudProtectionRejectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton callAccountVerification;

  @NonNull
  public final AppCompatTextView fraudRejectionSubtitle;

  @NonNull
  public final AppCompatTextView fraudRejectionTitle;

  @NonNull
  public final Toolbar toolbar;

  public FragmentFraudProtectionRejectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton callAccountVerification,
      @NonNull AppCompatTextView fraudRejectionSubtitle,
      @NonNull AppCompatTextView fraudRejectionTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.callAccountVerification = callAccountVerification;
    this.fraudRejectionSubtitle = fraudRejectionSubtitle;
    this.fraudRejectionTitle = fraudRejectionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFraudProtectionRejectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFraudProtectionRejectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the parent's layout params on the root
    // while handing bind that root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_fraud_protection_rejection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFraudProtectionRejectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so the exception below names whichever of the four
      // children was not found first in this order.
      id = R.id.callAccountVerification;
      AppCompatButton callAccountVerification = ViewBindings.findChildViewById(rootView, id);
      if (callAccountVerification == null) {
        break missingId;
      }

      // The layout uses snake-case ids here while the field and variable use camel case; the R.id
      // reference is what ties them together.
      id = R.id.fraud_rejection_subtitle;
      AppCompatTextView fraudRejectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fraudRejectionSubtitle == null) {
        break missingId;
      }

      id = R.id.fraud_rejection_title;
      AppCompatTextView fraudRejectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (fraudRejectionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast rather than looked up because it is the layout root itself; a root of
      // another type throws ClassCastException.
      return new FragmentFraudProtectionRejectionBinding((ConstraintLayout) rootView,
          callAccountVerification, fraudRejectionSubtitle, fraudRejectionTitle, toolbar);
    }
    // Example: with no toolbar in the layout, id is R.id.toolbar at the break, and the message
    // ends with its resource name in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
