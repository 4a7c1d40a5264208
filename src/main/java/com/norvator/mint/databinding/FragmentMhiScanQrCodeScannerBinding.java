/*
 * Gives typed access to the QR scanner screen's views: a back button, the camera PreviewView, the
 * scanning frame image, the container around the camera view and two text labels. inflate creates
 * the layout and defers to bind, which locates each child under the ConstraintLayout root and
 * throws, naming the first id that is absent. A binding returned by bind therefore holds all six
 * child references non-null.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvator.mint.R;

/**
 * MHI scan qr code
 */
public final class FragmentMhiScanQrCodeScannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ImageView cameraScanningRect;

  @NonNull
  public final ConstraintLayout cameraViewContainer;

  @NonNull
  public final TextView tvCaptureQRCodeTitle;

  @NonNull
  public final TextView tvQrScannerBottomText;

  public FragmentMhiScanQrCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull PreviewView cameraPreviewView,
      @NonNull ImageView cameraScanningRect, @NonNull ConstraintLayout cameraViewContainer,
      @NonNull TextView tvCaptureQRCodeTitle, @NonNull TextView tvQrScannerBottomText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraPreviewView = cameraPreviewView;
    this.cameraScanningRect = cameraScanningRect;
    this.cameraViewContainer = cameraViewContainer;
    this.tvCaptureQRCodeTitle = tvCaptureQRCodeTitle;
    this.tvQrScannerBottomText = tvQrScannerBottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMhiScanQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the root is neither given parent layout
    // parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMhiScanQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the method can return the layout root and handle attachment
    // itself below.
    View root = inflater.inflate(R.layout.fragment_mhi_scan_qr_code_scanner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMhiScanQrCodeScannerBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // Because id is reassigned before every lookup, leaving this block early leaves it set to the
    // id of the child that was not found.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The preview and scanning frame are required like every other child; a layout missing
      // either fails bind rather than yielding a partial binding.
      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.cameraScanningRect;
      ImageView cameraScanningRect = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanningRect == null) {
        break missingId;
      }

      id = R.id.cameraViewContainer;
      ConstraintLayout cameraViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewContainer == null) {
        break missingId;
      }

      id = R.id.tvCaptureQRCodeTitle;
      TextView tvCaptureQRCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureQRCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvQrScannerBottomText;
      TextView tvQrScannerBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvQrScannerBottomText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // once every child has been found.
      return new FragmentMhiScanQrCodeScannerBinding((ConstraintLayout) rootView, backButton,
          cameraPreviewView, cameraScanningRect, cameraViewContainer, tvCaptureQRCodeTitle,
          tvQrScannerBottomText);
    }
    // The resource name makes the message readable, for example giving the full name of
    // cameraPreviewView if that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
