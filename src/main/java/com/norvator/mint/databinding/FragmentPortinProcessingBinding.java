/*
 * Binds the portin processing layout, holding a checkmark text, a title, an image, a progress bar
 * and two LinearLayouts, one named for content and one for a loader. inflate creates the layout
 * and passes its root to bind, which looks up the six children in field order and returns a
 * binding only once every lookup has succeeded. The first child not found ends the lookups and
 * throws a NullPointerException with that child's resource name, so every field of a returned
 * binding is set.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentPortinProcessingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView checkmark;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout loaderButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  public FragmentPortinProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkmark, @NonNull LinearLayout contentView,
      @NonNull ImageView imageView4, @NonNull LinearLayout loaderButton,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.contentView = contentView;
    this.imageView4 = imageView4;
    this.loaderButton = loaderButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortinProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortinProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; with attachToRoot true the
    // inflater would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_portin_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortinProcessingBinding bind(@NonNull View rootView) {
    // Holding the current id outside the labeled block lets the failure path report exactly which
    // lookup broke: if checkmark and contentView are found but imageView4 is not, id is
    // R.id.imageView4 when the break lands and the later lookups never run.
    int id;
    missingId: {
      id = R.id.checkmark;
      TextView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      // R.id.titleText is an app-wide id value, but the lookup is limited to views under this
      // root, so a titleText in another layout is never picked up.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentPortinProcessingBinding((ConstraintLayout) rootView, checkmark,
          contentView, imageView4, loaderButton, progressBar, titleText);
    }
    // The message carries the full resource name of the id that failed, e.g.
    // "com.norvator.mint:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
