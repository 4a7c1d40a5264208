/*
 * Binds the fragment_esim_ineligible_device layout, rooted in a ConstraintLayout, to eight typed
 * child views, one of them the project's NeedFoxHelpButton. Callers get an instance from either
 * inflate method or from bind on an existing view, and both inflate paths finish in bind. bind
 * checks the children in a fixed order and throws with the first missing ID's resource name. A
 * holder built through bind therefore has every field set.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpButton;

public final class FragmentEsimIneligibleDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView while most texts here are AppCompatTextView, so the lookup
   * accepts any TextView subclass under this ID.
   */
  @NonNull
  public final TextView clickHereText;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final NeedFoxHelpButton ctaHelp;

  @NonNull
  public final AppCompatTextView deviceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningText;

  /**
   * Performs no checks; a null passed here stays null, whereas bind never reaches this call with a
   * missing view.
   */
  public FragmentEsimIneligibleDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickHereText, @NonNull AppCompatImageButton closeButton,
      @NonNull NeedFoxHelpButton ctaHelp, @NonNull AppCompatTextView deviceText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayout warningLayout, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.clickHereText = clickHereText;
    this.closeButton = closeButton;
    this.ctaHelp = ctaHelp;
    this.deviceText = deviceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.warningLayout = warningLayout;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, which is the same as passing null and false
   * to the overload below.
   */
  @NonNull
  public static FragmentEsimIneligibleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentEsimIneligibleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_esim_ineligible_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimIneligibleDeviceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress. If ctaHelp and warningText are both
    // absent, the block breaks at ctaHelp and that is the name reported.
    missingId: {
      id = R.id.clickHereText;
      TextView clickHereText = ViewBindings.findChildViewById(rootView, id);
      if (clickHereText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctaHelp;
      // The NeedFoxHelpButton type is checked by the cast at assignment, so a different view class
      // with this ID fails with ClassCastException instead of being reported as missing.
      NeedFoxHelpButton ctaHelp = ViewBindings.findChildViewById(rootView, id);
      if (ctaHelp == null) {
        break missingId;
      }

      id = R.id.deviceText;
      AppCompatTextView deviceText = ViewBindings.findChildViewById(rootView, id);
      if (deviceText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root class
      // fails here after all the children were found.
      return new FragmentEsimIneligibleDeviceBinding((ConstraintLayout) rootView, clickHereText,
          closeButton, ctaHelp, deviceText, subtitleText, titleText, warningLayout, warningText);
    }
    // Turns the numeric ID into its resource name for the exception message, so the absent view is
    // identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
