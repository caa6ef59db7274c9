/*
 * Holds one Gson instance and turns a JSON object string into an insertion-ordered map of string
 * keys to string values.
 */
package app.cylenia;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

public final class CustomCommandGSONHandler {
    public final Gson gson;

    public CustomCommandGSONHandler() {
        gson = new Gson();
    }

    public final LinkedHashMap gSONStrToLinkedMap(String GSONStr) {
        // The anonymous TypeToken subclass keeps the generic type, which erasure would otherwise
        // lose. Empty input yields null.
        final Type type = new TypeToken<LinkedHashMap<String, String>>() {}.getType();
        return gson.fromJson(GSONStr, type);
    }
}
