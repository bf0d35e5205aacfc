/*
 * Ties each login mode to its string code; fromCode searches values() and returns null for a null
 * or unknown code.
 */
package gov.valbenix.iam.tacsdk.api;

/**
 * 登录方式；code 为登录凭证的 accountType
 */
public enum LoginMode {
    PASSWORD("1"),
    FACE("2");

    private final String code;

    LoginMode(String code) {
        this.code = code;
    }

    public static LoginMode fromCode(String code) {
        for (LoginMode mode : values()) {
            if (mode.code.equals(code)) {
                return mode;
            }
        }
        return null;
    }
}
