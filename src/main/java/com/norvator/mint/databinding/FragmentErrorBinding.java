/*
 * Binds the fragment_error layout: a ConstraintLayout root plus two text views, two image views
 * and a SwipeRefreshLayout, each found by ID. The inflate overloads build the view tree and hand
 * it to bind. bind resolves each child in a fixed order and either returns a binding holding all
 * of them or throws an exception naming the first ID it could not find.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  public FragmentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull ImageView imageView, @NonNull ImageView imageView3,
      @NonNull TextView messageText, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.messageText = messageText;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for it, but attaching is
    // left false. Attachment then happens only through the explicit addView call below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so that a missing one can be reported.
    int id;
    // Each lookup stores its ID before searching, and a null result breaks out of the labeled
    // block past the constructor, so id still holds the missing view's ID. For example, if
    // actionText and imageView are found but imageView3 is not, id is R.id.imageView3 when control
    // reaches the error code.
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      return new FragmentErrorBinding((ConstraintLayout) rootView, actionText, imageView,
          imageView3, messageText, swiperefresh);
    }
    // getResourceName turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
