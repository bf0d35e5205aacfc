package gov.valbenix.iam.tacsdk.utils;

public class DateUtils {

    /**
     * "yyyyMMdd" as shown to the user, "yyyy-MM-dd"; anything else is returned unchanged.
     */
    public static CharSequence parseTacSdkTime(String yyyymmdd) {
        if (yyyymmdd == null || yyyymmdd.length() != 8) {
            return yyyymmdd;
        }
        return yyyymmdd.substring(0, 4) + "-" + yyyymmdd.substring(4, 6) + "-" + yyyymmdd.substring(6);
    }
}
