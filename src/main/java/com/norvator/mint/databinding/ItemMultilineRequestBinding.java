/*
 * Binds the request cell layout so callers reach its member layout and its nickname and type texts
 * without looking them up by id. Construction goes inflate, then bind. bind takes the root as the
 * cell layout, resolves the three children in order, and either returns a fully filled binding or
 * throws NullPointerException naming the first absent view.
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

public final class ItemMultilineRequestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final LinearLayout familyMemberLayout;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final AppCompatTextView typeText;

  public ItemMultilineRequestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellLayout, @NonNull LinearLayout familyMemberLayout,
      @NonNull AppCompatTextView nicknameText, @NonNull AppCompatTextView typeText) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.familyMemberLayout = familyMemberLayout;
    this.nicknameText = nicknameText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultilineRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload forwards a null parent and false, so the root stays unattached and gets no
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultilineRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it happens in the next step, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multiline_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultilineRequestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root doubles as the cell layout, and the cast throws ClassCastException for a root of
      // any other type.
      FrameLayout cellLayout = (FrameLayout) rootView;

      id = R.id.familyMemberLayout;
      LinearLayout familyMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberLayout == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      AppCompatTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.typeText;
      AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemMultilineRequestBinding((FrameLayout) rootView, cellLayout, familyMemberLayout,
          nicknameText, typeText);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // nicknameText makes getResourceName return its full name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
