/*
 * Lombok @Data login credential that SpUtil saves and reloads as Gson JSON under one key.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import lombok.Data;

/**
 * 登录凭证
 */
@Data
public class Token {
    private String tokenSNO;
    private String refreshToken;
    /**
     * 登录子系统类型
     */
    private String subjectType;
    /**
     * 登录方式，见 LoginMode
     */
    private String accountType;
    /**
     * 失效时间（毫秒）
     */
    private long toTime;
}
