/*
 * Binds the views of the single-SIM port details layout to typed, final fields, so callers reach
 * each view without repeated id lookups. Callers either use inflate, which creates the layout and
 * passes the new root straight to bind, or call bind on a root they already hold. bind looks up
 * ten child views by id in a fixed order and builds the binding only when every one is found. A
 * missing view ends with a NullPointerException naming the first absent id, and a root that is not
 * a ConstraintLayout fails the cast before the constructor runs.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentSingleSimPortDetailsBinding implements ViewBinding {
  /**
   * Layout root, also returned by getRoot; every other field is a view that bind found by id under
   * this root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView faqText;

  @NonNull
  public final LinearLayout numbersLayout;

  @NonNull
  public final AppCompatTextView portNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView trialNumber;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningText;

  /**
   * Stores the views exactly as given, with no checks of its own; only bind guarantees that each
   * one was found, so any other caller must pass non-null views.
   */
  public FragmentSingleSimPortDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView faqText,
      @NonNull LinearLayout numbersLayout, @NonNull AppCompatTextView portNumber,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView trialNumber,
      @NonNull LinearLayout warningLayout, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.faqText = faqText;
    this.numbersLayout = numbersLayout;
    this.portNumber = portNumber;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.trialNumber = trialNumber;
    this.warningLayout = warningLayout;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentSingleSimPortDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSimPortDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet still receives parent so it can build layout
    // params from it; attaching is done by hand below, and when attachToParent is true a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_single_sim_port_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSimPortDetailsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after any break, it still holds the id of the
    // first view that was not found, and the lookups after it are skipped.
    int id;
    missingId: {
      id = R.id.closeButton;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null leaves the labelled block early.
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.numbersLayout;
      LinearLayout numbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (numbersLayout == null) {
        break missingId;
      }

      id = R.id.portNumber;
      AppCompatTextView portNumber = ViewBindings.findChildViewById(rootView, id);
      if (portNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.trialNumber;
      AppCompatTextView trialNumber = ViewBindings.findChildViewById(rootView, id);
      if (trialNumber == null) {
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

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentSingleSimPortDetailsBinding((ConstraintLayout) rootView, closeButton,
          faqText, numbersLayout, portNumber, progressBar, subtitleText, titleText, trialNumber,
          warningLayout, warningText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as a name ending
    // in id/closeButton, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
