/*
 * Runs a QR scan flow with no layout of its own. It asks for camera permission and then storage
 * permission, starts the capture screen, and routes the decoded text. JSON with terminal pc starts
 * face capture, and those callbacks end in setFaceCheck, which reports the result to the portal
 * and closes the activity. JSON with a qrcode opens the card detail screen, other text containing
 * http opens a web page, and anything else shows an error and finishes. The beep and vibrate
 * helpers act only when their flags are set.
 */
package com.test.jni.civilaviation_android.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.test.jni.civilaviation_android.CardDetailActivity;
import com.test.jni.civilaviation_android.MainActivity;
import com.test.jni.civilaviation_android.R;
import com.test.jni.civilaviation_android.WebpageActivity;
import com.test.jni.civilaviation_android.scan.activity.CaptureActivity;
import com.test.jni.civilaviation_android.scan.bean.DataPc;

import gov.valbenix.iam.tacsdk.TacSdk;

import java.io.IOException;
import java.util.Vector;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ScanActivity extends Activity {
    private String TAG = ScanActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scanning starts right away, so every new creation of this activity begins with the
        // permission checks.
        startQrCode();
    }
    private void startQrCode() {
        // 申请相机权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Returns after the request; onRequestPermissionsResult then re-enters startQrCode,
            // which passes the camera check and asks for storage next, so the two prompts appear
            // one after the other.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    11003);
            return;
        }
        // 申请文件读写权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    11004);
            return;
        }
        // 二维码扫码
        Intent intent = new Intent(this, CaptureActivity.class);
        // The request code 11002 must match the one checked in onActivityResult.
        startActivityForResult(intent, 11002);    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK or carries no extras, such as backing out of the capture
        // screen, finishes this activity, because it has nothing else to show.
        if (requestCode == 11002) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // 获取到扫码结果
                    String result = bundle.getString("qr_scan_result");
                    handleDecode(result);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11003) {
            // An empty grantResults array, which happens when the request is interrupted, counts
            // as a denial; a denial only shows a toast and does not finish the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrCode();
            } else {
                Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 11004) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrCode();
            } else {
                Toast.makeText(this, "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void handleDecode(String result) {

        // Null or empty text ends the flow with a scan-failed toast.
        if (TextUtils.isEmpty(result) && TextUtils.isEmpty(result)) {
            Toast.makeText(ScanActivity.this, "扫描失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Gson gson = new Gson();
            DataPc data = null;
            // Parse exceptions are swallowed and the same parse is tried again; if it keeps
            // throwing, data stays null and the text is handled below as a URL or an error.
            try {
                data = gson.fromJson(result, DataPc.class);
            } catch (Exception e) {
                try{
                    data = gson.fromJson(result, DataPc.class);
                }catch (Exception e1){

                }
                if (data == null){
                    try{
                        data = gson.fromJson(result, DataPc.class);
                    }catch (Exception e1){

                    }
                }
            }


            if (data != null) {
                // A null or empty terminal is mapped to an empty string, so only the exact value
                // pc takes this branch. It returns without finish(), because the face-check
                // callbacks end in setFaceCheck, which finishes the activity.
                if ("pc".equals(TextUtils.isEmpty(data.getTerminal()) ? "" : data.getTerminal())) {
                    TacSdk.getSilenceFaceImg(this, new FaceCheckCallback(this, data));
                    return;
                }
                // When terminal is not pc, any non-empty qrcode is handed to the detail screen as
                // the qrcode extra.
                if (!TextUtils.isEmpty(data.getQrcode())){
                    Intent intent = new Intent(this, CardDetailActivity.class);


                    intent.putExtra("qrcode", data.getQrcode());
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(ScanActivity.this, "未知二维码类型", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                // Text that did not parse into an object opens as a web page if it contains http
                // anywhere, for example a plain https link. Any other text is echoed in the error
                // toast.
                if (!TextUtils.isEmpty(result)&&result.contains("http")){
                    WebpageActivity.show(this,result,"证照详情");
                    finish();
                    return;
                }
                Toast.makeText(ScanActivity.this, "数据异常:" + result, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    final void setFaceCheck(String id, boolean passed, String t, String sign) {
        // Sends the outcome to the portal as GET query parameters taken from the scanned data, for
        // example .../cert/setfacecheck?id=A&result=true&t=T&sign=S. The call is asynchronous, and
        // both outcomes finish the activity.
        String url = MainActivity.portalUrl + "/cert/setfacecheck?id=" + id + "&result=" + passed + "&t=" + t + "&sign=" + sign;
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            //请求失败执行的方法
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "+++____onFailure: " + e.getLocalizedMessage());

                finish();
            }

            //请求成功执行的方法
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The response body can be read only once, so the string is kept and used for both
                // logging and parsing.
                String res = response.body().string();
                Log.d(TAG, "+++____onResponse: " + res);
                //访问成功，返回json数据
                JSONObject jsonObject;
                String msg = "识别失败";
                try {
                    jsonObject = new JSONObject(res);
                    // Worked case: for {"code":0}, opt returns an Integer whose toString is "0",
                    // so the message follows passed. For {"code":1,"msg":"x"} the toast shows x. A
                    // missing code or an unparsable body keeps the default failure text.
                    if (jsonObject.has("code")) {
                        String code = jsonObject.opt("code").toString();
                        if (code.equals("0")) {
                            msg = passed ? "识别成功" : "识别失败";
                        } else {
                            if (jsonObject.has("msg")) {
                                String temp = jsonObject.opt("msg").toString();
                                if (temp != null) {
                                    Log.d(TAG, "+++____onResponse: json error" + temp);
                                    msg = temp;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String finalText = msg;
                // OkHttp runs this callback on a background thread, so the toast is posted to the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ScanActivity.this, finalText, Toast.LENGTH_SHORT).show();
                    }
                });
                finish();
            }
        });
    }


    /**
     * The beep is prepared at this volume for both the left and right channels.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private MediaPlayer mediaPlayer;
    /**
     * playBeep and vibrate control the helpers below; both start false.
     */
    private boolean playBeep;
    private boolean vibrate;

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Makes the hardware volume keys adjust the music stream while this activity is shown.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.bnormal_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // A MediaPlayer lets the descriptor be closed as soon as setDataSource returns.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // If setup fails, the player is dropped to null, so playBeepSoundAndVibrate skips
                // the sound.
                mediaPlayer = null;
            }
        }
    }


    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for VIBRATE_DURATION, which is 200 ms.
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding lets the next start() replay the same prepared clip without calling
            // prepare again.
            mediaPlayer.seekTo(0);
        }
    };
}
