/*
 * Plain Lombok @Data bean; SpUtil stores lists of it as Gson JSON.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import lombok.Data;

/**
 * 自然人名下（或代理）的法人
 */
@Data
public class MyCorp {
    private String corpName;
    private String certificateSno;
    private String certificateKey;
    private String legalUserName;
}
