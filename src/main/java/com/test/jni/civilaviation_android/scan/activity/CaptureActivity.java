/*
 * Opens the camera once the preview surface exists and feeds each preview frame to a ZXing QR
 * reader. The first successful decode returns its text as the result and closes the activity. The
 * surface callbacks own the camera: surfaceCreated opens it and surfaceDestroyed releases it, so
 * the camera lives only as long as the surface.
 */
package com.test.jni.civilaviation_android.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Camera QR scanner: shows the camera preview, decodes its frames with ZXing and returns the
 * first text found as the extra "qr_scan_result".
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // If the camera cannot be opened or started, the activity ends without calling
            // setResult, so the caller gets RESULT_CANCELED.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Removing the preview callback before release stops frames from reaching
            // onPreviewFrame for a released camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            // Decodes the whole frame, because the crop starts at 0,0 and spans the full preview
            // size; only the luminance plane is read, for example the first 307200 bytes of a
            // 640x480 frame.
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            setResult(RESULT_OK, new Intent().putExtra("qr_scan_result", text));
            finish();
        } catch (ReaderException e) {
            // no code in this frame: wait for the next one
        }
    }
}
