/*
 * Scans codes from the camera preview. Once the preview surface exists, the camera opens and asks
 * for a single frame. Each frame's luminance plane is turned upright and handed to zxing, and a
 * miss asks for the next frame. A hit vibrates, returns the text and finishes. When the surface
 * goes away, the camera is released, and the camera field is the state shared by these callbacks.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.scaner.OnRxScanerListener;
import com.zenvito.agent.merchant.utils.RxVibrateTool;
import com.zenvito.agent.ui.util.RxToast;

import java.io.IOException;

/**
 * 扫一扫：decodes the camera preview with zxing and returns the text to the caller as extra
 * "result" with RESULT_OK.
 */
@Layout(layoutId = R.layout.activity_scaner_code)
public class ActivityScanerCode extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. If open succeeds but
     * setPreviewDisplay throws, it still holds the opened camera, so surfaceDestroyed releases it.
     */
    private Camera camera;
    /**
     * One reader is reused for every frame, and it is called without hints.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    private final OnRxScanerListener scanerListener = new OnRxScanerListener() {
        @Override
        public void onSuccess(String type, Result result) {
            RxVibrateTool.vibrateOnce(ActivityScanerCode.this, 200);
            Intent intent = new Intent();
            // Only the decoded text goes back; the format passed in as type is not put in the
            // intent.
            intent.putExtra("result", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFail(String type, String message) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
            RxToast.error(message);
            finish();
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The camera opens once the preview surface exists.
        SurfaceView scanerSurface = findViewById(R.id.scaner_surface);
        scanerSurface.getHolder().addCallback(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null when there is no back-facing camera; the
            // NullPointerException from the next call is a RuntimeException and lands in the same
            // catch.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        } catch (RuntimeException | IOException e) {
            scanerListener.onFail("camera", "无法打开相机");
            // Skips the rest of the setup, so no preview or frame callback starts after a failure.
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Continuous focus is set only when listed as supported, since setParameters rejects an
        // unsupported mode with an exception.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // Portrait screen: the sensor's frames are turned a quarter for display and decoding.
        camera.setDisplayOrientation(90);
        // The one-shot callback is armed before the preview starts. It delivers only the next
        // frame, and onPreviewFrame re-arms it after a miss, so frames are decoded one at a time
        // and never queue up.
        camera.setOneShotPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Clears the pending request first, so no new frame is asked of a camera about to be
            // stopped.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulled so a later destroy does not release the same camera twice.
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // With the default NV21 preview format, the first width*height bytes of data are the Y
        // plane, the only part used here.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        // The luminance plane turned clockwise, as the user sees it.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel (x, y) moves to row x, column height-1-y of a height-wide image. With
                // width 4 and height 2, (0,0) goes to index 1 and (0,1) goes to index 0, so the
                // left column becomes the top row read right to left, a clockwise turn.
                rotated[x * height + height - y - 1] = data[y * width + x];
            }
        }
        // Width and height swap after the turn. The crop starts at 0,0 and spans the whole image,
        // and false means no horizontal flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // The format's enum name, such as QR_CODE, is passed as type.
            scanerListener.onSuccess(result.getBarcodeFormat().toString(), result);
        } catch (NotFoundException e) {
            // No code in this frame: try the next one.
            camera.setOneShotPreviewCallback(this);
        }
    }
}
