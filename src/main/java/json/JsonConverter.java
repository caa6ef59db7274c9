package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Reads and writes JSON through Gson.
 */
public final class JsonConverter {
    public final Gson gson = new Gson();

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
