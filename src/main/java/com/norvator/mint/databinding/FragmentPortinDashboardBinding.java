/*
 * Binds the portin dashboard layout: a RecyclerView, a NeedFoxHelpButton, a
 * MintTitleCasingTextView and three plain text views, each held as a non-null field. Inflation
 * goes through the three-argument inflate, which hands the root to bind. bind checks the six
 * children in a fixed order and builds the binding only when every one is found. A missing child
 * stops the checks at once and raises a NullPointerException naming that child's id, so a caller
 * never receives a binding with an empty field.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;
import com.norvator.mint.customcomponents.NeedFoxHelpButton;

public final class FragmentPortinDashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView funFactRecyclerView;

  @NonNull
  public final NeedFoxHelpButton helpTextView;

  @NonNull
  public final TextView portinDescriptionText;

  @NonNull
  public final TextView portinFunFactsText;

  @NonNull
  public final TextView portinSubtitleText;

  @NonNull
  public final MintTitleCasingTextView portinTitleText;

  public FragmentPortinDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView funFactRecyclerView, @NonNull NeedFoxHelpButton helpTextView,
      @NonNull TextView portinDescriptionText, @NonNull TextView portinFunFactsText,
      @NonNull TextView portinSubtitleText, @NonNull MintTitleCasingTextView portinTitleText) {
    this.rootView = rootView;
    this.funFactRecyclerView = funFactRecyclerView;
    this.helpTextView = helpTextView;
    this.portinDescriptionText = portinDescriptionText;
    this.portinFunFactsText = portinFunFactsText;
    this.portinSubtitleText = portinSubtitleText;
    this.portinTitleText = portinTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortinDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortinDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which is what bind expects; the parent is still used to give the root its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_portin_dashboard, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers passing true must
    // supply one; the one-argument overload avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortinDashboardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed, which the message below reports.
    int id;
    missingId: {
      id = R.id.funFactRecyclerView;
      RecyclerView funFactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funFactRecyclerView == null) {
        break missingId;
      }

      id = R.id.helpTextView;
      NeedFoxHelpButton helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.portinDescriptionText;
      TextView portinDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (portinDescriptionText == null) {
        break missingId;
      }

      id = R.id.portinFunFactsText;
      TextView portinFunFactsText = ViewBindings.findChildViewById(rootView, id);
      if (portinFunFactsText == null) {
        break missingId;
      }

      id = R.id.portinSubtitleText;
      TextView portinSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (portinSubtitleText == null) {
        break missingId;
      }

      id = R.id.portinTitleText;
      MintTitleCasingTextView portinTitleText = ViewBindings.findChildViewById(rootView, id);
      if (portinTitleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes bind
      // throw ClassCastException rather than the missing-id exception.
      return new FragmentPortinDashboardBinding((ConstraintLayout) rootView, funFactRecyclerView,
          helpTextView, portinDescriptionText, portinFunFactsText, portinSubtitleText,
          portinTitleText);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.norvator.mint:id/helpTextView" when the help button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
