/*
 * Gson adapter that reads an Integer from a JSON number, numeric string, boolean or null, and
 * writes it back as a plain number or null.
 */
package nl.obvonix.gygapp.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public Integer read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case STRING:
                // A string such as "12" becomes 12; a non-numeric string makes parseInt throw
                // NumberFormatException.
                return Integer.parseInt(reader.nextString());
            case NUMBER:
                return reader.nextInt();
            case BOOLEAN:
                // true maps to 1 and false to 0.
                return reader.nextBoolean() ? 1 : 0;
            case NULL:
                // nextNull consumes the token, so the reader moves past it before null is
                // returned.
                reader.nextNull();
                return null;
            default:
                throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + token);
        }
    }

    @Override
    public void write(JsonWriter writer, Integer value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value);
        }
    }
}
