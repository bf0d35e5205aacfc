package gov.valbenix.iam.tacsdk.rpc.transport;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a String parameter of TacSdkService that is sent SM4-encrypted with the access secret (see ACLConverter).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Enc {
}
