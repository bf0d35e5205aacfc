/*
 * Has the same shape as CtId but is kept as a separate Serializable type.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import java.io.Serializable;

import lombok.Data;

/**
 * 网证中的其他证件信息
 */
@Data
public class CtOther implements Serializable {
    private String name;
    private String certNo;
}
