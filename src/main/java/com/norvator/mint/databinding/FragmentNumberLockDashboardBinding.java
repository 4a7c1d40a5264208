/*
 * Binds the fifteen child views of the fragment_number_lock_dashboard layout, together with its
 * CoordinatorLayout root, into typed final fields. These include a collapsing app bar with a back
 * button, a control card holding a SwitchCompat, a tooltip and several status texts. A caller
 * inflates through one of the inflate overloads, which route through bind, or passes an existing
 * root to bind directly. bind checks every child in a fixed order and constructs the object only
 * after all fifteen are found, so an instance from bind carries no null view.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

public final class FragmentNumberLockDashboardBinding implements ViewBinding {
  /**
   * This is the layout's own root rather than a child; bind obtains it by casting the view it
   * receives.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imgNumberLockAutoEnabledIcon;

  @NonNull
  public final CardView numberLockControlCard;

  @NonNull
  public final TextView numberLockControlText;

  @NonNull
  public final TextView numberLockControlTitle;

  @NonNull
  public final TextView numberLockText;

  /**
   * Only the view reference is held here. The switch's checked state lives on the view, and the
   * binding keeps no copy of it.
   */
  @NonNull
  public final SwitchCompat switchNumberLock;

  @NonNull
  public final LinearLayout toolTip;

  @NonNull
  public final ImageView toolTipImage;

  @NonNull
  public final TextView toolTipText;

  @NonNull
  public final TextView tvNumberLockAutoEnabledMessage;

  @NonNull
  public final TextView tvNumberLockStatusText;

  /**
   * Assigns the sixteen views in parameter order with no checks. The argument order must match the
   * field meaning exactly, because several parameters share a type (TextView, ImageView) and a
   * swap would still compile.
   */
  public FragmentNumberLockDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout containerView, @NonNull ImageView imgNumberLockAutoEnabledIcon,
      @NonNull CardView numberLockControlCard, @NonNull TextView numberLockControlText,
      @NonNull TextView numberLockControlTitle, @NonNull TextView numberLockText,
      @NonNull SwitchCompat switchNumberLock, @NonNull LinearLayout toolTip,
      @NonNull ImageView toolTipImage, @NonNull TextView toolTipText,
      @NonNull TextView tvNumberLockAutoEnabledMessage, @NonNull TextView tvNumberLockStatusText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerView = containerView;
    this.imgNumberLockAutoEnabledIcon = imgNumberLockAutoEnabledIcon;
    this.numberLockControlCard = numberLockControlCard;
    this.numberLockControlText = numberLockControlText;
    this.numberLockControlTitle = numberLockControlTitle;
    this.numberLockText = numberLockText;
    this.switchNumberLock = switchNumberLock;
    this.toolTip = toolTip;
    this.toolTipImage = toolTipImage;
    this.toolTipText = toolTipText;
    this.tvNumberLockAutoEnabledMessage = tvNumberLockAutoEnabledMessage;
    this.tvNumberLockStatusText = tvNumberLockStatusText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * build params from.
   */
  @NonNull
  public static FragmentNumberLockDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that LayoutInflater returns the layout root rather than
   * parent, which is the view bind casts. addView then attaches the root explicitly, which
   * requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentNumberLockDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_number_lock_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberLockDashboardBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // id is set before each lookup, so whichever child is absent first in this order is the one
    // reported. For example, if toolTipImage and tvNumberLockStatusText are both absent, the loop
    // breaks at toolTipImage and never checks the rest.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.imgNumberLockAutoEnabledIcon;
      ImageView imgNumberLockAutoEnabledIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNumberLockAutoEnabledIcon == null) {
        break missingId;
      }

      id = R.id.numberLockControlCard;
      CardView numberLockControlCard = ViewBindings.findChildViewById(rootView, id);
      if (numberLockControlCard == null) {
        break missingId;
      }

      id = R.id.numberLockControlText;
      TextView numberLockControlText = ViewBindings.findChildViewById(rootView, id);
      if (numberLockControlText == null) {
        break missingId;
      }

      id = R.id.numberLockControlTitle;
      TextView numberLockControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberLockControlTitle == null) {
        break missingId;
      }

      id = R.id.numberLockText;
      TextView numberLockText = ViewBindings.findChildViewById(rootView, id);
      if (numberLockText == null) {
        break missingId;
      }

      id = R.id.switchNumberLock;
      // The returned view is cast to SwitchCompat by this assignment. A plain view with this id
      // but of another class throws ClassCastException here instead of being reported as missing.
      SwitchCompat switchNumberLock = ViewBindings.findChildViewById(rootView, id);
      if (switchNumberLock == null) {
        break missingId;
      }

      id = R.id.toolTip;
      LinearLayout toolTip = ViewBindings.findChildViewById(rootView, id);
      if (toolTip == null) {
        break missingId;
      }

      id = R.id.toolTipImage;
      ImageView toolTipImage = ViewBindings.findChildViewById(rootView, id);
      if (toolTipImage == null) {
        break missingId;
      }

      id = R.id.toolTipText;
      TextView toolTipText = ViewBindings.findChildViewById(rootView, id);
      if (toolTipText == null) {
        break missingId;
      }

      id = R.id.tvNumberLockAutoEnabledMessage;
      TextView tvNumberLockAutoEnabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLockAutoEnabledMessage == null) {
        break missingId;
      }

      id = R.id.tvNumberLockStatusText;
      TextView tvNumberLockStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLockStatusText == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups passed. The cast throws ClassCastException if rootView
      // is not a CoordinatorLayout.
      return new FragmentNumberLockDashboardBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, collapsingToolbarLayout, containerView, imgNumberLockAutoEnabledIcon,
          numberLockControlCard, numberLockControlText, numberLockControlTitle, numberLockText,
          switchNumberLock, toolTip, toolTipImage, toolTipText, tvNumberLockAutoEnabledMessage,
          tvNumberLockStatusText);
    }
    // Resolves the failing id to a package:id/entry name so the exception names the view instead
    // of showing its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
