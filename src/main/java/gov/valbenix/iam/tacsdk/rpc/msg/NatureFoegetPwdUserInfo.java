/*
 * Lombok @Data bean holding the mobilePhone and desensitizationMobilePhone strings.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import lombok.Data;

/**
 * 找回密码时按证件查到的用户
 */
@Data
public class NatureFoegetPwdUserInfo {
    private String mobilePhone;
    private String desensitizationMobilePhone;
}
