/*
 * OkHttp interceptor that signs and re-keys calls addressed to the Retrofit base host, while calls
 * to other hosts pass through untouched. For each such call it adds a millisecond timestamp, a
 * random UUID nonce and the access id. It renames header, query and form field names through KV.k
 * and collects the signed name/value pairs into one map. SignUtil.signMap then signs that map with
 * CertUtils.accessKey, and the result is sent as an extra header together with the rebuilt URL and
 * form body.
 */
package gov.valbenix.iam.tacsdk.rpc.transport;

import gov.valbenix.iam.tacsdk.rpc.transport.sec.SignUtil;
import gov.valbenix.iam.tacsdk.utils.CertUtils;
import gov.valbenix.iam.tacsdk.utils.RxUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SecOkHttpInterceptor implements Interceptor {
    private static final String TIME = "dataStamp";
    private static final String NONCE = "nonce";
    private static final String ACCESSID = "accessId";
    private static final String SIGN = "dataSign";
    private static final String TAG = "SecOkHttpInterceptor";

    public static SecOkHttpInterceptor create() {
        return new SecOkHttpInterceptor();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String host = chain.request().url().host();
        // Only the host is compared, so the same host on another port or scheme is still signed.
        if (!host.equals(RxUtil.getRetrofit().baseUrl().host())) {
            return chain.proceed(chain.request());
        }

        // OkHttp's Headers.Builder rejects null values, so accessId has to be set before any
        // request reaches the base host.
        String accessId = CertUtils.accessId;
        String accessKey = CertUtils.accessKey;

        RequestBody body = chain.request().body();
        Request.Builder reqBuilder = chain.request()
                .newBuilder();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString();

        Headers headers = chain.request().headers();
        Headers.Builder hBuilder = new Headers.Builder();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            // Copied headers are renamed but not added to the signed map.
            hBuilder.add(KV.k(name), value);
        }
        hBuilder.add(KV.k(TIME), timestamp);
        hBuilder.add(KV.k(NONCE), nonce);
        hBuilder.add(KV.k(ACCESSID), accessId);

        // Holds the aliased timestamp, nonce and access id, plus every aliased query and form
        // field added below; because it is a map, a later duplicate name overwrites an earlier
        // value.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put(KV.k(TIME), timestamp);
        bodyMap.put(KV.k(NONCE), nonce);
        bodyMap.put(KV.k(ACCESSID), accessId);

        HttpUrl httpUrl = chain.request().url();

        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.host(httpUrl.host())
                .port(httpUrl.port())
                .scheme(httpUrl.scheme())
                .fragment(httpUrl.fragment());
        // The copied path gains an empty leading segment, which removePathSegment(0) drops, so for
        // example "/api/login" is rebuilt as "/api/login".
        builder.addEncodedPathSegments(httpUrl.encodedPath());
        builder.removePathSegment(0);
        int qSize = httpUrl.querySize();
        for (int j = 0; j < qSize; j++) {
            builder.addQueryParameter(KV.k(httpUrl.queryParameterName(j)),
                    httpUrl.queryParameterValue(j));
        }
        HttpUrl aliasedUrl = builder.build();

        // Names are read back from the rebuilt URL so the signed map holds the aliased names; the
        // indexes line up because parameters were added in their original order.
        for (int q = 0; q < qSize; q++) {
            bodyMap.put(aliasedUrl.queryParameterName(q), aliasedUrl.queryParameterValue(q));
        }

        // Only form bodies are re-keyed and signed; any other body is kept as it is and adds
        // nothing to the signature.
        if (body instanceof FormBody) {
            FormBody fb = (FormBody) body;
            FormBody.Builder aliasedFormBuilder = new FormBody.Builder();
            int fbSize = fb.size();
            for (int j = 0; j < fbSize; j++) {
                aliasedFormBuilder.add(KV.k(fb.name(j)), fb.value(j));
            }
            FormBody aliasedForm = aliasedFormBuilder.build();

            // The aliased form is attached only for POST, PUT and DELETE.
            switch (chain.request().method()) {
                case "POST":
                    reqBuilder.post(aliasedForm);
                    break;
                case "PUT":
                    reqBuilder.put(aliasedForm);
                    break;
                case "DELETE":
                    reqBuilder.delete(aliasedForm);
                    break;
            }

            for (int q = 0; q < fbSize; q++) {
                bodyMap.put(aliasedForm.name(q), aliasedForm.value(q));
            }
        }

        // Signing happens after every field is collected, so the signature covers timestamp,
        // nonce, access id, query and form values.
        String signature = SignUtil.signMap(bodyMap, accessKey);

        hBuilder.add(KV.k(SIGN), signature);
        // This replaces the whole header set, so original header names are not sent alongside
        // their aliases.
        reqBuilder.headers(hBuilder.build());
        reqBuilder.url(aliasedUrl);

        return chain.proceed(reqBuilder.build());
    }
}
