package app.cylenia;

import com.ph.nabla_typemath.CustomCommandGSONHandler$gSONStrToLinkedMap$type$1;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import json.JsonConverter;

public final class CustomCommandGSONHandler {
    public final JsonConverter gson;

    public CustomCommandGSONHandler() {
        gson = new JsonConverter();
    }

    /**
     * The anonymous type subclass keeps the map's generic types for the converter. Parse
     * exceptions are not caught here.
     */
    public final LinkedHashMap gSONStrToLinkedMap(String GSONStr) {
        final Type type = new CustomCommandGSONHandler$gSONStrToLinkedMap$type$1().getType();
        final Object fromJson = gson.fromJson(GSONStr, type);

        return (LinkedHashMap) fromJson;
    }
}
