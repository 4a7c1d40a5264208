/*
 * Binds the item_family_line layout, exposing its FrameLayout root and nine required children as
 * final fields. The inflate overloads create the root detached, attach it when asked, and hand it
 * to bind. bind checks the children one by one and builds the holder only when all are found. The
 * first missing ID stops binding with a NullPointerException that names it. The class only
 * collects the views; it sets no text, images or visibility on the member, invited or add-member
 * layouts.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemFamilyLineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addMemberLayout;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * This is the root cast to FrameLayout, so it is the same view as rootView.
   */
  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final LinearLayout familyMemberLayout;

  @NonNull
  public final AppCompatTextView invitedExpiration;

  @NonNull
  public final LinearLayout invitedMemberLayout;

  @NonNull
  public final AppCompatTextView invitedMemberName;

  /**
   * memberInitial is a plain TextView, while the other text fields are AppCompatTextView. The
   * layout must supply a compatible type for each, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView memberInitial;

  @NonNull
  public final AppCompatTextView memberName;

  @NonNull
  public final AppCompatTextView memberNumber;

  public ItemFamilyLineBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addMemberLayout, @NonNull AppCompatImageView avatarImage,
      @NonNull FrameLayout cellLayout, @NonNull LinearLayout familyMemberLayout,
      @NonNull AppCompatTextView invitedExpiration, @NonNull LinearLayout invitedMemberLayout,
      @NonNull AppCompatTextView invitedMemberName, @NonNull TextView memberInitial,
      @NonNull AppCompatTextView memberName, @NonNull AppCompatTextView memberNumber) {
    this.rootView = rootView;
    this.addMemberLayout = addMemberLayout;
    this.avatarImage = avatarImage;
    this.cellLayout = cellLayout;
    this.familyMemberLayout = familyMemberLayout;
    this.invitedExpiration = invitedExpiration;
    this.invitedMemberLayout = invitedMemberLayout;
    this.invitedMemberName = invitedMemberName;
    this.memberInitial = memberInitial;
    this.memberName = memberName;
    this.memberNumber = memberNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only works with a non-null parent. Inflation itself never attaches, so the
    // parent is used here just for layout parameters.
    View root = inflater.inflate(R.layout.item_family_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyLineBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block while id still holds the missing ID, so the
    // single throw after it serves all nine children.
    missingId: {
      // Lookups run in the order the fields are declared. For example, if avatarImage and
      // memberName are both missing, the exception names avatarImage, because its check comes
      // first.
      id = R.id.addMemberLayout;
      LinearLayout addMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMemberLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of the wrong type is therefore detected only
      // after addMemberLayout and avatarImage have been found, and a missing view in those two is
      // reported first.
      FrameLayout cellLayout = (FrameLayout) rootView;

      id = R.id.familyMemberLayout;
      LinearLayout familyMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberLayout == null) {
        break missingId;
      }

      id = R.id.invitedExpiration;
      AppCompatTextView invitedExpiration = ViewBindings.findChildViewById(rootView, id);
      if (invitedExpiration == null) {
        break missingId;
      }

      id = R.id.invitedMemberLayout;
      LinearLayout invitedMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitedMemberLayout == null) {
        break missingId;
      }

      id = R.id.invitedMemberName;
      AppCompatTextView invitedMemberName = ViewBindings.findChildViewById(rootView, id);
      if (invitedMemberName == null) {
        break missingId;
      }

      id = R.id.memberInitial;
      TextView memberInitial = ViewBindings.findChildViewById(rootView, id);
      if (memberInitial == null) {
        break missingId;
      }

      id = R.id.memberName;
      AppCompatTextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.memberNumber;
      AppCompatTextView memberNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberNumber == null) {
        break missingId;
      }

      return new ItemFamilyLineBinding((FrameLayout) rootView, addMemberLayout, avatarImage,
          cellLayout, familyMemberLayout, invitedExpiration, invitedMemberLayout, invitedMemberName,
          memberInitial, memberName, memberNumber);
    }
    // This line is reached only by a break. The numeric id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
