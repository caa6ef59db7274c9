package com.ph.nabla_typemath;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public final class CustomCommandGSONHandler$gSONStrToLinkedMap$type$1 extends TypeToken<LinkedHashMap<String, String>> {
}
