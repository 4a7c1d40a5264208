/*
 * Wraps the start_a_family_layout view tree in one object that holds typed references to its root
 * and to the child views read from it. Both inflate overloads end in bind, which finds each child
 * by id and builds the instance. If any lookup misses, bind throws a NullPointerException that
 * names the missing id. The fields are final and set only in the constructor, so a binding stays
 * tied to the single tree it was built from.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class StartAFamilyLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView headerTextView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child. Changes made through either field affect the same layout.
   */
  @NonNull
  public final RelativeLayout hostContainer;

  /**
   * This field is typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View referAFriendButton;

  @NonNull
  public final AppCompatImageView referAFriendImage;

  @NonNull
  public final AppCompatTextView referAFriendLabel;

  @NonNull
  public final TextView scrollIndicatorML;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  public StartAFamilyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView headerTextView, @NonNull RelativeLayout hostContainer,
      @NonNull View referAFriendButton, @NonNull AppCompatImageView referAFriendImage,
      @NonNull AppCompatTextView referAFriendLabel, @NonNull TextView scrollIndicatorML,
      @NonNull AppCompatTextView subtitleTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.hostContainer = hostContainer;
    this.referAFriendButton = referAFriendButton;
    this.referAFriendImage = referAFriendImage;
    this.referAFriendLabel = referAFriendLabel;
    this.scrollIndicatorML = scrollIndicatorML;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartAFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes take effect only once a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartAFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root itself, and parent is used
    // only for layout params. Attaching is done by hand below. Passing true with a null parent
    // makes parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.start_a_family_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartAFamilyLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that was not
    // found. Reaching the return skips the throw below.
    missingId: {
      id = R.id.headerTextView;
      AppCompatTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout hostContainer = (RelativeLayout) rootView;

      id = R.id.referAFriendButton;
      View referAFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (referAFriendButton == null) {
        break missingId;
      }

      id = R.id.referAFriendImage;
      AppCompatImageView referAFriendImage = ViewBindings.findChildViewById(rootView, id);
      if (referAFriendImage == null) {
        break missingId;
      }

      id = R.id.referAFriendLabel;
      AppCompatTextView referAFriendLabel = ViewBindings.findChildViewById(rootView, id);
      if (referAFriendLabel == null) {
        break missingId;
      }

      id = R.id.scrollIndicatorML;
      TextView scrollIndicatorML = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicatorML == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new StartAFamilyLayoutBinding((RelativeLayout) rootView, headerTextView,
          hostContainer, referAFriendButton, referAFriendImage, referAFriendLabel,
          scrollIndicatorML, subtitleTextView);
    }
    // getResourceName gives the full name, such as package:id/referAFriendLabel, so the message
    // points to the view rather than to a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
