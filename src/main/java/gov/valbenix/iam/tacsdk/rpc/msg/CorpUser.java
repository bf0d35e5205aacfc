/*
 * Holds a CorpUser message made of an account, extended info and an agenter, and decrypts the
 * sensitive account and agenter strings in place through SM4Utils. Lombok's equality and hash code
 * consider only the account field.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import android.text.TextUtils;

import gov.valbenix.iam.tacsdk.rpc.transport.sec.SM4Utils;
import gov.valbenix.iam.tacsdk.utils.CertUtils;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 法人用户信息
 *
 */
@Data
@EqualsAndHashCode(of = "account")
public class CorpUser {
	/**
	 * 法人账户
	 */
	private CorpAccount account;
	/**
	 * 法人基本信息
	 */
	private CorpInfo extInfo;
	/**
	 * 经办人
	 */
	private Agenter agenter;
	
	/**
	 * Replaces six account strings and four agenter strings with their decrypted form, skipping
	 * either part when it is null and leaving extInfo untouched; it returns this for chaining, and
	 * a second call would pass already decrypted values to the cipher again.
	 */
	public CorpUser decrypte() {
		SM4Utils sm4 = new SM4Utils();
		if (this.account != null) {
			this.account.setName(decryptData_ECB(sm4, this.account.getName()));
			this.account.setLoginNo(decryptData_ECB(sm4, this.account.getLoginNo()));
			this.account.setCreditNo(decryptData_ECB(sm4, this.account.getCreditNo()));
			this.account.setLegalName(decryptData_ECB(sm4, this.account.getLegalName()));
			this.account.setLegalMobile(decryptData_ECB(sm4, this.account.getLegalMobile()));
			this.account.setLegalCertNo(decryptData_ECB(sm4, this.account.getLegalCertNo()));
		}
		if (this.agenter != null) {
			this.agenter.setLoginNo(decryptData_ECB(sm4, this.agenter.getLoginNo()));
			this.agenter.setCert(decryptData_ECB(sm4, this.agenter.getCert()));
			this.agenter.setMobile(decryptData_ECB(sm4, this.agenter.getMobile()));
			this.agenter.setName(decryptData_ECB(sm4, this.agenter.getName()));
		}
		
		return this;
	}
	
	/**
	 * Null or empty input yields "" without calling the cipher, so a null legalMobile comes back
	 * as an empty string.
	 */
	String decryptData_ECB(SM4Utils sm4,String cipherText) {
		if(TextUtils.isEmpty(cipherText))
			return "";
		 return sm4.decryptData_ECB(cipherText , CertUtils.accessSecret);
    }
}
