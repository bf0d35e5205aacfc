/*
 * Retrofit string converter that rewrites String-typed request parameters according to their
 * annotations. A parameter marked Enc is encrypted through SM4Utils.encryptData_ECB with
 * CertUtils.accessSecret. A parameter marked Session is replaced by the stored login token's
 * serial number. Any other parameter passes through unchanged. The nested Factory installs the
 * converter in Retrofit for String parameters only.
 */
package gov.valbenix.iam.tacsdk.rpc.transport;

import gov.valbenix.iam.tacsdk.rpc.transport.sec.SM4Utils;
import gov.valbenix.iam.tacsdk.utils.CertUtils;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter for string parameters marked with {@link Enc} or {@link Session}
 *
 */
public class ACLConverter implements Converter<String, String> {

    /**
     * Set once in the constructor from the parameter's annotations; both flags may be true.
     */
    private boolean enc;
    private boolean session;

    public ACLConverter(Type type, Annotation[] parameterAnnotations, Retrofit retrofit) {
        for (Annotation an : parameterAnnotations) {
            if (an.annotationType() == Enc.class) {
                enc = true;
            } else if (an.annotationType() == Session.class) {
                session = true;
            }
        }
    }

    @Override
    public String convert(String value) throws IOException {
        // Encryption takes precedence over Session, and if the secret is still null the value
        // falls through to the session check unencrypted.
        if (enc && (CertUtils.accessSecret != null)) {
            return new SM4Utils().encryptData_ECB(value, CertUtils.accessSecret);
        }
        if (session) {
            // With no stored login token the caller's original value is sent.
            return (SpUtil.getLoginToken() != null) ? SpUtil.getLoginToken().getTokenSNO() : value;
        }
        return value;
    }

    // instance creator
    public static class Factory extends Converter.Factory {
        public static Factory create() {
            return new Factory();
        }

        @Override
        public Converter<?, String> stringConverter(Type type, Annotation[] parameterAnnotations, Retrofit retrofit) {
            // Returning null makes Retrofit consult the next factory, so non-String parameters
            // keep their default conversion.
            if (type == String.class) {
                return new ACLConverter(type, parameterAnnotations, retrofit);
            }
            return null;
        }
    }
}
