package gov.valbenix.iam.third.tac_module_senstime.liveness.silent;

/**
 * The face image of the last capture of SilentLivenessActivity; null while a capture runs and
 * after one that ended without an image.
 */
public class SilentLivenessImageHolder {
    private static byte[] imageData;

    public static byte[] getImageData() {
        return imageData;
    }

    static void setImageData(byte[] data) {
        imageData = data;
    }
}
