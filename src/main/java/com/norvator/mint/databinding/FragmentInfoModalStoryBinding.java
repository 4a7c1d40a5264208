/*
 * Binds the views of the fragment_info_modal_story layout into one object with a typed field for
 * each view. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id and either builds the object or throws a NullPointerException naming the first id it
 * could not find. Every field of a returned binding therefore holds a view that was actually
 * found.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * Holds the root and four child views found by id; all fields are final and set once in the
 * constructor.
 */
public final class FragmentInfoModalStoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageView bookButton1;

  @NonNull
  public final ImageView bookButton2;

  @NonNull
  public final LinearLayout contentView;

  public FragmentInfoModalStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ImageView bookButton1,
      @NonNull ImageView bookButton2, @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bookButton1 = bookButton1;
    this.bookButton2 = bookButton2;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoModalStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoModalStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's own root and not the
    // parent; attaching is done separately by addView, which lets bind receive the real root
    // either way.
    View root = inflater.inflate(R.layout.fragment_info_modal_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoModalStoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the id that failed;
    // lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bookButton1;
      ImageView bookButton1 = ViewBindings.findChildViewById(rootView, id);
      if (bookButton1 == null) {
        break missingId;
      }

      id = R.id.bookButton2;
      ImageView bookButton2 = ViewBindings.findChildViewById(rootView, id);
      if (bookButton2 == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentInfoModalStoryBinding((ConstraintLayout) rootView, backButton,
          bookButton1, bookButton2, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
