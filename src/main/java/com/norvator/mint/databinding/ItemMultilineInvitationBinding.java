/*
 * Binds the invitation cell layout to typed fields: the member layout, nickname and type texts,
 * and a warning image. bind treats the root as the cell layout and then looks up four children in
 * a fixed order. It stops at the first one that is absent and throws with that view's resource
 * name. inflate builds the layout, may attach it to a parent, and then goes through the same bind
 * path, so a binding exists only when all five views are present.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemMultilineInvitationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind passes the root view itself here, so cellLayout and rootView are the same FrameLayout
   * when built through bind.
   */
  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final LinearLayout familyMemberLayout;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final AppCompatImageView warningImage;

  public ItemMultilineInvitationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellLayout, @NonNull LinearLayout familyMemberLayout,
      @NonNull AppCompatTextView nicknameText, @NonNull AppCompatTextView typeText,
      @NonNull AppCompatImageView warningImage) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.familyMemberLayout = familyMemberLayout;
    this.nicknameText = nicknameText;
    this.typeText = typeText;
    this.warningImage = warningImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultilineInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultilineInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to the parent
    // afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_multiline_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultilineInvitationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing child can be reported.
      FrameLayout cellLayout = (FrameLayout) rootView;

      id = R.id.familyMemberLayout;
      // The lookup searches the views below rootView; a null result means the layout has no view
      // with this id.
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

      id = R.id.warningImage;
      AppCompatImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      return new ItemMultilineInvitationBinding((FrameLayout) rootView, cellLayout,
          familyMemberLayout, nicknameText, typeText, warningImage);
    }
    // Only the first missing id is reported. If both typeText and warningImage were absent, the
    // message would name typeText, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
