/*
 * Wraps the fragment_change_device_esim_description layout in an object whose final fields point
 * at its root and eleven child views. The two inflate methods create the tree from that layout and
 * pass its root to bind, and bind alone can wrap a tree that already exists. bind looks the
 * children up one by one in a fixed order and calls the constructor only once all have been found.
 * If any lookup fails, no binding is made and a NullPointerException names the first view that was
 * absent.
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
import com.norvator.mint.customcomponents.MintTitleCasingTextView;
import com.norvator.mint.customcomponents.NeedFoxHelpButton;

public final class FragmentChangeDeviceEsimDescriptionBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it, and each child field is a descendant of it.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final NeedFoxHelpButton ctaHelp;

  @NonNull
  public final AppCompatTextView firstInstruction;

  /**
   * step1 to step4 are each required: bind fails if any one of the four IDs is absent from the
   * tree.
   */
  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final LinearLayout step3;

  @NonNull
  public final LinearLayout step4;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final MintTitleCasingTextView titleText;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningText;

  /**
   * Takes the views in the order bind finds them and stores them without any null check, so
   * calling it directly skips what bind guarantees.
   */
  public FragmentChangeDeviceEsimDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull NeedFoxHelpButton ctaHelp,
      @NonNull AppCompatTextView firstInstruction, @NonNull LinearLayout step1,
      @NonNull LinearLayout step2, @NonNull LinearLayout step3, @NonNull LinearLayout step4,
      @NonNull LinearLayout stepsLayout, @NonNull MintTitleCasingTextView titleText,
      @NonNull LinearLayout warningLayout, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ctaHelp = ctaHelp;
    this.firstInstruction = firstInstruction;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.stepsLayout = stepsLayout;
    this.titleText = titleText;
    this.warningLayout = warningLayout;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeDeviceEsimDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeDeviceEsimDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, the view bind expects; the
    // parent, if any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_change_device_esim_description, parent, false);
    // Attaching by hand after inflation keeps bind searching the new tree; a true flag with a null
    // parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeDeviceEsimDescriptionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id on that view's ID for
    // the message below; views later in the order are never looked up.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctaHelp;
      NeedFoxHelpButton ctaHelp = ViewBindings.findChildViewById(rootView, id);
      if (ctaHelp == null) {
        break missingId;
      }

      id = R.id.firstInstruction;
      AppCompatTextView firstInstruction = ViewBindings.findChildViewById(rootView, id);
      if (firstInstruction == null) {
        break missingId;
      }

      id = R.id.step1;
      LinearLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      LinearLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      LinearLayout step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      LinearLayout step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.stepsLayout;
      LinearLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      MintTitleCasingTextView titleText = ViewBindings.findChildViewById(rootView, id);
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

      // rootView must itself be a ConstraintLayout, or this cast throws a ClassCastException even
      // though every child was found.
      return new FragmentChangeDeviceEsimDescriptionBinding((ConstraintLayout) rootView, closeButton,
          ctaHelp, firstInstruction, step1, step2, step3, step4, stepsLayout, titleText,
          warningLayout, warningText);
    }
    // For example, if warningText is the only view absent, every earlier lookup succeeds, id ends
    // as R.id.warningText, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
