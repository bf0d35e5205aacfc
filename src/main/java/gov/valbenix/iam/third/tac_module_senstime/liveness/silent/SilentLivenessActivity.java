/*
 * onCreate clears any earlier image, presets RESULT_CANCELED and starts the liveness session. The
 * camera opens only once the SurfaceView's surface exists, and each preview frame is passed to
 * SilentLivenessApi.inputData. Teardown cancels the session and releases the camera.
 */
package gov.valbenix.iam.third.tac_module_senstime.liveness.silent;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;

/**
 * Silent liveness capture: shows the front camera's preview and hands its frames to the liveness
 * SDK. The face image the SDK picks goes into SilentLivenessImageHolder and the screen finishes
 * with RESULT_OK; back or a camera failure finish with RESULT_CANCELED and no image.
 */
public class SilentLivenessActivity extends Activity implements SurfaceHolder.Callback {
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first so that a caller never reads an image left by an earlier run when this run
        // is cancelled.
        SilentLivenessImageHolder.setImageData(null);
        setResult(RESULT_CANCELED);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        setContentView(preview);
        SilentLivenessApi.start(faceImage -> runOnUiThread(() -> {
            SilentLivenessImageHolder.setImageData(faceImage);
            setResult(RESULT_OK);
            finish();
        }));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Scans every camera and keeps the last front-facing one; with none, id stays 0, the
            // first camera.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    id = i;
                }
            }
            camera = Camera.open(id);
            // The preview size is read once and captured by the frame callback, so every frame is
            // reported with these dimensions.
            Camera.Size size = camera.getParameters().getPreviewSize();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback((data, c) -> SilentLivenessApi.inputData(data, size.width, size.height));
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // The result is still RESULT_CANCELED at this point.
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        SilentLivenessApi.cancel();
        // surfaceDestroyed is reused here to release the camera; its null check makes a second
        // call after the surface is gone do nothing.
        surfaceDestroyed(null);
        super.onDestroy();
    }
}
