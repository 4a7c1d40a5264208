/*
 * Gives typed access to the views of the add-top-up screen layout, so callers read fields instead
 * of looking views up by id themselves. Control runs inflate, then bind, then the constructor:
 * inflate builds the view tree from the layout resource, bind finds each of the 21 required child
 * views by id, and the constructor stores them. A missing view stops binding with an exception
 * naming the first id not found. Once built, an instance holds only final references to views of
 * that one tree.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Instances come from inflate or bind, which check every view before construction, so each field
 * is non-null for the whole life of the binding.
 */
public final class FragmentAddTopUpBinding implements ViewBinding {
/**
 * The top view of the inflated tree, which getRoot returns and the other 21 fields sit under.
 */
@NonNull
public final CoordinatorLayout rootView;

@NonNull
public final AppCompatButton addTopUpEmptyButton;

@NonNull
public final AppCompatImageView addTopUpEmptyImage;

@NonNull
public final AppCompatTextView addTopUpEmptyLabel;

@NonNull
public final AppCompatTextView addTopUpHeadsupLabel;

@NonNull
public final AppCompatTextView addTopUpSubtitleLabel;

@NonNull
public final AppCompatTextView addTopUpTextLabel;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final AppCompatImageButton backButton;

@NonNull
public final LinearLayout balanceLayout;

@NonNull
public final AppCompatTextView canadaHeadsupLabel;

@NonNull
public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

@NonNull
public final ConstraintLayout contentView;

@NonNull
public final LinearLayout faqView;

@NonNull
public final AppCompatTextView footerDisclosure;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final LinearLayout renewSoonLayout;

@NonNull
public final AppCompatTextView renewSoonLayoutText;

@NonNull
public final AppCompatTextView roamingFAQText;

@NonNull
public final NestedScrollView scrollView;

@NonNull
public final AppCompatTextView statusLabel;

@NonNull
public final AppCompatTextView statusTitle;

/**
 * Only stores the references it receives and does no lookup or check of its own, so callers
 * outside bind must make sure each view belongs to rootView's tree.
 */
public FragmentAddTopUpBinding(@NonNull CoordinatorLayout rootView,
        @NonNull AppCompatButton addTopUpEmptyButton,
        @NonNull AppCompatImageView addTopUpEmptyImage,
        @NonNull AppCompatTextView addTopUpEmptyLabel,
        @NonNull AppCompatTextView addTopUpHeadsupLabel,
        @NonNull AppCompatTextView addTopUpSubtitleLabel,
        @NonNull AppCompatTextView addTopUpTextLabel,
        @NonNull AppBarLayout appBarLayout,
        @NonNull AppCompatImageButton backButton,
        @NonNull LinearLayout balanceLayout,
        @NonNull AppCompatTextView canadaHeadsupLabel,
        @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
        @NonNull ConstraintLayout contentView, @NonNull LinearLayout faqView,
        @NonNull AppCompatTextView footerDisclosure, @NonNull RecyclerView recyclerView,
        @NonNull LinearLayout renewSoonLayout, @NonNull AppCompatTextView renewSoonLayoutText,
        @NonNull AppCompatTextView roamingFAQText, @NonNull NestedScrollView scrollView,
        @NonNull AppCompatTextView statusLabel, @NonNull AppCompatTextView statusTitle) {
    this.rootView = rootView;
    this.addTopUpEmptyButton = addTopUpEmptyButton;
    this.addTopUpEmptyImage = addTopUpEmptyImage;
    this.addTopUpEmptyLabel = addTopUpEmptyLabel;
    this.addTopUpHeadsupLabel = addTopUpHeadsupLabel;
    this.addTopUpSubtitleLabel = addTopUpSubtitleLabel;
    this.addTopUpTextLabel = addTopUpTextLabel;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.balanceLayout = balanceLayout;
    this.canadaHeadsupLabel = canadaHeadsupLabel;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.faqView = faqView;
    this.footerDisclosure = footerDisclosure;
    this.recyclerView = recyclerView;
    this.renewSoonLayout = renewSoonLayout;
    this.renewSoonLayoutText = renewSoonLayoutText;
    this.roamingFAQText = roamingFAQText;
    this.scrollView = scrollView;
    this.statusLabel = statusLabel;
    this.statusTitle = statusTitle;
  }

  /**
   * The return type is narrowed to CoordinatorLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until it is added to one.
   */
  @NonNull
  public static FragmentAddTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static FragmentAddTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even with attach set to false lets the inflater build the root's layout
    // params from the parent's type; attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_add_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are kept apart so bind can also be used on a view tree that some other
    // code inflated.
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null when a required view is absent, so a
   * returned binding is always complete.
   */
  @NonNull
  public static FragmentAddTopUpBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the block it names exactly
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, which
    // avoids nesting 21 if-statements.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both backButton and
      // statusTitle were absent, only backButton would appear in the message.
      id = R.id.addTopUpEmptyButton;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches; the generic return type lets the result be assigned without a cast.
      AppCompatButton addTopUpEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpEmptyButton == null) {
        break missingId;
      }

      id = R.id.addTopUpEmptyImage;
      AppCompatImageView addTopUpEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpEmptyImage == null) {
        break missingId;
      }

      id = R.id.addTopUpEmptyLabel;
      AppCompatTextView addTopUpEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpEmptyLabel == null) {
        break missingId;
      }

      id = R.id.addTopUpHeadsupLabel;
      AppCompatTextView addTopUpHeadsupLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpHeadsupLabel == null) {
        break missingId;
      }

      id = R.id.addTopUpSubtitleLabel;
      AppCompatTextView addTopUpSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.addTopUpTextLabel;
      AppCompatTextView addTopUpTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTopUpTextLabel == null) {
        break missingId;
      }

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

      id = R.id.balanceLayout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.canadaHeadsupLabel;
      AppCompatTextView canadaHeadsupLabel = ViewBindings.findChildViewById(rootView, id);
      if (canadaHeadsupLabel == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The expected type here is the app's own toolbar layout class, so a plain collapsing
      // toolbar with this id in the layout would fail at assignment.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.faqView;
      LinearLayout faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }

      id = R.id.footerDisclosure;
      AppCompatTextView footerDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (footerDisclosure == null) {
        break missingId;
      }

      // Only the RecyclerView's presence is checked here; setting its adapter and layout manager
      // is left to the code that uses the binding.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.renewSoonLayout;
      LinearLayout renewSoonLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewSoonLayout == null) {
        break missingId;
      }

      id = R.id.renewSoonLayoutText;
      AppCompatTextView renewSoonLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (renewSoonLayoutText == null) {
        break missingId;
      }

      id = R.id.roamingFAQText;
      AppCompatTextView roamingFAQText = ViewBindings.findChildViewById(rootView, id);
      if (roamingFAQText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a CoordinatorLayout; any other root type
      // throws ClassCastException at this point, after all child lookups have passed.
      return new FragmentAddTopUpBinding((CoordinatorLayout) rootView, addTopUpEmptyButton,
          addTopUpEmptyImage, addTopUpEmptyLabel, addTopUpHeadsupLabel, addTopUpSubtitleLabel,
          addTopUpTextLabel, appBarLayout, backButton, balanceLayout, canadaHeadsupLabel,
          collapsingToolbarLayout, contentView, faqView, footerDisclosure, recyclerView,
          renewSoonLayout, renewSoonLayoutText, roamingFAQText, scrollView, statusLabel,
          statusTitle);
    }
    // The name has the form package:type/entry, for example "com.norvator.mint:id/statusTitle",
    // so the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, not the raw integer id, because generated id
    // numbers can change from one build to the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
