/*
 * Gives typed access to the six views of the fragment_info_modal_marketing_push layout. Either
 * inflate method builds the view tree and passes it to bind, which finds each required child in a
 * fixed order, casts the root to ConstraintLayout and stores all of them in final fields. If any
 * child is absent, bind throws instead of returning a partial object, so the view fields of an
 * instance built through bind are never null.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentInfoModalMarketingPushBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned as is by getRoot for the caller to show or return from a
   * fragment.
   */
  public final ConstraintLayout root;

  @NonNull public final TextView cancelButton;

  @NonNull public final LinearLayout contentView;

  @NonNull public final AppCompatButton continueButton;

  @NonNull public final TextView infoText;

  @NonNull public final TextView infoTitle;

  public FragmentInfoModalMarketingPushBinding(
      ConstraintLayout root,
      TextView cancelButton,
      LinearLayout contentView,
      AppCompatButton continueButton,
      TextView infoText,
      TextView infoTitle) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentInfoModalMarketingPushBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoModalMarketingPushBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params that suit parent's
    // type but leaves the tree detached.
    View root = inflater.inflate(R.layout.fragment_info_modal_marketing_push, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoModalMarketingPushBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, and id still holds the id being
    // sought. If cancelButton is found but contentView is not, the message names contentView.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      return new FragmentInfoModalMarketingPushBinding(
          (ConstraintLayout) rootView,
          cancelButton,
          contentView,
          continueButton,
          infoText,
          infoTitle);
    }
    // getResourceName yields the full name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
