/*
 * A code and display-name pair; Lombok generates accessors and both constructors, including an
 * empty one.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 证件类型（也用于国籍列表）
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CertType {
    private String codeId;
    private String codeName;
}
