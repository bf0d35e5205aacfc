/*
 * Reads an identity card over NFC and returns its ID data to the caller. Callers start the screen
 * through newIntent with a random-data byte array. While the screen is resumed it listens for tags
 * through foreground dispatch and, on API 19 and above, reader mode as well. Tags from either path
 * go to onNfcTag, which calls idimpl.ID_YanZheng and shows the status on screen. On a success
 * status the screen finishes with RESULT_OK and the ID data Base64-encoded under dn_base64, which
 * getDnFromIntent reads back; devices failing Utils.hasNfcFeature get result code 1 at once.
 */
package gov.valbenix.iam.third.tac_module_senstime.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import com.jalnovia.tac_module_base_ui.base.BaseActivity;
import com.jalnovia.tac_module_base_ui.widget.TitlebarView;
import com.example.sdtverify.sdtVerify;
import com.fri.nfcidcard.NfcIdentify;
import com.nfc.entity.ResultModel;
import com.nfc.impl.IDImpl;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.utils.Utils;
import gov.valbenix.iam.third.tac_module_senstime.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IDCardNFCReaderActivity extends BaseActivity implements TitlebarView.OnTitlebarBackClickListener {

    /**
     * Value 1 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell this
     * case apart.
     */
    private static final int RESULT_FAIL_NO_NFC = 1; // 手机无NFC功能或未打开NFC开关

    private static final String ARG_RANDOM_DATA = "random_data";
    private static final String TAG = "NFCReader";

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private TitlebarView titlebarView;
    private TextView status;
    private static final String RESULT_DNBASE64 = "dn_base64";
    private NfcAdapter.ReaderCallback readerCallback;
    private byte[] randomData;

    /**
     * These are matched against ResultModel.getStatus(): setResultStatus gives each its own label,
     * and onNfcTag finishes only on 0 or 2.
     */
    private static final int ID_AUTH_SUCC = 0 ;   //认证成功
    private static final int ID_AUTH_FAIL = 1 ;   //认证失败
    private static final int ID_AUTH_SUCC_NO_COPY = 2 ;     //认证成功，无居民身份证网上副本信息
    private static final int ID_AUTH_FAIL_VERIFY_SIGNATURE  = 3;    //验签失败


    /**
     * The array travels as an intent extra and onCreate reads it back into randomData.
     */
    public static Intent newIntent(Context context, byte[] randomData) {
        Intent intent = new Intent(context, IDCardNFCReaderActivity.class);
        intent.putExtra(ARG_RANDOM_DATA, randomData);
        return intent;
    }

    /**
     * Only the success path in onNfcTag puts this extra, so other results carry no DN string.
     */
    public static String getDnFromIntent(Intent intent) {
        return intent.getStringExtra(RESULT_DNBASE64);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return skips the layout and adapter setup, so nfcAdapter stays null, and the
        // enable and disable methods check for that.
        if (!Utils.hasNfcFeature(this)) {
            setResult(RESULT_FAIL_NO_NFC);
            finish();
            return;
        }
        setContentView(R.layout.tacsdk_activity_idcard_nfc_reader);
        status = findViewById(R.id.tacsdk_idcard_nfc_status);
        titlebarView = findViewById(R.id.tacsdk_titlebar);
        titlebarView.registerOnTitleBackClickListener(this);

        sdtVerify.setEnvPath(getPackageName());

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        randomData = getIntent().getByteArrayExtra(ARG_RANDOM_DATA);
        //兼容小于SDK19的方式
        Intent intent = new Intent(this, getClass());
        // SINGLE_TOP makes tags from foreground dispatch come back through onNewIntent on this
        // instance instead of starting a new copy of the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enabling here and disabling in onPause keeps NFC listening tied to the time the activity
        // is in the foreground.
        enableNfcReaderMode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        disableNfcReaderMode();
    }

    private void enableNfcReaderMode() {
        if (nfcAdapter != null) {
            //开启前台分发系统
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, NfcIdentify.FILTERS, NfcIdentify.TECHLISTS);
            // From API 19 reader mode is enabled as well, and its tags reach getReaderCallback
            // instead of onNewIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // NfcA | NfcB | NfcF | NfcV | 跳过NDEF检查 | 无系统提示音
                nfcAdapter.enableReaderMode(this, getReaderCallback(), NfcAdapter.FLAG_READER_NFC_A
                        | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V
                        | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS, null);
            }
        }
    }

    private NfcAdapter.ReaderCallback getReaderCallback() {
        // The callback is built once and cached, so each onResume passes the same instance.
        if (readerCallback == null) {
            readerCallback = new NfcAdapter.ReaderCallback() {
                @Override
                public void onTagDiscovered(final Tag tag) {
                    Log.i(TAG, "onTagDiscovered " + tag);
                    // The reader callback runs off the main thread, and onNfcTag is called on the
                    // UI thread, as from onNewIntent; it reads the card on an io thread and handles
                    // the result back on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Catching Throwable here means an error while starting the read is
                            // only printed and does not crash the app.
                            try {
                                onNfcTag(tag);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            };
        }
        return readerCallback;
    }

    private void disableNfcReaderMode() {
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                nfcAdapter.disableReaderMode(this);
            }
        }
    }

    private void setResultStatus(ResultModel resultModel) {
        // A status outside the four known codes matches no case, so the status text is set to an
        // empty string.
        String str = "";
        switch (resultModel.getStatus()) {
            case ID_AUTH_SUCC_NO_COPY://成功但无副本
                str = "成功但无居民身份证网上副本信息";
                break;
            case ID_AUTH_SUCC://成功
                str = "成功";
                break;

            case ID_AUTH_FAIL://失败
                str = "失败";
                break;

            case ID_AUTH_FAIL_VERIFY_SIGNATURE://验签失败
                str = "验签失败";
                break;

        }
        status.setText(str);
    }

    private void onNfcTag(Tag tag) {
        IDImpl idimpl = new IDImpl();

        // randomData comes from the launching intent and must be non-null. Its length is passed as
        // a short. The card is read and verified on an io thread, the result handled on the main
        // thread; a failure is only logged, so the card can be tapped again.
        Observable.fromCallable(() -> idimpl.ID_YanZheng(tag, (short)randomData.length, randomData, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultModel -> {
                    setResultStatus(resultModel);
                    if(TacSdk.isDebug()) {
                        Log.i(TAG, "DN数据:" + resultModel.getWZName()+"\n"+"返回结果:" + resultModel.getStatus()+"\n"+"副本路经:"+resultModel.getWZPath()
                                +"\n"+"ID验证数据："+ resultModel.getIDData()+"\n");
                    }

                    // With status 1 or 3 the activity stays open and shows the failure text, so
                    // the user can tap the card again.
                    if(resultModel.getStatus() == ID_AUTH_SUCC
                            || resultModel.getStatus() == ID_AUTH_SUCC_NO_COPY) {
                        Intent intent = new Intent();
                        // NO_WRAP gives one line with no line breaks; for example 6 bytes of ID
                        // data encode to 8 characters.
                        intent.putExtra(RESULT_DNBASE64, Base64.encodeToString(resultModel.getIDData(), Base64.NO_WRAP) );
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, Throwable::printStackTrace);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents without EXTRA_TAG are ignored; a tag here comes from foreground dispatch
        // through the pending intent set up in onCreate.
        Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tagFromIntent != null) {
            Log.i(TAG, "onNewIntent:" + tagFromIntent);
            try {
                onNfcTag(tagFromIntent);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onTitlebarBackClick() {
        // No result is set on this path, so the caller gets RESULT_CANCELED unless a result was
        // set earlier.
        onBackPressed();
    }
}
