/*
 * Pairs a corporation type with the CertType entries listed under it.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import java.util.List;

import lombok.Data;

/**
 * 法人类型与其可用证件类型
 */
@Data
public class CorpTypeMap {
    private String corpType;
    private List<CertType> corpSub;
}
