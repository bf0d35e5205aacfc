package gov.valbenix.iam.tacsdk.rpc.transport;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a String parameter of TacSdkService that carries the current login token: ACLConverter sends the stored token when there is one, so a request retried after a token refresh carries the new token.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Session {
}
