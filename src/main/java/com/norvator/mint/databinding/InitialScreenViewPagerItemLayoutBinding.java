/*
 * Holds typed references to the four TextViews of the initial_screen_view_pager_item_layout
 * layout, under a LinearLayout root. The inflate overloads create the tree and pass it to bind.
 * bind looks up date, name, text and title in that order and builds the holder only when all four
 * are found; a tree inflated elsewhere can be passed to bind directly.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class InitialScreenViewPagerItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView initialScreenHypeDate;

  @NonNull
  public final TextView initialScreenHypeName;

  @NonNull
  public final TextView initialScreenHypeText;

  @NonNull
  public final TextView initialScreenHypeTitle;

  /**
   * Only stores the given views; the existence checks happen in bind, not here.
   */
  public InitialScreenViewPagerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView initialScreenHypeDate, @NonNull TextView initialScreenHypeName,
      @NonNull TextView initialScreenHypeText, @NonNull TextView initialScreenHypeTitle) {
    this.rootView = rootView;
    this.initialScreenHypeDate = initialScreenHypeDate;
    this.initialScreenHypeName = initialScreenHypeName;
    this.initialScreenHypeText = initialScreenHypeText;
    this.initialScreenHypeTitle = initialScreenHypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitialScreenViewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the view stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialScreenViewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.initial_screen_view_pager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialScreenViewPagerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw below. Because id is set before each lookup, if both
    // date and title are missing the message names date.
    missingId: {
      id = R.id.initialScreenHypeDate;
      TextView initialScreenHypeDate = ViewBindings.findChildViewById(rootView, id);
      if (initialScreenHypeDate == null) {
        break missingId;
      }

      id = R.id.initialScreenHypeName;
      TextView initialScreenHypeName = ViewBindings.findChildViewById(rootView, id);
      if (initialScreenHypeName == null) {
        break missingId;
      }

      id = R.id.initialScreenHypeText;
      TextView initialScreenHypeText = ViewBindings.findChildViewById(rootView, id);
      if (initialScreenHypeText == null) {
        break missingId;
      }

      id = R.id.initialScreenHypeTitle;
      TextView initialScreenHypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (initialScreenHypeTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new InitialScreenViewPagerItemLayoutBinding((LinearLayout) rootView,
          initialScreenHypeDate, initialScreenHypeName, initialScreenHypeText,
          initialScreenHypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
