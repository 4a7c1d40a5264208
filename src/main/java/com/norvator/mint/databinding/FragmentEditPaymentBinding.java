/*
 * Wraps the inflated fragment_edit_payment layout in an object with one typed, final field per
 * required child view, so callers never look views up by id themselves. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves all twenty-five child ids in a
 * fixed order and then calls the constructor. If any child is absent it stops at the first gap and
 * throws, so a returned instance never holds a null field. The fields are assigned once and never
 * reassigned, and the widgets are shared with whoever holds the binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Implements ViewBinding so code written against that interface can call getRoot without knowing
 * the concrete root type.
 */
public final class FragmentEditPaymentBinding implements ViewBinding {
  /**
   * The outermost view of the layout, not a child, which is why bind casts the argument itself
   * rather than searching for it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout autoRenewalOverview;

  @NonNull
  public final AppCompatTextView autoRenewalOverviewText;

  @NonNull
  public final SwitchCompat autoRenewalSwitch;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final LinearLayout myCard;

  @NonNull
  public final AppCompatImageView myCardDelete;

  @NonNull
  public final TextView myCardExpiration;

  @NonNull
  public final AppCompatImageView myCardIcon;

  @NonNull
  public final AppCompatTextView myCardLabel;

  @NonNull
  public final LinearLayout myCardLayout;

  @NonNull
  public final TextView myCardNumber;

  @NonNull
  public final LinearLayout noCard;

  @NonNull
  public final AppCompatImageView paypalDelete;

  @NonNull
  public final TextView paypalExpiration;

  @NonNull
  public final LinearLayout paypalLayout;

  @NonNull
  public final TextView paypalNumber;

  @NonNull
  public final LinearLayout purchaseViaSMSOverview;

  @NonNull
  public final AppCompatTextView purchaseViaSMSOverviewText;

  @NonNull
  public final SwitchCompat purchaseViaSMSSwitch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Only stores the references it is given; it does no lookup, cast or null check. A caller that
   * bypasses bind must therefore pass views that really come from one inflated tree, or the fields
   * will disagree with what is on screen.
   */
  public FragmentEditPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout autoRenewalOverview,
      @NonNull AppCompatTextView autoRenewalOverviewText, @NonNull SwitchCompat autoRenewalSwitch,
      @NonNull AppCompatImageButton backButton,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatTextView continueButton,
      @NonNull LinearLayout myCard, @NonNull AppCompatImageView myCardDelete,
      @NonNull TextView myCardExpiration, @NonNull AppCompatImageView myCardIcon,
      @NonNull AppCompatTextView myCardLabel, @NonNull LinearLayout myCardLayout,
      @NonNull TextView myCardNumber, @NonNull LinearLayout noCard,
      @NonNull AppCompatImageView paypalDelete, @NonNull TextView paypalExpiration,
      @NonNull LinearLayout paypalLayout, @NonNull TextView paypalNumber,
      @NonNull LinearLayout purchaseViaSMSOverview, @NonNull AppCompatTextView purchaseViaSMSOverviewText,
      @NonNull SwitchCompat purchaseViaSMSSwitch, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.autoRenewalOverview = autoRenewalOverview;
    this.autoRenewalOverviewText = autoRenewalOverviewText;
    this.autoRenewalSwitch = autoRenewalSwitch;
    this.backButton = backButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.myCard = myCard;
    this.myCardDelete = myCardDelete;
    this.myCardExpiration = myCardExpiration;
    this.myCardIcon = myCardIcon;
    this.myCardLabel = myCardLabel;
    this.myCardLayout = myCardLayout;
    this.myCardNumber = myCardNumber;
    this.noCard = noCard;
    this.paypalDelete = paypalDelete;
    this.paypalExpiration = paypalExpiration;
    this.paypalLayout = paypalLayout;
    this.paypalNumber = paypalNumber;
    this.purchaseViaSMSOverview = purchaseViaSMSOverview;
    this.purchaseViaSMSOverviewText = purchaseViaSMSOverviewText;
    this.purchaseViaSMSSwitch = purchaseViaSMSSwitch;
    this.scrollView = scrollView;
    this.swiperefresh = swiperefresh;
  }

  /**
   * The return type is narrowed from View to CoordinatorLayout, so callers get the concrete
   * container without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: no parent is given, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it directly
   * after inflating.
   */
  @NonNull
  public static FragmentEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params suited to that container, but
    // attaching is always deferred. That keeps the returned root equal to the inflated layout root
    // rather than the parent, which bind needs to find the children and cast the root.
    View root = inflater.inflate(R.layout.fragment_edit_payment, parent, false);
    // Attaching by hand has the same visible result as letting the inflater attach, while keeping
    // root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds all the ids below, whether it came from inflate or from
   * an existing view. It throws NullPointerException for a missing child, and ClassCastException
   * at the final cast if the root is not a CoordinatorLayout.
   */
  @NonNull
  public static FragmentEditPaymentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the child that was not
    // found, which the error message depends on.
    int id;
    // A labeled block rather than a loop: any failed lookup breaks out to the error path, and only
    // full success reaches the return inside.
    missingId: {
      // Each id is assigned before its lookup so that a break always leaves the failing id in id.
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the cast to AppBarLayout happens on assignment. A view
      // with this id but of another class raises ClassCastException here, not the missing-view
      // error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.autoRenewalOverview;
      LinearLayout autoRenewalOverview = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalOverview == null) {
        break missingId;
      }

      id = R.id.autoRenewalOverviewText;
      AppCompatTextView autoRenewalOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalOverviewText == null) {
        break missingId;
      }

      id = R.id.autoRenewalSwitch;
      SwitchCompat autoRenewalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalSwitch == null) {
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

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.myCard;
      LinearLayout myCard = ViewBindings.findChildViewById(rootView, id);
      if (myCard == null) {
        break missingId;
      }

      id = R.id.myCardDelete;
      AppCompatImageView myCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (myCardDelete == null) {
        break missingId;
      }

      id = R.id.myCardExpiration;
      TextView myCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (myCardExpiration == null) {
        break missingId;
      }

      id = R.id.myCardIcon;
      AppCompatImageView myCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCardIcon == null) {
        break missingId;
      }

      id = R.id.myCardLabel;
      AppCompatTextView myCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (myCardLabel == null) {
        break missingId;
      }

      id = R.id.myCardLayout;
      LinearLayout myCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCardLayout == null) {
        break missingId;
      }

      id = R.id.myCardNumber;
      TextView myCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (myCardNumber == null) {
        break missingId;
      }

      id = R.id.noCard;
      LinearLayout noCard = ViewBindings.findChildViewById(rootView, id);
      if (noCard == null) {
        break missingId;
      }

      id = R.id.paypalDelete;
      AppCompatImageView paypalDelete = ViewBindings.findChildViewById(rootView, id);
      if (paypalDelete == null) {
        break missingId;
      }

      id = R.id.paypalExpiration;
      TextView paypalExpiration = ViewBindings.findChildViewById(rootView, id);
      if (paypalExpiration == null) {
        break missingId;
      }

      id = R.id.paypalLayout;
      LinearLayout paypalLayout = ViewBindings.findChildViewById(rootView, id);
      if (paypalLayout == null) {
        break missingId;
      }

      id = R.id.paypalNumber;
      TextView paypalNumber = ViewBindings.findChildViewById(rootView, id);
      if (paypalNumber == null) {
        break missingId;
      }

      id = R.id.purchaseViaSMSOverview;
      LinearLayout purchaseViaSMSOverview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseViaSMSOverview == null) {
        break missingId;
      }

      id = R.id.purchaseViaSMSOverviewText;
      AppCompatTextView purchaseViaSMSOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseViaSMSOverviewText == null) {
        break missingId;
      }

      id = R.id.purchaseViaSMSSwitch;
      SwitchCompat purchaseViaSMSSwitch = ViewBindings.findChildViewById(rootView, id);
      if (purchaseViaSMSSwitch == null) {
        break missingId;
      }

      // Lookups run in declaration order. For example, if both noCard and scrollView were absent,
      // only noCard would be reported, because it is checked first.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so all arguments are non-null. The root is
      // cast last, after the children have been checked.
      return new FragmentEditPaymentBinding((CoordinatorLayout) rootView, appBarLayout,
          autoRenewalOverview, autoRenewalOverviewText, autoRenewalSwitch, backButton,
          collapsingToolbarLayout, contentView, continueButton, myCard, myCardDelete,
          myCardExpiration, myCardIcon, myCardLabel, myCardLayout, myCardNumber, noCard,
          paypalDelete, paypalExpiration, paypalLayout, paypalNumber, purchaseViaSMSOverview,
          purchaseViaSMSOverviewText, purchaseViaSMSSwitch, scrollView, swiperefresh);
    }
    // Example: if myCard is the first absent view, the eight lookups before it succeed, id still
    // holds R.id.myCard, and getResourceName yields the full name in package:id/myCard form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name, so the message
    // points at the layout entry rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
