/*
 * Gson TypeAdapter for Date: write emits getTime() as a JSON number or a JSON null, and read turns
 * such a number back into a Date.
 */
package gov.valbenix.iam.tacsdk.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Dates travel as milliseconds since the epoch.
 */
public class DateGsonAdapter extends TypeAdapter<Date> {

    public static DateGsonAdapter create() {
        return new DateGsonAdapter();
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getTime());
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // A JSON null has to be consumed with nextNull before returning, or the reader stays on
        // that token; a value that is not a long makes nextLong throw.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return new Date(in.nextLong());
    }
}
