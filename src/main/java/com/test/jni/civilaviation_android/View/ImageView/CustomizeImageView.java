/*
 * Downloads an image over HTTP on a new background thread for each loadImage call, decodes it into
 * a bitmap, and hands it back to the view's UI thread to display. Every instance shares one HTTP
 * client.
 */
package com.test.jni.civilaviation_android.View.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An ImageView that shows a picture fetched from a URL.
 */
public class CustomizeImageView extends AppCompatImageView {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public CustomizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).get().build()).execute()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    // post queues the update on the UI thread, which is the only thread allowed to
                    // change the view; if decodeStream could not read an image, bitmap is null and
                    // the picture is cleared.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // Any failure, in the network or in decoding, is only logged and leaves the
                    // current picture as it is.
                    Log.d("CustomizeImageView", "loadImage " + url + ": " + e);
                }
            }
        }).start();
    }
}
