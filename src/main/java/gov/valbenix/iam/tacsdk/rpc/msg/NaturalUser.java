/*
 * Wraps a NaturalAccount and extended info, and decrypts four account strings in place; equality
 * uses only account.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import android.text.TextUtils;

import gov.valbenix.iam.tacsdk.rpc.transport.sec.SM4Utils;
import gov.valbenix.iam.tacsdk.utils.CertUtils;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 自然人用户信息
 *
 */
@Data
@EqualsAndHashCode(of = "account")
public class NaturalUser implements Serializable {
	/**
	 * 自然人账户
	 */
	private NaturalAccount account;
	private NaturalInfo extInfo;

	/**
	 * The SM4Utils instance is created only when account exists; extInfo is never decrypted, and
	 * the Key and Sec fields stay as they were.
	 */
	public NaturalUser decrypte() {
		if (this.account != null) {
			SM4Utils sm4 = new SM4Utils();
			this.account.setLoginNo(decryptData_ECB(sm4, this.account.getLoginNo()));
			this.account.setMobile(decryptData_ECB(sm4, this.account.getMobile()));
			this.account.setName(decryptData_ECB(sm4, this.account.getName()));
			this.account.setCert(decryptData_ECB(sm4, this.account.getCert()));
		}
		return this;
	}
	/**
	 * Returns "" for null or empty input before calling the cipher.
	 */
	String decryptData_ECB(SM4Utils sm4,String cipherText) {
		if(TextUtils.isEmpty(cipherText))
			return "";
		 return sm4.decryptData_ECB(cipherText , CertUtils.accessSecret);
    }
}
