/*
 * Gives typed access to the twenty-three named views of the dashboard_dialog layout, which has a
 * ConstraintLayout root. The inflate overloads create the tree, and bind walks it, looking up each
 * child id in alphabetical order. bind returns a binding holding every view, or throws on the
 * first id it cannot find, so callers never receive a partly filled binding. All references are
 * final and set once by the constructor, so the binding stays tied to one view tree.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

@SuppressWarnings("javadoc")
public final class DashboardDialogBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundDots;

  @NonNull
  public final AppCompatTextView bottomActionText;

  @NonNull
  public final AppCompatTextView bottomSubtitleText;

  @NonNull
  public final AppCompatTextView bottomSubtitleTopText;

  /**
   * Both dialog button containers are declared as plain View, so the layout can use any widget
   * type for these ids.
   */
  @NonNull
  public final View dashboardDialogButtonLeft;

  @NonNull
  public final View dashboardDialogButtonRight;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView dialogFox;

  /**
   * dismissButton and emptyButton are both AppCompatImageButton. The views with these ids must be
   * that class or a subclass, or bind fails on the assignment.
   */
  @NonNull
  public final AppCompatImageButton dismissButton;

  @NonNull
  public final AppCompatImageButton emptyButton;

  @NonNull
  public final AppCompatImageView largePromoImage;

  @NonNull
  public final AppCompatTextView leftButtonBodyText;

  @NonNull
  public final AppCompatTextView leftButtonDescription;

  @NonNull
  public final AppCompatTextView leftButtonHeaderText;

  @NonNull
  public final AppCompatTextView leftButtonSubtitleText;

  /**
   * A second ConstraintLayout nested under the root. It is a separate object from rootView and is
   * found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatImageView promoImage;

  @NonNull
  public final AppCompatTextView rightButtonBodyText;

  @NonNull
  public final AppCompatTextView rightButtonDescription;

  @NonNull
  public final AppCompatTextView rightButtonHeaderText;

  @NonNull
  public final AppCompatTextView rightButtonSubtitleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public DashboardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundDots, @NonNull AppCompatTextView bottomActionText,
      @NonNull AppCompatTextView bottomSubtitleText,
      @NonNull AppCompatTextView bottomSubtitleTopText,
      @NonNull View dashboardDialogButtonLeft, @NonNull View dashboardDialogButtonRight,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatImageView dialogFox,
      @NonNull AppCompatImageButton dismissButton, @NonNull AppCompatImageButton emptyButton,
      @NonNull AppCompatImageView largePromoImage, @NonNull AppCompatTextView leftButtonBodyText,
      @NonNull AppCompatTextView leftButtonDescription,
      @NonNull AppCompatTextView leftButtonHeaderText,
      @NonNull AppCompatTextView leftButtonSubtitleText, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatImageView promoImage, @NonNull AppCompatTextView rightButtonBodyText,
      @NonNull AppCompatTextView rightButtonDescription,
      @NonNull AppCompatTextView rightButtonHeaderText,
      @NonNull AppCompatTextView rightButtonSubtitleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backgroundDots = backgroundDots;
    this.bottomActionText = bottomActionText;
    this.bottomSubtitleText = bottomSubtitleText;
    this.bottomSubtitleTopText = bottomSubtitleTopText;
    this.dashboardDialogButtonLeft = dashboardDialogButtonLeft;
    this.dashboardDialogButtonRight = dashboardDialogButtonRight;
    this.dateText = dateText;
    this.dialogFox = dialogFox;
    this.dismissButton = dismissButton;
    this.emptyButton = emptyButton;
    this.largePromoImage = largePromoImage;
    this.leftButtonBodyText = leftButtonBodyText;
    this.leftButtonDescription = leftButtonDescription;
    this.leftButtonHeaderText = leftButtonHeaderText;
    this.leftButtonSubtitleText = leftButtonSubtitleText;
    this.mainLayout = mainLayout;
    this.promoImage = promoImage;
    this.rightButtonBodyText = rightButtonBodyText;
    this.rightButtonDescription = rightButtonDescription;
    this.rightButtonHeaderText = rightButtonHeaderText;
    this.rightButtonSubtitleText = rightButtonSubtitleText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The view joins parent through addView
    // below, and only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dashboard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Twenty-three lookups follow, each assigning id before searching and breaking out on null.
    // This way id always names the view that failed, and the constructor call is reached only when
    // none are missing.
    missingId: {
      id = R.id.backgroundDots;
      AppCompatImageView backgroundDots = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDots == null) {
        break missingId;
      }

      id = R.id.bottomActionText;
      AppCompatTextView bottomActionText = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionText == null) {
        break missingId;
      }

      id = R.id.bottomSubtitleText;
      AppCompatTextView bottomSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubtitleText == null) {
        break missingId;
      }

      id = R.id.bottomSubtitleTopText;
      AppCompatTextView bottomSubtitleTopText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubtitleTopText == null) {
        break missingId;
      }

      // Assigned to View, so this lookup only checks that the id exists, not what type of widget
      // it is.
      id = R.id.dashboardDialogButtonLeft;
      View dashboardDialogButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDialogButtonLeft == null) {
        break missingId;
      }

      id = R.id.dashboardDialogButtonRight;
      View dashboardDialogButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDialogButtonRight == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dialogFox;
      AppCompatImageView dialogFox = ViewBindings.findChildViewById(rootView, id);
      if (dialogFox == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      AppCompatImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      AppCompatImageButton emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.largePromoImage;
      AppCompatImageView largePromoImage = ViewBindings.findChildViewById(rootView, id);
      if (largePromoImage == null) {
        break missingId;
      }

      id = R.id.leftButtonBodyText;
      AppCompatTextView leftButtonBodyText = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonBodyText == null) {
        break missingId;
      }

      id = R.id.leftButtonDescription;
      AppCompatTextView leftButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonDescription == null) {
        break missingId;
      }

      id = R.id.leftButtonHeaderText;
      AppCompatTextView leftButtonHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonHeaderText == null) {
        break missingId;
      }

      id = R.id.leftButtonSubtitleText;
      AppCompatTextView leftButtonSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonSubtitleText == null) {
        break missingId;
      }

      // Looked up from rootView like every other id, not from inside mainLayout. Views nested in
      // mainLayout are still searched, because the lookup covers rootView's descendants.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.promoImage;
      AppCompatImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.rightButtonBodyText;
      AppCompatTextView rightButtonBodyText = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonBodyText == null) {
        break missingId;
      }

      id = R.id.rightButtonDescription;
      AppCompatTextView rightButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonDescription == null) {
        break missingId;
      }

      id = R.id.rightButtonHeaderText;
      AppCompatTextView rightButtonHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonHeaderText == null) {
        break missingId;
      }

      id = R.id.rightButtonSubtitleText;
      AppCompatTextView rightButtonSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonSubtitleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every one of the twenty-three children was
      // found.
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies only to the root. It throws ClassCastException if bind
      // is given a tree whose root is a different layout type.
      return new DashboardDialogBinding((ConstraintLayout) rootView, backgroundDots,
          bottomActionText, bottomSubtitleText, bottomSubtitleTopText, dashboardDialogButtonLeft,
          dashboardDialogButtonRight, dateText, dialogFox, dismissButton, emptyButton,
          largePromoImage, leftButtonBodyText, leftButtonDescription, leftButtonHeaderText,
          leftButtonSubtitleText, mainLayout, promoImage, rightButtonBodyText, rightButtonDescription,
          rightButtonHeaderText, rightButtonSubtitleText, subtitleText, titleText);
    }
    // Example: if dateText and dismissButton are both absent, the search stops at dateText, since
    // it comes first alphabetically. id then holds R.id.dateText, and the message ends with its
    // package:id/dateText name. dialogFox and every later id are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
