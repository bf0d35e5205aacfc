/*
 * Decrypts SM4 ECB text with CertUtils.accessSecret as the key; null or empty input returns an
 * empty string.
 */
package gov.valbenix.iam.tacsdk.utils;

import android.text.TextUtils;

import gov.valbenix.iam.tacsdk.rpc.transport.sec.SM4Utils;

public class SecUtils {

    public static String decrypt_SM4(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        return new SM4Utils().decryptData_ECB(json, CertUtils.accessSecret);
    }
}
