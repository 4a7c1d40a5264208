/*
 * Wraps the ten child views of R.layout.fragment_esim_target_new_offer, including two inner
 * LinearLayouts and five TextViews, behind a ConstraintLayout root. inflate creates the tree
 * detached, attaches it to the parent only on request, and passes the root to bind. bind looks up
 * each id in a fixed order, remembering the current one. It throws on the first one it cannot find
 * and otherwise returns a binding whose fields are all non-null.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

public final class FragmentEsimTargetNewOfferBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to ConstraintLayout before storing it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Separate from rootView: a LinearLayout found by id somewhere below the root.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView targetHeaderText;

  @NonNull
  public final TextView targetLegalText;

  @NonNull
  public final TextView targetMessageText;

  @NonNull
  public final TextView targetTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only copies references; whether each view exists is decided in bind before this is called.
   */
  public FragmentEsimTargetNewOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull LinearLayout contentView, @NonNull AppCompatImageView image,
      @NonNull LinearLayout mainLayout, @NonNull TextView targetHeaderText,
      @NonNull TextView targetLegalText, @NonNull TextView targetMessageText,
      @NonNull TextView targetTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.contentView = contentView;
    this.image = image;
    this.mainLayout = mainLayout;
    this.targetHeaderText = targetHeaderText;
    this.targetLegalText = targetLegalText;
    this.targetMessageText = targetMessageText;
    this.targetTitleText = targetTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the caller attaches the result itself and the root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static FragmentEsimTargetNewOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimTargetNewOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_esim_target_new_offer, parent, false);
    // Attaching is a separate addView call, which is why a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimTargetNewOfferBinding bind(@NonNull View rootView) {
    // Set before every lookup so it names whichever view failed when control leaves the block
    // early.
    int id;
    // Control reaches the throw below only through a break from one of these null checks.
    missingId: {
      id = R.id.backButton;
      // Looks only among rootView's descendants; a null result means the id is not present below
      // the root.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.targetHeaderText;
      // The generic result is cast to TextView at this assignment, so a view of an unrelated class
      // under this id throws ClassCastException rather than breaking out.
      TextView targetHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (targetHeaderText == null) {
        break missingId;
      }

      id = R.id.targetLegalText;
      TextView targetLegalText = ViewBindings.findChildViewById(rootView, id);
      if (targetLegalText == null) {
        break missingId;
      }

      id = R.id.targetMessageText;
      TextView targetMessageText = ViewBindings.findChildViewById(rootView, id);
      if (targetMessageText == null) {
        break missingId;
      }

      id = R.id.targetTitleText;
      TextView targetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (targetTitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      // Last lookup; if titleText is missing, the nine views before it were found and only this id
      // is reported.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Built only after all ten lookups return views; a root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentEsimTargetNewOfferBinding((ConstraintLayout) rootView, backButton,
          buttonContinue, contentView, image, mainLayout, targetHeaderText, targetLegalText,
          targetMessageText, targetTitleText, titleText);
    }
    // Converts the remembered integer id into its readable package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only one id is reported even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
