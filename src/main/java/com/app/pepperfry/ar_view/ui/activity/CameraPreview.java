/*
 * Shows a live camera preview on a SurfaceView and configures the camera as the surface's
 * lifecycle callbacks fire. The constructor registers this view as its holder's callback and keeps
 * the Camera it is given. surfaceCreated attaches the camera to the holder and starts the preview.
 * surfaceChanged stops it, picks a picture size near the surface size and a preview size near that
 * picture size, turns on auto flash when listed, reattaches and restarts. surfaceDestroyed
 * unregisters the callback and drops both references, so later callbacks find a null camera.
 */
package com.app.pepperfry.ar_view.ui.activity;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private SurfaceHolder holder;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        holder = getHolder();
        holder.setSizeFromLayout();
        holder.addCallback(this);
        this.camera = camera;
        holder.setType(3);
        holder.setSizeFromLayout();

    }

    // Prefers a size with the same aspect ratio and the closest height, else just the closest height.
    private static Camera.Size chooseBestSize(List<Camera.Size> sizes, int width, int height) {
        // Example: target 1920x1080 (ratio 1.78) with options 1280x720, 1920x1080 and 1440x1080.
        // 1280x720 matches the ratio with a height gap of 360 and becomes best. 1920x1080 matches
        // with a gap of 0 and replaces it. 1440x1080 (ratio 1.33) is skipped, so 1920x1080 is
        // returned.
        Camera.Size candidate;
        double targetRatio = ((double) width) / ((double) height);
        Camera.Size best = null;
        // A null list returns null. An empty list also ends with null, since neither loop assigns
        // best.
        if (sizes == null) {
            return null;
        }
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size option : sizes) {
            double ratio = ((double) option.width) / ((double) option.height);
            int targetHeight = height;
            if (Math.abs(ratio - targetRatio) > 0.05d || Math.abs(option.height - targetHeight) >= minDiff) {
                candidate = best;
            } else {
                minDiff = Math.abs(option.height - targetHeight);
                candidate = option;
            }
            best = candidate;
        }
        // Runs only when no option came within 0.05 of the target ratio; it then takes the nearest
        // height whatever its ratio.
        if (best == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size option : sizes) {
                if (Math.abs(option.height - height) < minDiff) {
                    minDiff = (double) Math.abs(option.height - height);
                    best = option;
                }
            }
        }
        // Empties the caller's list as a side effect, so a list from getSupportedPictureSizes or
        // getSupportedPreviewSizes cannot be read again afterwards.
        sizes.clear();
        return best;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (surfaceHolder.getSurface() != null) {
            try {
                this.camera.stopPreview();
                Camera.Parameters parameters = this.camera.getParameters();
                // The preview size is chosen against the picked picture size, not the surface, so
                // the preview keeps the picture's aspect ratio where the camera offers one.
                Camera.Size bestSize = chooseBestSize(parameters.getSupportedPictureSizes(), width, height);
                Camera.Size bestSize2 = chooseBestSize(parameters.getSupportedPreviewSizes(), bestSize.width, bestSize.height);

                parameters.setPreviewSize(bestSize2.width, bestSize2.height);

                new StringBuilder("pic size width").append(bestSize.width).append(" height ").append(bestSize.height);

                parameters.setPictureSize(bestSize.width, bestSize.height);

                List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                // getSupportedFlashModes may return null, and then the flash mode is left as it
                // was.
                if (supportedFlashModes != null) {
                    for (int index = 0; index < supportedFlashModes.size(); index++) {
                        if (supportedFlashModes.get(index).equals("auto")) {
                            new StringBuilder("flash mode  ::").append(supportedFlashModes.get(index));
                            parameters.setFlashMode("auto");
                        }
                    }
                    supportedFlashModes.clear();
                }
                requestLayout();
                this.camera.setPreviewDisplay(surfaceHolder);
                new StringBuilder("setting width").append(parameters.getPreviewSize().width).append("display w::").append(width).append("setting height").append(parameters.getPreviewSize().height).append("display height").append(height);
                this.camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.camera.startPreview();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // surfaceDestroyed sets camera to null, so this check keeps a late callback from
            // dereferencing it.
            if (surfaceHolder != null && this.camera != null) {
                this.camera.setPreviewDisplay(surfaceHolder);
                this.camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getCause();
            e.getLocalizedMessage();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        // Only the references are dropped here; the Camera object itself is not stopped or
        // released in this method.
        this.camera = null;
        this.holder = null;
    }
}
