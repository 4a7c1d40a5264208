/*
 * Binds the item_install_esim layout, collecting its FrameLayout root, an image, an inner
 * ConstraintLayout and a title into an immutable holder. inflate builds the root detached,
 * attaches it only when asked, and passes it to bind. bind casts the root, then looks up each
 * child in turn, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class ItemInstallEsimBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView: bind reuses the cast root instead of looking up a child.
   */
  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final AppCompatImageView stepImage;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final AppCompatTextView stepTitle;

  public ItemInstallEsimBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cellLayout,
      @NonNull AppCompatImageView stepImage, @NonNull ConstraintLayout stepLayout,
      @NonNull AppCompatTextView stepTitle) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.stepImage = stepImage;
    this.stepLayout = stepLayout;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallEsimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the attach below follows the caller's flag. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_install_esim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallEsimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
      // any child is checked.
      FrameLayout cellLayout = (FrameLayout) rootView;

      // Children are checked in the order stepImage, stepLayout, stepTitle. If stepImage and
      // stepTitle are both absent, the message names stepImage.
      id = R.id.stepImage;
      AppCompatImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.id.stepLayout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      AppCompatTextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      return new ItemInstallEsimBinding((FrameLayout) rootView, cellLayout, stepImage, stepLayout,
          stepTitle);
    }
    // Control reaches this line only by a break. id still holds the missing view's ID, which is
    // turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
