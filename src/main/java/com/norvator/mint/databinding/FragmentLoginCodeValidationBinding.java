/*
 * Binds the views of the fragment_login_code_validation layout into one object of typed, non-null
 * fields, so callers reach each widget without doing their own lookups. Callers start with one of
 * the two inflate methods, which inflate the layout resource and hand its root to bind, or they
 * call bind directly on a root they already have. bind looks up every required child by ID in a
 * fixed order, stops at the first one that is absent, and throws with that ID's resource name.
 * Only when all of them are found does it run the constructor, which just stores the references.
 * The instance keeps no other state, and getRoot returns the root it was built from.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;
import com.norvator.mint.customcomponents.AnimatedBorderEditTextView;
import com.norvator.mint.customcomponents.AnimatedBorderView;

/**
 * Holds one final reference per bound view: six AnimatedBorderView instances, six digit pairs each
 * made of an AnimatedBorderEditTextView and an AppCompatEditText bound under separate IDs, and the
 * text, button, image, layout and progress views around them.
 */
public final class FragmentLoginCodeValidationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is the same object as mainView, so
   * either field reaches the top of the hierarchy.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedBorderView animatedBorder;

  @NonNull
  public final AnimatedBorderView animatedBorder2;

  @NonNull
  public final AnimatedBorderView animatedBorder3;

  @NonNull
  public final AnimatedBorderView animatedBorder4;

  @NonNull
  public final AnimatedBorderView animatedBorder5;

  @NonNull
  public final AnimatedBorderView animatedBorder6;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AnimatedBorderEditTextView digit1;

  @NonNull
  public final AppCompatEditText digit1EditText;

  @NonNull
  public final AnimatedBorderEditTextView digit2;

  @NonNull
  public final AppCompatEditText digit2EditText;

  @NonNull
  public final AnimatedBorderEditTextView digit3;

  @NonNull
  public final AppCompatEditText digit3EditText;

  @NonNull
  public final AnimatedBorderEditTextView digit4;

  @NonNull
  public final AppCompatEditText digit4EditText;

  @NonNull
  public final AnimatedBorderEditTextView digit5;

  @NonNull
  public final AppCompatEditText digit5EditText;

  @NonNull
  public final AnimatedBorderEditTextView digit6;

  @NonNull
  public final AppCompatEditText digit6EditText;

  @NonNull
  public final AppCompatTextView faqText;

  @NonNull
  public final LinearLayout loaderButton;

  /**
   * Not found by ID: bind fills it by casting the root itself, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView resendTextButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageButton twoFactorBackButton;

  @NonNull
  public final AppCompatButton twoFactorCodeContinueButton;

  @NonNull
  public final AppCompatTextView twoFactorCodeDescription;

  @NonNull
  public final AppCompatTextView twoFactorCodeError;

  @NonNull
  public final LinearLayout twoFactorCodeLayout;

  @NonNull
  public final AppCompatImageView twoFactorSecurityImage;

  @NonNull
  public final AppCompatTextView twoFactorSubtitleLabel;

  public FragmentLoginCodeValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedBorderView animatedBorder, @NonNull AnimatedBorderView animatedBorder2,
      @NonNull AnimatedBorderView animatedBorder3, @NonNull AnimatedBorderView animatedBorder4,
      @NonNull AnimatedBorderView animatedBorder5, @NonNull AnimatedBorderView animatedBorder6,
      @NonNull ConstraintLayout contentView, @NonNull AnimatedBorderEditTextView digit1,
      @NonNull AppCompatEditText digit1EditText, @NonNull AnimatedBorderEditTextView digit2,
      @NonNull AppCompatEditText digit2EditText, @NonNull AnimatedBorderEditTextView digit3,
      @NonNull AppCompatEditText digit3EditText, @NonNull AnimatedBorderEditTextView digit4,
      @NonNull AppCompatEditText digit4EditText, @NonNull AnimatedBorderEditTextView digit5,
      @NonNull AppCompatEditText digit5EditText, @NonNull AnimatedBorderEditTextView digit6,
      @NonNull AppCompatEditText digit6EditText, @NonNull AppCompatTextView faqText,
      @NonNull LinearLayout loaderButton, @NonNull ConstraintLayout mainView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView resendTextButton,
      @NonNull ScrollView scrollView, @NonNull AppCompatImageButton twoFactorBackButton,
      @NonNull AppCompatButton twoFactorCodeContinueButton,
      @NonNull AppCompatTextView twoFactorCodeDescription,
      @NonNull AppCompatTextView twoFactorCodeError, @NonNull LinearLayout twoFactorCodeLayout,
      @NonNull AppCompatImageView twoFactorSecurityImage,
      @NonNull AppCompatTextView twoFactorSubtitleLabel) {
    this.rootView = rootView;
    this.animatedBorder = animatedBorder;
    this.animatedBorder2 = animatedBorder2;
    this.animatedBorder3 = animatedBorder3;
    this.animatedBorder4 = animatedBorder4;
    this.animatedBorder5 = animatedBorder5;
    this.animatedBorder6 = animatedBorder6;
    this.contentView = contentView;
    this.digit1 = digit1;
    this.digit1EditText = digit1EditText;
    this.digit2 = digit2;
    this.digit2EditText = digit2EditText;
    this.digit3 = digit3;
    this.digit3EditText = digit3EditText;
    this.digit4 = digit4;
    this.digit4EditText = digit4EditText;
    this.digit5 = digit5;
    this.digit5EditText = digit5EditText;
    this.digit6 = digit6;
    this.digit6EditText = digit6EditText;
    this.faqText = faqText;
    this.loaderButton = loaderButton;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.resendTextButton = resendTextButton;
    this.scrollView = scrollView;
    this.twoFactorBackButton = twoFactorBackButton;
    this.twoFactorCodeContinueButton = twoFactorCodeContinueButton;
    this.twoFactorCodeDescription = twoFactorCodeDescription;
    this.twoFactorCodeError = twoFactorCodeError;
    this.twoFactorCodeLayout = twoFactorCodeLayout;
    this.twoFactorSecurityImage = twoFactorSecurityImage;
    this.twoFactorSubtitleLabel = twoFactorSubtitleLabel;
  }

  /**
   * Returns the stored root, which is also mainView, to meet the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * until whoever adds it supplies them.
   */
  @NonNull
  public static FragmentLoginCodeValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false lets the inflater build layout parameters for
    // the root from the parent without adding it yet; the attach happens separately below.
    View root = inflater.inflate(R.layout.fragment_login_code_validation, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it; for
    // example inflate(inflater, null, true) fails here with a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child view makes bind throw even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the required views one at a time in the order shown and returns only when all are
   * present. If two views are missing, say digit3 and faqText, only digit3 is reported, since the
   * break happens at the first failure and later lookups never run.
   */
  @NonNull
  public static FragmentLoginCodeValidationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Each lookup infers its view type from the local variable, so a view with this ID but of
      // another class causes a ClassCastException rather than the missing-view error.
      id = R.id.animatedBorder;
      // findChildViewById searches the descendants of the root, not the root itself, and returns
      // null when none has the ID.
      AnimatedBorderView animatedBorder = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder == null) {
        break missingId;
      }

      id = R.id.animatedBorder2;
      AnimatedBorderView animatedBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder2 == null) {
        break missingId;
      }

      id = R.id.animatedBorder3;
      AnimatedBorderView animatedBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder3 == null) {
        break missingId;
      }

      id = R.id.animatedBorder4;
      AnimatedBorderView animatedBorder4 = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder4 == null) {
        break missingId;
      }

      id = R.id.animatedBorder5;
      AnimatedBorderView animatedBorder5 = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder5 == null) {
        break missingId;
      }

      id = R.id.animatedBorder6;
      AnimatedBorderView animatedBorder6 = ViewBindings.findChildViewById(rootView, id);
      if (animatedBorder6 == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The digit wrapper and its edit text are looked up under two separate IDs, so both must
      // exist in the layout; neither is reached through the other here.
      id = R.id.digit1;
      AnimatedBorderEditTextView digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit1EditText;
      AppCompatEditText digit1EditText = ViewBindings.findChildViewById(rootView, id);
      if (digit1EditText == null) {
        break missingId;
      }

      id = R.id.digit2;
      AnimatedBorderEditTextView digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit2EditText;
      AppCompatEditText digit2EditText = ViewBindings.findChildViewById(rootView, id);
      if (digit2EditText == null) {
        break missingId;
      }

      id = R.id.digit3;
      AnimatedBorderEditTextView digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit3EditText;
      AppCompatEditText digit3EditText = ViewBindings.findChildViewById(rootView, id);
      if (digit3EditText == null) {
        break missingId;
      }

      id = R.id.digit4;
      AnimatedBorderEditTextView digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.digit4EditText;
      AppCompatEditText digit4EditText = ViewBindings.findChildViewById(rootView, id);
      if (digit4EditText == null) {
        break missingId;
      }

      id = R.id.digit5;
      AnimatedBorderEditTextView digit5 = ViewBindings.findChildViewById(rootView, id);
      if (digit5 == null) {
        break missingId;
      }

      id = R.id.digit5EditText;
      AppCompatEditText digit5EditText = ViewBindings.findChildViewById(rootView, id);
      if (digit5EditText == null) {
        break missingId;
      }

      id = R.id.digit6;
      AnimatedBorderEditTextView digit6 = ViewBindings.findChildViewById(rootView, id);
      if (digit6 == null) {
        break missingId;
      }

      id = R.id.digit6EditText;
      AppCompatEditText digit6EditText = ViewBindings.findChildViewById(rootView, id);
      if (digit6EditText == null) {
        break missingId;
      }

      id = R.id.faqText;
      AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.loaderButton;
      LinearLayout loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      // The root is used as mainView instead of being looked up, since findChildViewById does not
      // match the root view itself; if the root is not a ConstraintLayout this cast throws
      // ClassCastException, but only after every earlier lookup has succeeded.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendTextButton;
      AppCompatTextView resendTextButton = ViewBindings.findChildViewById(rootView, id);
      if (resendTextButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.twoFactorBackButton;
      AppCompatImageButton twoFactorBackButton = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorBackButton == null) {
        break missingId;
      }

      id = R.id.twoFactorCodeContinueButton;
      AppCompatButton twoFactorCodeContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorCodeContinueButton == null) {
        break missingId;
      }

      id = R.id.twoFactorCodeDescription;
      AppCompatTextView twoFactorCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorCodeDescription == null) {
        break missingId;
      }

      id = R.id.twoFactorCodeError;
      AppCompatTextView twoFactorCodeError = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorCodeError == null) {
        break missingId;
      }

      id = R.id.twoFactorCodeLayout;
      LinearLayout twoFactorCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorCodeLayout == null) {
        break missingId;
      }

      id = R.id.twoFactorSecurityImage;
      AppCompatImageView twoFactorSecurityImage = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorSecurityImage == null) {
        break missingId;
      }

      id = R.id.twoFactorSubtitleLabel;
      AppCompatTextView twoFactorSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorSubtitleLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again here and is
      // the same object already held as mainView.
      return new FragmentLoginCodeValidationBinding((ConstraintLayout) rootView, animatedBorder,
          animatedBorder2, animatedBorder3, animatedBorder4, animatedBorder5, animatedBorder6,
          contentView, digit1, digit1EditText, digit2, digit2EditText, digit3, digit3EditText,
          digit4, digit4EditText, digit5, digit5EditText, digit6, digit6EditText, faqText,
          loaderButton, mainView, progressBar, resendTextButton, scrollView, twoFactorBackButton,
          twoFactorCodeContinueButton, twoFactorCodeDescription, twoFactorCodeError,
          twoFactorCodeLayout, twoFactorSecurityImage, twoFactorSubtitleLabel);
    }
    // Reached only through a break, so id holds the ID of the first absent view; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
