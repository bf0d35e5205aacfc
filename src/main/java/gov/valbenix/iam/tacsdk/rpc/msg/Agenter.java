/*
 * Plain data holder; Lombok's @Data generates accessors, equals and hashCode.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import lombok.Data;

/**
 * 经办人
 */
@Data
public class Agenter {
    private String loginNo;
    private String name;
    private String cert;
    private String mobile;
}
