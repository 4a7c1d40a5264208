/*
 * Binds the support screen's layout to final fields holding buttons, text views, an image and two
 * linear containers. inflate builds the tree from this one layout and hands it to bind. bind
 * checks twelve child IDs one after another and throws on the first that is absent, so an instance
 * it returns never holds a null view. contentView is not a separate child but the root itself cast
 * to ConstraintLayout, so it and rootView point at one object.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFaq;

  @NonNull
  public final AppCompatButton btnStartConversation;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Same reference as rootView: bind assigns it by casting the root, not by ID lookup.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView ivFoxAgent;

  @NonNull
  public final AppCompatTextView tvCallSupport;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatButton wgCallButton;

  @NonNull
  public final AppCompatButton wgChatButton;

  @NonNull
  public final AppCompatTextView wgTenure;

  @NonNull
  public final LinearLayout wgTenureLayout;

  @NonNull
  public final AppCompatTextView wgTitle;

  /**
   * Stores each argument as given, with no checks. bind is the path that confirms every view
   * exists, so a direct caller must supply a matching non-null view for each slot.
   */
  public FragmentSupportBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnFaq,
      @NonNull AppCompatButton btnStartConversation, @NonNull LinearLayout buttonsLayout,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatImageView ivFoxAgent,
      @NonNull AppCompatTextView tvCallSupport, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatButton wgCallButton,
      @NonNull AppCompatButton wgChatButton, @NonNull AppCompatTextView wgTenure,
      @NonNull LinearLayout wgTenureLayout, @NonNull AppCompatTextView wgTitle) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.btnStartConversation = btnStartConversation;
    this.buttonsLayout = buttonsLayout;
    this.contentView = contentView;
    this.ivFoxAgent = ivFoxAgent;
    this.tvCallSupport = tvCallSupport;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.wgCallButton = wgCallButton;
    this.wgChatButton = wgChatButton;
    this.wgTenure = wgTenure;
    this.wgTenureLayout = wgTenureLayout;
    this.wgTitle = wgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout parameters from, so the root's
    // own layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching happens only through the explicit addView. A true
    // flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving the block by break carries the ID of the view
    // that was not found. If wgCallButton is missing, the lookups for wgChatButton through wgTitle
    // are skipped and the error names wgCallButton.
    missingId: {
      id = R.id.btnFaq;
      AppCompatButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btnStartConversation;
      AppCompatButton btnStartConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnStartConversation == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException here, after only three lookups, if the layout's root is not
      // a ConstraintLayout.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.ivFoxAgent;
      AppCompatImageView ivFoxAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivFoxAgent == null) {
        break missingId;
      }

      id = R.id.tvCallSupport;
      AppCompatTextView tvCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSupport == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wgCallButton;
      AppCompatButton wgCallButton = ViewBindings.findChildViewById(rootView, id);
      if (wgCallButton == null) {
        break missingId;
      }

      id = R.id.wgChatButton;
      AppCompatButton wgChatButton = ViewBindings.findChildViewById(rootView, id);
      if (wgChatButton == null) {
        break missingId;
      }

      id = R.id.wgTenure;
      AppCompatTextView wgTenure = ViewBindings.findChildViewById(rootView, id);
      if (wgTenure == null) {
        break missingId;
      }

      id = R.id.wgTenureLayout;
      LinearLayout wgTenureLayout = ViewBindings.findChildViewById(rootView, id);
      if (wgTenureLayout == null) {
        break missingId;
      }

      id = R.id.wgTitle;
      AppCompatTextView wgTitle = ViewBindings.findChildViewById(rootView, id);
      if (wgTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. It is the same object already held
      // in contentView.
      return new FragmentSupportBinding((ConstraintLayout) rootView, btnFaq, btnStartConversation,
          buttonsLayout, contentView, ivFoxAgent, tvCallSupport, tvSubtitle, tvTitle, wgCallButton,
          wgChatButton, wgTenure, wgTenureLayout, wgTitle);
    }
    // Only a break reaches this point. The resource name, rather than the raw integer, makes the
    // exception identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
