// Stand-in for CameraKit's CameraKitView (com.camerakit:camerakit is not served): a plain camera. Its "photo" is the
// image file <app files dir>/camera/capture.jpg (any format BitmapFactory reads), whose bytes captureImage hands to
// the callback on the main thread; with no such file the callback gets null.
package com.camerakit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class CameraKitView extends View {
    public interface ImageCallback {
        void onImage(CameraKitView view, byte[] jpeg);
    }

    private boolean started;

    public CameraKitView(Context context) {
        super(context);
    }

    public CameraKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The file this camera's photo is read from. */
    public static File captureFile(Context context) {
        return new File(new File(context.getFilesDir(), "camera"), "capture.jpg");
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        started = false;
    }

    public void captureImage(final ImageCallback callback) {
        byte[] bytes = null;
        File file = captureFile(getContext());
        if (started && file.isFile()) {
            try {
                bytes = Files.readAllBytes(file.toPath());
            } catch (IOException ignored) {
            }
        }
        final byte[] photo = bytes;
        new Handler(Looper.getMainLooper()).post(() -> callback.onImage(this, photo));
    }
}
