package gov.valbenix.iam.tacsdk.rpc.transport.sec;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryUtil {

    /**
     * Digest of the UTF-8 bytes of input as lower-case hex. "SM3" uses BouncyCastle's SM3; any
     * other name is looked up with MessageDigest.
     */
    public static String encry(String input, String alg) {
        byte[] in = input.getBytes(StandardCharsets.UTF_8);
        if ("SM3".equalsIgnoreCase(alg)) {
            return Hex.toHexString(sm3(in));
        }
        try {
            return Hex.toHexString(MessageDigest.getInstance(alg).digest(in));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static byte[] sm3(byte[] in) {
        SM3Digest digest = new SM3Digest();
        digest.update(in, 0, in.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
