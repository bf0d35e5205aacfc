/*
 * Checks IDCardNFCReaderActivity, started with the intent that the routed ISenstimeService builds.
 * When NFC is present, a discovered NFC-B tag makes the activity finish with RESULT_OK and a
 * Base64 value that getDnFromIntent reads. When NFC is absent, the activity finishes as soon as it
 * is set up, with result code 1. setUp initialises TacSdk with app code 0 before it asks the
 * service for the intent, which carries the bytes 9, 8, 7.
 */
package gov.valbenix.iam.third.tac_module_senstime.ui;

import static gov.valbenix.iam.tacsdk.StandinBase.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.util.Base64;

import com.alibaba.android.arouter.launcher.ARouter;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The NFC ID-card reader, started with the routed service's intent; the tag comes from the shadow
 * NFC adapter and the card library is the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IDCardNFCReaderActivityTest {
    Application app;
    Intent intent;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TacSdk.initCaa(app, "http://127.0.0.1:9/", 0);
        // These three bytes come back at the end of the expected result in cardTagGivesDnBase64.
        intent = ARouter.getInstance().navigation(ISenstimeService.class)
                .getIDCardNFCReaderActivityIntent(app, new byte[]{9, 8, 7});
    }

    @Test
    public void cardTagGivesDnBase64() {
        // With NFC switched on here, unlike in noNfcReturnsAtOnce, the activity stays open and
        // waits for a tag.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        IDCardNFCReaderActivity reader = Robolectric.buildActivity(IDCardNFCReaderActivity.class, intent).setup().get();
        // createMockTag is a hidden platform method, so it is called by reflection; the tag id is
        // the two bytes 1, 2.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{1, 2}),
                ClassParameter.from(int[].class, new int[]{2}), // TagTechnology.NFC_B
                ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}),
                ClassParameter.from(long.class, 0L));
        shadowOf(NfcAdapter.getDefaultAdapter(reader)).dispatchTagDiscovered(tag);
        assertFalse(reader.isFinishing()); // the card is read off the main thread
        await(reader::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        // The expected value joins the tag id 1, 2 with the intent's 9, 8, 7 into five bytes and
        // encodes them with NO_WRAP, so no newline is appended.
        assertEquals(Base64.encodeToString(new byte[]{1, 2, 9, 8, 7}, Base64.NO_WRAP),
                IDCardNFCReaderActivity.getDnFromIntent(shadowOf(reader).getResultIntent()));
    }

    @Test
    public void noNfcReturnsAtOnce() {
        IDCardNFCReaderActivity reader = Robolectric.buildActivity(IDCardNFCReaderActivity.class, intent).setup().get();
        // Without NFC the activity finishes during setup, with result code 1, which equals
        // Activity.RESULT_FIRST_USER, and not RESULT_OK.
        assertTrue(reader.isFinishing());
        assertEquals(1, shadowOf(reader).getResultCode());
    }
}
