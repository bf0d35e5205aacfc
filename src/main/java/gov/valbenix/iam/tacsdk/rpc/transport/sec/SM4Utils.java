package gov.valbenix.iam.tacsdk.rpc.transport.sec;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * SM4 in ECB mode with PKCS7 padding. The 16-byte key is the first 16 bytes of the SM3 digest of
 * the key string's UTF-8 bytes; the cipher text is lower-case hex of the encrypted UTF-8 bytes.
 */
public class SM4Utils {

    public String encryptData_ECB(String plainText, String secretKey) {
        try {
            return Hex.toHexString(run(true, plainText.getBytes(StandardCharsets.UTF_8), secretKey));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String decryptData_ECB(String cipherText, String secretKey) {
        try {
            return new String(run(false, Hex.decode(cipherText.trim()), secretKey), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] run(boolean encrypt, byte[] in, String secretKey) throws Exception {
        byte[] key = Arrays.copyOf(EncryUtil.sm3(secretKey.getBytes(StandardCharsets.UTF_8)), 16);
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        cipher.init(encrypt, new KeyParameter(key));
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int len = cipher.processBytes(in, 0, in.length, out, 0);
        len += cipher.doFinal(out, len);
        return Arrays.copyOf(out, len);
    }
}
