/*
 * Gives typed, final access to the seven required child views of the fragment_mhi_timer_view
 * layout plus its ConstraintLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. Bind finds each child by ID and builds the binding through the constructor, and it
 * can also take a view tree inflated elsewhere. A missing child stops bind with a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentMhiTimerViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so a layout with any other
   * root class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView step2Value;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final AppCompatTextView timerLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references without checking them; bind is what guarantees each one was actually
   * found in the layout.
   */
  public FragmentMhiTimerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ConstraintLayout container,
      @NonNull ProgressBar progressBar, @NonNull TextView step2Value,
      @NonNull AppCompatButton tertiaryButton, @NonNull AppCompatTextView timerLabel,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.progressBar = progressBar;
    this.step2Value = step2Value;
    this.tertiaryButton = tertiaryButton;
    this.timerLabel = timerLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMhiTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMhiTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's layout params, while keeping attach false makes
    // LayoutInflater return the new root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mhi_timer_view, parent, false);
    // Attaching is done here instead, after inflation; a true flag needs a non-null parent to add
    // to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMhiTimerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.step2Value;
      // Declared as a plain TextView, so any TextView subclass at this ID in the layout is
      // accepted.
      TextView step2Value = ViewBindings.findChildViewById(rootView, id);
      if (step2Value == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.timerLabel;
      AppCompatTextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new FragmentMhiTimerViewBinding((ConstraintLayout) rootView, backButton, container,
          progressBar, step2Value, tertiaryButton, timerLabel, titleText);
    }
    // id still holds the failed lookup's ID, e.g. R.id.progressBar when the progress bar is
    // absent, and getResourceName turns it into a readable package:id/progressBar-style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
