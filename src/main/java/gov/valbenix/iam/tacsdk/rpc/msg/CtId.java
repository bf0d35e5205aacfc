/*
 * Serializable, so it can be put in a Bundle or Intent.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import java.io.Serializable;

import lombok.Data;

/**
 * 网证中的身份证信息
 */
@Data
public class CtId implements Serializable {
    private String name;
    private String certNo;
}
