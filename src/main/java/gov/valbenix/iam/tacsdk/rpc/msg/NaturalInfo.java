package gov.valbenix.iam.tacsdk.rpc.msg;

import lombok.Data;

/**
 * 自然人扩展信息
 */
@Data
public class NaturalInfo {
    private String userId;
}
