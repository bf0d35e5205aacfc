/*
 * Checks that CertUtils fills its three static credential fields for every app code from 0 to 15,
 * and that loadCerFile ends in NullPointerException when given CERT_NAME or an empty name.
 * Robolectric's application serves as the Context for both tests.
 */
package gov.valbenix.iam.tacsdk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.text.TextUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CertUtilsTest {

    @Test
    public void builtInCredentialsOfEveryAppCodeParse() {
        Context context = RuntimeEnvironment.getApplication();
        for (int code = 0; code <= 15; code++) {
            // The fields are static and keep their values between loads, so they are cleared
            // first; otherwise a code that loaded nothing would still pass on the previous code's
            // values.
            CertUtils.accessId = CertUtils.accessKey = CertUtils.accessSecret = null;
            CertUtils.loadCerFileCaa(context, code);
            assertFalse(TextUtils.isEmpty(CertUtils.accessId));
            assertFalse(TextUtils.isEmpty(CertUtils.accessKey));
            assertFalse(TextUtils.isEmpty(CertUtils.accessSecret));
        }
    }

    @Test
    public void missingCertificateAssetIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        // Both the named certificate and an empty name must throw NullPointerException; a loader
        // that returned quietly instead would fail here.
        assertThrows(NullPointerException.class, () -> CertUtils.loadCerFile(context, CertUtils.CERT_NAME));
        assertThrows(NullPointerException.class, () -> CertUtils.loadCerFile(context, ""));
    }
}
