/*
 * Wraps the fragment_ip_handling_info layout, whose root is a FrameLayout, in an object with one
 * field for each required child view: an image, two text views and a LinearLayout. inflate builds
 * the view tree and hands its root to bind. bind finds the four children by id and fails fast with
 * a NullPointerException if any of them is absent.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentIpHandlingInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivFoxAgent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vwNeeHelp;

  /**
   * Stores the references as given and does no lookup or null check of its own; bind is the path
   * that guarantees every argument was found.
   */
  public FragmentIpHandlingInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFoxAgent, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull LinearLayout vwNeeHelp) {
    this.rootView = rootView;
    this.ivFoxAgent = ivFoxAgent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vwNeeHelp = vwNeeHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIpHandlingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpHandlingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the root itself; the addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_ip_handling_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIpHandlingInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivFoxAgent, tvSubtitle, tvTitle, vwNeeHelp. If both tvSubtitle and
    // tvTitle were missing, the break after tvSubtitle leaves id on tvSubtitle, so only that id is
    // reported.
    missingId: {
      id = R.id.ivFoxAgent;
      ImageView ivFoxAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivFoxAgent == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vwNeeHelp;
      LinearLayout vwNeeHelp = ViewBindings.findChildViewById(rootView, id);
      if (vwNeeHelp == null) {
        break missingId;
      }

      return new FragmentIpHandlingInfoBinding((FrameLayout) rootView, ivFoxAgent, tvSubtitle,
          tvTitle, vwNeeHelp);
    }
    // getResourceName gives a "package:type/entry" name, for example
    // "com.norvator.mint:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
