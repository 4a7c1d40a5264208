/*
 * Binds the views of the roaming-information layout to typed final fields. Callers either call
 * inflate, which creates the view tree and passes its root to bind, or call bind directly on a
 * tree that already exists. bind looks up nineteen child views by id in a fixed order and throws
 * as soon as one is missing, so callers only ever receive an instance with every field set.
 * getRoot returns the top-level view for a fragment or dialog to display.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * Each field is assigned once, in the constructor, so an instance stays tied to the single view
 * tree it was bound from.
 */
public final class FragmentInfoHowCanadaRoamingWorksBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the layout's top-level element must be a
   * ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView fourthTipText;

  @NonNull
  public final TextView fourthTipTitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView secondTipText;

  @NonNull
  public final TextView secondTipTitle;

  @NonNull
  public final TextView thirdTipText;

  @NonNull
  public final TextView thirdTipTitle;

  @NonNull
  public final TextView tipFourNumber;

  /**
   * The three dividers are typed as plain View, so only View methods can be called on them without
   * a cast.
   */
  @NonNull
  public final View tipOneDivider;

  @NonNull
  public final TextView tipOneNumber;

  @NonNull
  public final TextView tipOneText;

  @NonNull
  public final TextView tipOneTitle;

  @NonNull
  public final View tipThreeDivider;

  @NonNull
  public final TextView tipThreeNumber;

  @NonNull
  public final View tipTwoDivider;

  @NonNull
  public final TextView tipTwoNumber;

  /**
   * Stores the references without checking them; bind is the path that ensures every argument is
   * non-null before calling this.
   */
  public FragmentInfoHowCanadaRoamingWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull ConstraintLayout contentView,
      @NonNull AppCompatButton continueButton, @NonNull TextView fourthTipText,
      @NonNull TextView fourthTipTitle, @NonNull TextView infoTitle,
      @NonNull TextView secondTipText, @NonNull TextView secondTipTitle,
      @NonNull TextView thirdTipText, @NonNull TextView thirdTipTitle,
      @NonNull TextView tipFourNumber, @NonNull View tipOneDivider, @NonNull TextView tipOneNumber,
      @NonNull TextView tipOneText, @NonNull TextView tipOneTitle, @NonNull View tipThreeDivider,
      @NonNull TextView tipThreeNumber, @NonNull View tipTwoDivider,
      @NonNull TextView tipTwoNumber) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.continueButton = continueButton;
    this.fourthTipText = fourthTipText;
    this.fourthTipTitle = fourthTipTitle;
    this.infoTitle = infoTitle;
    this.secondTipText = secondTipText;
    this.secondTipTitle = secondTipTitle;
    this.thirdTipText = thirdTipText;
    this.thirdTipTitle = thirdTipTitle;
    this.tipFourNumber = tipFourNumber;
    this.tipOneDivider = tipOneDivider;
    this.tipOneNumber = tipOneNumber;
    this.tipOneText = tipOneText;
    this.tipOneTitle = tipOneTitle;
    this.tipThreeDivider = tipThreeDivider;
    this.tipThreeNumber = tipThreeNumber;
    this.tipTwoDivider = tipTwoDivider;
    this.tipTwoNumber = tipTwoNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params against, and
   * the returned root is not attached to anything.
   */
  @NonNull
  public static FragmentInfoHowCanadaRoamingWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoHowCanadaRoamingWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because attaching here would make inflate
    // return the parent rather than the new root, and bind would then receive the parent. The
    // parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_info_how_canada_roaming_works, parent, false);
    // If attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all nineteen lookups succeed. Otherwise it throws, naming the
   * first id in lookup order that was not found.
   */
  @NonNull
  public static FragmentInfoHowCanadaRoamingWorksBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The block can only be left by the return at its end or by a break. Any code after the block
    // therefore runs only when some view is missing.
    missingId: {
      id = R.id.closeButton;
      // Returns null when no descendant of rootView has the id. A view that does have the id but
      // is of another type fails at this assignment with a ClassCastException.
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fourthTipText;
      TextView fourthTipText = ViewBindings.findChildViewById(rootView, id);
      if (fourthTipText == null) {
        break missingId;
      }

      id = R.id.fourthTipTitle;
      TextView fourthTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthTipTitle == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.secondTipText;
      TextView secondTipText = ViewBindings.findChildViewById(rootView, id);
      if (secondTipText == null) {
        break missingId;
      }

      id = R.id.secondTipTitle;
      TextView secondTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTipTitle == null) {
        break missingId;
      }

      id = R.id.thirdTipText;
      TextView thirdTipText = ViewBindings.findChildViewById(rootView, id);
      if (thirdTipText == null) {
        break missingId;
      }

      id = R.id.thirdTipTitle;
      TextView thirdTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTipTitle == null) {
        break missingId;
      }

      id = R.id.tipFourNumber;
      TextView tipFourNumber = ViewBindings.findChildViewById(rootView, id);
      if (tipFourNumber == null) {
        break missingId;
      }

      id = R.id.tipOneDivider;
      View tipOneDivider = ViewBindings.findChildViewById(rootView, id);
      if (tipOneDivider == null) {
        break missingId;
      }

      id = R.id.tipOneNumber;
      TextView tipOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tipOneNumber == null) {
        break missingId;
      }

      id = R.id.tipOneText;
      TextView tipOneText = ViewBindings.findChildViewById(rootView, id);
      if (tipOneText == null) {
        break missingId;
      }

      id = R.id.tipOneTitle;
      TextView tipOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipOneTitle == null) {
        break missingId;
      }

      id = R.id.tipThreeDivider;
      View tipThreeDivider = ViewBindings.findChildViewById(rootView, id);
      if (tipThreeDivider == null) {
        break missingId;
      }

      id = R.id.tipThreeNumber;
      TextView tipThreeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tipThreeNumber == null) {
        break missingId;
      }

      id = R.id.tipTwoDivider;
      View tipTwoDivider = ViewBindings.findChildViewById(rootView, id);
      if (tipTwoDivider == null) {
        break missingId;
      }

      id = R.id.tipTwoNumber;
      TextView tipTwoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tipTwoNumber == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many of them share the TextView
      // type, so swapping two would still compile but bind the wrong views.
      return new FragmentInfoHowCanadaRoamingWorksBinding((ConstraintLayout) rootView, closeButton,
          contentView, continueButton, fourthTipText, fourthTipTitle, infoTitle, secondTipText,
          secondTipTitle, thirdTipText, thirdTipTitle, tipFourNumber, tipOneDivider, tipOneNumber,
          tipOneText, tipOneTitle, tipThreeDivider, tipThreeNumber, tipTwoDivider, tipTwoNumber);
    }
    // Example: if fourthTipTitle is absent, the first four lookups succeed and id stays at
    // R.id.fourthTipTitle. getResourceName then turns that id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so neither bind nor inflate ever hands a caller a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
