/*
 * Serializable Lombok bean for a NaturalAccount, holding plain and Sec variants of identity fields
 * plus real-name and certificate data. Equality and hash code use only cert, so two accounts stop
 * comparing equal once NaturalUser.decrypte rewrites cert in just one of them. getAutonym and
 * getAuthLevel derive a classification and its label from realLevel without storing either.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = "cert")
public class NaturalAccount implements Serializable {
    /**
     * 用户账号ID
     */
    private String loginNo;
    /**
     * The Key and Sec companions are carried as received; nothing in this class reads them.
     */
    private String loginNoKey;
    private String loginNoSec;
    /**
     * 绑定手机号
     */
    private String mobile;
    private String mobileKey;
    private String mobileSec;
    /**
     * 实名认证类型
     */
    private String type;
    /**
     * 实名认证等级
     */
    private String realLevel;
    /**
     * 实名认证时间
     */
    private String realDate;
    /**
     * 用户状态
     */
    private String status;
    /**
     * 账户注册时间
     */
    private String registrationDate;
    private boolean hoofoo;
    private boolean hoofooProtect;



    /**
     * 鉴权证件类型
     */
    private String certType;
    /**
     * 证件类型名称
     */
    private String certName;
    /**
     * 姓名
     */
    private String name;
    /**
     * 姓名密文
     */
    private String nameSec;
    /**
     * 证件号码
     */
    private String cert;
    private String certKey;
    /**
     * 证件号码密文
     */
    private String certSec;
    /**
     * 证件有效期起始时间
     */
    private String certFromDate;
    /**
     * 证件有效期起始时间密文
     */
    private String certFromDateSec;
    /**
     * 证件有效期结束时间
     */
    private String certToDate;
    /**
     * 证件有效期结束时间密文
     */
    private String certToDateSec;
    /**
     * 判断当前用户是否实名
     */
    private boolean realName;
    /**
     * 用户唯一id号
     */
    private String userId;
    /**
     * 民族
     */
    private String nation;
    /**
     * 性别
     */
    private String gender;

    /**
     * Recomputes on every call through AutonymClass.fromLevel, so the result follows any later
     * setRealLevel.
     */
    public AutonymClass getAutonym() {
        return AutonymClass.fromLevel(this.realLevel);
    }

    /**
     * Chains getAutonym with getLabel, giving the label of the class derived from realLevel.
     */
    public String getAuthLevel(){
        return getAutonym().getLabel();
    }
}
