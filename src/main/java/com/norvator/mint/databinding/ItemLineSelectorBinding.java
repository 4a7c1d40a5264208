/*
 * Holds typed references to one list-cell layout's avatar image, member layout and initial text,
 * plus its root. Callers either inflate the layout through inflate, which hands the new root to
 * bind, or pass an already inflated root straight to bind. Either way, every required child is
 * checked before a binding is built, and the final fields are then fixed for the binding's life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemLineSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final LinearLayout familyMemberLayout;

  @NonNull
  public final TextView memberInitial;

  public ItemLineSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull FrameLayout cellLayout,
      @NonNull LinearLayout familyMemberLayout, @NonNull TextView memberInitial) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cellLayout = cellLayout;
    this.familyMemberLayout = familyMemberLayout;
    this.memberInitial = memberInitial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters for, so
    // the root's layout attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters; attaching is done by hand
    // below, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_line_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root itself serves as the cell layout. This cast runs only after the avatar lookup
      // succeeds, and it throws ClassCastException when the root is not a FrameLayout.
      FrameLayout cellLayout = (FrameLayout) rootView;

      id = R.id.familyMemberLayout;
      LinearLayout familyMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberLayout == null) {
        break missingId;
      }

      id = R.id.memberInitial;
      TextView memberInitial = ViewBindings.findChildViewById(rootView, id);
      if (memberInitial == null) {
        break missingId;
      }

      return new ItemLineSelectorBinding((FrameLayout) rootView, avatarImage, cellLayout,
          familyMemberLayout, memberInitial);
    }
    // Reached only through a break, so id names the first view found missing in lookup order; a
    // layout lacking memberInitial gives a message ending in a name like package:id/memberInitial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
