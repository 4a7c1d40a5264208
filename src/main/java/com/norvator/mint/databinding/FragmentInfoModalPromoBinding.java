/*
 * Binds the fragment_info_modal_promo layout, which has two buttons, four text views and a content
 * container, to a set of final typed fields. inflate creates the detached tree and can attach it,
 * and bind then checks for each of the seven children in field order. Only a fully matching tree
 * yields an instance; a missing child stops the lookup and raises an exception naming it.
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

public final class FragmentInfoModalPromoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton auxButton;
  @NonNull
  public final LinearLayout contentView;
  @NonNull
  public final AppCompatButton continueButton;
  @NonNull
  public final TextView infoHeader;
  @NonNull
  public final TextView infoText;
  @NonNull
  public final TextView infoTitle;
  @NonNull
  public final TextView legalText;

  /**
   * Stores the references as given and checks none of them; bind is the path that guarantees each
   * one was found.
   */
  public FragmentInfoModalPromoBinding(
          ConstraintLayout rootView,
          AppCompatButton auxButton,
          LinearLayout contentView,
          AppCompatButton continueButton,
          TextView infoHeader,
          TextView infoText,
          TextView infoTitle,
          TextView legalText
  ) {
    this.rootView = rootView;
    this.auxButton = auxButton;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.infoHeader = infoHeader;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.legalText = legalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoModalPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the returned root is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoModalPromoBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // attachToRoot stays false so that the explicit addView below is the only attach, and only
    // when asked for.
    View root = inflater.inflate(R.layout.fragment_info_modal_promo, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoModalPromoBinding bind(@NonNull View rootView) {
    int id;
    // The order of the seven checks decides which id is reported when more than one is missing. A
    // tree lacking both infoHeader and legalText reports infoHeader, because the lookup stops at
    // the first gap.
    missingId:
    {
      id = R.id.auxButton;
      AppCompatButton auxButton = ViewBindings.findChildViewById(rootView, id);
      if (auxButton == null) {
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

      id = R.id.infoHeader;
      TextView infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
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

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      // Needs a ConstraintLayout at the top of the layout; any other root type throws
      // ClassCastException here.
      return new FragmentInfoModalPromoBinding((ConstraintLayout) rootView, auxButton, contentView, continueButton, infoHeader, infoText, infoTitle, legalText);
    }
    // Reached only through a break, so id is the first id not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
