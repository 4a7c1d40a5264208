/*
 * Gives the fragment_placement_video layout typed references to its buttons, labels, video
 * container and two YouTube player views. inflate builds the tree and passes the root to bind,
 * which looks up each child in a fixed order and builds the object only if all are found. The
 * first absent child ends binding with a NullPointerException naming its resource. The root must
 * be a ConstraintLayout, but that is checked only after every lookup has succeeded.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.MintTitleCasingTextView;

public final class FragmentPlacementVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * A nested ConstraintLayout found by id below the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView descriptionLabel;

  @NonNull
  public final AppCompatButton playerCloseButton;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  /**
   * Typed as the app's own text view class, so the lookup's cast fails if the layout puts a plain
   * TextView under this id.
   */
  @NonNull
  public final MintTitleCasingTextView titleLabel;

  @NonNull
  public final AppCompatTextView toolbarRightButton;

  @NonNull
  public final ImageView videoButtonView;

  @NonNull
  public final FrameLayout videoContainerView;

  /**
   * Bound from the id youtube_player_view; the field names for both player views differ from their
   * snake_case ids.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final YouTubePlayerView youtubePreview;

  /**
   * Stores references only; the non-null guarantee comes from bind, not from this constructor.
   */
  public FragmentPlacementVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView descriptionLabel, @NonNull AppCompatButton playerCloseButton,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton tertiaryButton,
      @NonNull MintTitleCasingTextView titleLabel, @NonNull AppCompatTextView toolbarRightButton,
      @NonNull ImageView videoButtonView, @NonNull FrameLayout videoContainerView,
      @NonNull YouTubePlayerView youtubePlayerView, @NonNull YouTubePlayerView youtubePreview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.descriptionLabel = descriptionLabel;
    this.playerCloseButton = playerCloseButton;
    this.primaryButton = primaryButton;
    this.tertiaryButton = tertiaryButton;
    this.titleLabel = titleLabel;
    this.toolbarRightButton = toolbarRightButton;
    this.videoButtonView = videoButtonView;
    this.videoContainerView = videoContainerView;
    this.youtubePlayerView = youtubePlayerView;
    this.youtubePreview = youtubePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacementVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacementVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_placement_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacementVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order, and the first failure decides the message. Example: if only
    // youtube_preview is absent, eleven lookups succeed, id is left as R.id.youtube_preview, and
    // that name is reported.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      AppCompatTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.playerCloseButton;
      AppCompatButton playerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (playerCloseButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MintTitleCasingTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.toolbarRightButton;
      AppCompatTextView toolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightButton == null) {
        break missingId;
      }

      id = R.id.videoButtonView;
      ImageView videoButtonView = ViewBindings.findChildViewById(rootView, id);
      if (videoButtonView == null) {
        break missingId;
      }

      id = R.id.videoContainerView;
      FrameLayout videoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerView == null) {
        break missingId;
      }

      // The id differs from the field name; a renamed layout id must be changed here and at the
      // next lookup, not in the fields.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      id = R.id.youtube_preview;
      YouTubePlayerView youtubePreview = ViewBindings.findChildViewById(rootView, id);
      if (youtubePreview == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type passes every lookup and then throws
      // ClassCastException instead of the missing-view error.
      return new FragmentPlacementVideoBinding((ConstraintLayout) rootView, backButton, container,
          descriptionLabel, playerCloseButton, primaryButton, tertiaryButton, titleLabel,
          toolbarRightButton, videoButtonView, videoContainerView, youtubePlayerView,
          youtubePreview);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
