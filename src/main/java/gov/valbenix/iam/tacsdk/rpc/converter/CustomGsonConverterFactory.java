/*
 * A Retrofit factory that parses each response body into the declared type with the given Gson;
 * request bodies are left to other factories.
 */
package gov.valbenix.iam.tacsdk.rpc.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the JSON answers (Msg) with the SDK's Gson.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per return type, when Retrofit builds the service method,
        // not once per response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            // The finally block closes the body even when parsing throws, which frees the
            // connection.
            try {
                return adapter.fromJson(body.charStream());
            } finally {
                body.close();
            }
        };
    }
}
