/*
 * Each constant carries the string code that getType returns, and requests need that code rather
 * than the constant's name or ordinal.
 */
package gov.valbenix.iam.tacsdk.api;

/**
 * 短信验证码用途；type 为 sendMobileVerifyCode 的 type 字段
 */
public enum VerifyCodeType {
    NATURE_REGISTER("1"),
    FORGET_PASSWORD("2"),
    MODIFICATION_PHONE("3"),
    REGISTER_CP("4"),
    MODIFICATION_PHONE_CP("5");

    private final String type;

    VerifyCodeType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
