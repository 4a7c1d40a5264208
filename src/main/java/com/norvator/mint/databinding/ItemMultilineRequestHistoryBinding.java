/*
 * Binds the request-history cell layout: a member layout and four text views for the date, info,
 * status and retry action. inflate creates the root from the layout resource and then calls bind,
 * which is also the entry point for an existing root. bind uses the root as the cell layout and
 * resolves each child in declaration order, aborting at the first absent one with a
 * NullPointerException that names it. A returned binding therefore has every field non-null.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemMultilineRequestHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final LinearLayout familyMemberLayout;

  @NonNull
  public final AppCompatTextView requestDateText;

  @NonNull
  public final AppCompatTextView requestInfoText;

  @NonNull
  public final AppCompatTextView requestStatusText;

  /**
   * The retry control is typed as a text view, so callers set its click handling on an
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView retryButton;

  public ItemMultilineRequestHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellLayout, @NonNull LinearLayout familyMemberLayout,
      @NonNull AppCompatTextView requestDateText, @NonNull AppCompatTextView requestInfoText,
      @NonNull AppCompatTextView requestStatusText, @NonNull AppCompatTextView retryButton) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.familyMemberLayout = familyMemberLayout;
    this.requestDateText = requestDateText;
    this.requestInfoText = requestInfoText;
    this.requestStatusText = requestStatusText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultilineRequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultilineRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. When attachToParent is true, the root is
    // added by hand, so a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_multiline_request_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultilineRequestHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Casting the root first means a non-FrameLayout root throws ClassCastException before any
      // child lookup runs.
      FrameLayout cellLayout = (FrameLayout) rootView;

      id = R.id.familyMemberLayout;
      LinearLayout familyMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberLayout == null) {
        break missingId;
      }

      id = R.id.requestDateText;
      AppCompatTextView requestDateText = ViewBindings.findChildViewById(rootView, id);
      if (requestDateText == null) {
        break missingId;
      }

      id = R.id.requestInfoText;
      AppCompatTextView requestInfoText = ViewBindings.findChildViewById(rootView, id);
      if (requestInfoText == null) {
        break missingId;
      }

      id = R.id.requestStatusText;
      AppCompatTextView requestStatusText = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusText == null) {
        break missingId;
      }

      // retryButton is checked last, so it is reported as missing only when all four earlier views
      // were found.
      id = R.id.retryButton;
      AppCompatTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ItemMultilineRequestHistoryBinding((FrameLayout) rootView, cellLayout,
          familyMemberLayout, requestDateText, requestInfoText, requestStatusText, retryButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
