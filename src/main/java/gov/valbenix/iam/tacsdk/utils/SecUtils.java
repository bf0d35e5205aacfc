package gov.valbenix.iam.tacsdk.utils;

import android.text.TextUtils;

import gov.valbenix.iam.tacsdk.rpc.transport.sec.SM4Utils;

public class SecUtils {

    public static String decrypt_SM4(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        SM4Utils sm4 = new SM4Utils();
        String plainText = sm4.decryptData_ECB(json, CertUtils.accessSecret);
        return plainText;
    }
}
