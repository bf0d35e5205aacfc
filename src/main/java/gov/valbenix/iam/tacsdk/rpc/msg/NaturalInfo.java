/*
 * Serializable Lombok @Data bean carrying only a user id string.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import java.io.Serializable;

import lombok.Data;

/**
 * 自然人扩展信息
 */
@Data
public class NaturalInfo implements Serializable {
    private String userId;
}
