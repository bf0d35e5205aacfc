/*
 * Generic in U, the user record type; Lombok generates the accessors.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import java.util.List;

import lombok.Data;

/**
 * 登录结果：凭证与用户；自然人登录时附带其法人及代理法人列表
 */
@Data
public class LoginUser<U> {
    private Token token;
    private U user;
    private List<MyCorp> myCorps;
    private List<MyCorp> myProxyCorps;
}
