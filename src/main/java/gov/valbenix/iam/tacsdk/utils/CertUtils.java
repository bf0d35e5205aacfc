/*
 * Reads a line-based key=value credential text into static fields shared by the whole process. The
 * text comes either from a named asset file or from a Base64 text picked through AirCertType. Both
 * loaders parse it the same way and end by requiring accessId, accessKey and accessSecret,
 * throwing NullPointerException if any is missing. The fields are never reset before a load, so a
 * key absent from a later text keeps the value from an earlier load. toByteArray supplies the
 * in-memory copy that the asset loader parses.
 */
package gov.valbenix.iam.tacsdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CertUtils {
    private static final String TAG = "CertUtils";

    public static final String CERT_NAME = "tacs (3).cer";
    public static final String default_c = "bGljZW5zZV9zbj1hN2FmZTk5MTg3MTJlNmE1NDQ0Y2EwOTBiMzczZTRkNjI2YTU5YzhlOTA3Yzc1\n" +
            "    NTI2OGI3YzUyMTNkYTg2Nzg3DQppc3N1ZXJfc25vPeWbveWutuaUv+WKoee7n+S4gOiupOivgQ0K\n" +
            "    aXNzdWVyX2RhdGU9MjAyMS0wNC0yMQ0Kc2luZ25hdHVyZT0zMzUwNTI0NjA1YWU5YjM4YzM0YmJl\n" +
            "    YTBjYzVmOTRiMzM3ODRlNTZjOTM2NmMwMzI4M2Y1NzhkZDBjODcyOTRhDQpsaWNlbnNlX2V4cGly\n" +
            "    ZT0yMDIyLTA0LTIwDQphY2Nlc3NfaWQ9MTYxOTBmNDVjNmRkNDExODljMjE0ZGM5ZDU0ZWQ4ZDQy\n" +
            "    OGRkZGEzMWNjMTczNzdiMTFmYWQxZTdlNWViMzgzMg0KYWNjZXNzX2tleT03ODJmMWJhNjNmOGQ5\n" +
            "    ZjhjZDlmYjRiYWM3YzUwODgwZDkwMDM1N2NkOWRjZGQ1YjdjOTkyMWE2NjA5NzhlMjRiDQphY2Nl\n" +
            "    c3Nfc2VjcmV0PTkwMDE0NGMzZjI4ZWZhMjcNCg==";

    /**
     * Set by loadCerFile or loadCerFileCaa, and null until a text with a non-blank access_id value
     * has been read.
     */
    public static String accessId;
    public static String accessKey;
    public static String accessSecret;
    public static String licenseSn;
    public static String issuerSno;
    public static String issuerDate;
    public static String sign;
    public static String licenseExpire;
    /**
     * A null or empty certName is rejected before any asset access. A missing asset surfaces as
     * NullPointerException rather than IOException, so callers that catch only IOException will
     * not see it.
     */
    public static void loadCerFile(Context context, String certName){
        //设置证书
        if (TextUtils.isEmpty(certName)) {
            throw new NullPointerException("证书名为空，请检查");
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(certName);
            // 先完整读入内存，再从内存中解析
            byte[] cerBytes = CertUtils.toByteArray(inputStream);
            inputStream = new ByteArrayInputStream(cerBytes);
        } catch (IOException e) {
            // Any IOException from opening or reading the asset is replaced by a
            // NullPointerException with a message, and its cause is dropped.
            throw new NullPointerException("证书不存在，请检查");
        }
        // Bytes are decoded with the platform default charset, so any non-ASCII values depend on
        // it.
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String line = null;
        try {
            while ((line = bufferedReader.readLine()) != null) {//读取文件
                // The line is split at its first '=', so a value may itself contain '='. For
                // example, "a=b=c" gives key "a" and value "b=c", and lines with no '=' are
                // skipped.
                int index = line.indexOf("=");
                if (index == -1){
                    continue;
                }
                // Keys are compared exactly, untrimmed and case-sensitive, so " access_id" does
                // not match. Unknown keys are ignored, and a repeated key keeps its last non-blank
                // value.
                String key = line.substring(0, index);
                String value = line.substring(index + 1);
                // A value is stored only when it is not blank after trimming. For example,
                // "access_id=   " leaves accessId unchanged, possibly holding a value from a
                // previous load.
                if ("access_id".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    accessId = value.trim();
                    continue;
                }
                if ("access_key".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    accessKey = value.trim();
                    continue;
                }
                if ("access_secret".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    accessSecret = value.trim();
                    continue;
                }
                if ("license_sn".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    licenseSn = value.trim();
                    continue;
                }
                if ("issuer_sno".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    issuerSno = value.trim();
                    continue;
                }
                if ("issuer_date".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    issuerDate = value.trim();
                    continue;
                }
                if ("license_expire".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    licenseExpire = value.trim();
                    continue;
                }
                if ("sign".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    sign = value.trim();
                }
            }

        } catch (IOException e) {
            // A failure partway through reading is only printed. Fields parsed so far are kept,
            // and the check below still decides whether to throw.
            e.printStackTrace();
        }

        // Only these three fields are required; licenseSn, issuerSno, issuerDate, licenseExpire
        // and sign may stay null without error.
        if (TextUtils.isEmpty(accessId) || TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(accessSecret)){
            throw new NullPointerException("证书读取异常，请检查");
        }
    }

    /**
     * Parses the same format as loadCerFile, but from a built-in Base64 text chosen by airCerType
     * through AirCertType, and ends with the same required-field check.
     */
    public static void loadCerFileCaa(Context context, int airCerType){
        //设置证书
        InputStream inputStream = null;
        String cer = AirCertType.getAirCert(airCerType).cert;
        // The decoded bytes are read line by line through the same default-charset reader as the
        // asset path.
        inputStream = new ByteArrayInputStream(Base64.decode(cer, Base64.DEFAULT));

        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String line = null;
        try {
            while ((line = bufferedReader.readLine()) != null) {//读取文件
                int index = line.indexOf("=");
                if (index == -1){
                    continue;
                }
                String key = line.substring(0, index);
                String value = line.substring(index + 1);
                if ("access_id".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    accessId = value.trim();
                    continue;
                }
                if ("access_key".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    accessKey = value.trim();
                    continue;
                }
                if ("access_secret".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    accessSecret = value.trim();
                    continue;
                }
                if ("license_sn".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    licenseSn = value.trim();
                    continue;
                }
                if ("issuer_sno".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    issuerSno = value.trim();
                    continue;
                }
                if ("issuer_date".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    issuerDate = value.trim();
                    continue;
                }
                if ("license_expire".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    licenseExpire = value.trim();
                    continue;
                }
                if ("sign".equals(key)
                        && !TextUtils.isEmpty(value)
                        && value.trim().length() != 0) {
                    sign = value.trim();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(accessId) || TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(accessSecret)){
            throw new NullPointerException("证书读取异常，请检查");
        }
    }

    /**
     * Copies the stream into a byte array in 4096-byte chunks until read returns -1. An empty
     * stream gives an empty array, and the method does not close the stream.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024*4];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }
}
