/*
 * Holds one shared Gson instance and the reflected Type captured by StringListTypeToken, both
 * built at class load.
 */
package com.telvolin.who_calls.base;

import java.lang.reflect.Type;

public abstract class JsonUtils {
    public static final com.google.gson.Gson gson = new com.google.gson.Gson();
    public static final Type typeToken = new StringListTypeToken().getType();

    static {
        new StringSetTypeToken();
        new IntegerListTypeToken();
        new LongListTypeToken();
    }
}
