/*
 * Binds the secondary-request cell layout to its nickname text, inner request layout and type
 * text, with the root serving as the cell layout. inflate creates the root and passes it to bind.
 * bind checks the three children in the order nickname, layout, type and throws at the first gap,
 * so a caller either gets a binding with all views present or an exception naming what is absent.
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

public final class ItemMultilineSecondaryRequestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final AppCompatTextView nicknameText;

  /**
   * Unlike the other request cells, the inner container here is looked up under the
   * secondaryRequestLayout id.
   */
  @NonNull
  public final LinearLayout secondaryRequestLayout;

  @NonNull
  public final AppCompatTextView typeText;

  public ItemMultilineSecondaryRequestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellLayout, @NonNull AppCompatTextView nicknameText,
      @NonNull LinearLayout secondaryRequestLayout, @NonNull AppCompatTextView typeText) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.nicknameText = nicknameText;
    this.secondaryRequestLayout = secondaryRequestLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultilineSecondaryRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultilineSecondaryRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating rather than by the inflater, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multiline_secondary_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultilineSecondaryRequestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a FrameLayout, before any id is
      // checked.
      FrameLayout cellLayout = (FrameLayout) rootView;

      id = R.id.nicknameText;
      AppCompatTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.secondaryRequestLayout;
      LinearLayout secondaryRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRequestLayout == null) {
        break missingId;
      }

      id = R.id.typeText;
      AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemMultilineSecondaryRequestBinding((FrameLayout) rootView, cellLayout,
          nicknameText, secondaryRequestLayout, typeText);
    }
    // Only the first failed lookup reaches here; with nicknameText present but
    // secondaryRequestLayout missing, the message names secondaryRequestLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
