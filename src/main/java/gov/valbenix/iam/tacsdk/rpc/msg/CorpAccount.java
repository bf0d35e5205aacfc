/*
 * Holds a corporation account and its legal representative. The name, type and creditNo fields
 * have no masked twin, while the other fields come in full and masked pairs.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import lombok.Data;

/**
 * 法人账户；*Sec 为脱敏显示值
 */
@Data
public class CorpAccount {
    private String loginNo;
    private String loginNoSec;
    private String name;
    /**
     * 法人类型编码
     */
    private String type;
    private String creditNo;
    private String legalName;
    private String legalNameSec;
    private String legalMobile;
    private String legalMobileSec;
    private String legalCertNo;
    private String legalCertNoSec;
}
