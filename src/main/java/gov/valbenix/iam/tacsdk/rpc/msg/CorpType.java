/*
 * Code and name of one corporation type; Lombok supplies accessors and both constructors.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 法人类型
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CorpType {
    private String code;
    private String name;
}
