package com.telvolin.who_calls.base;

import java.lang.reflect.Type;

public abstract class JsonUtils {
    public static final com.google.gson.f_2 gson = new com.google.gson.f_2();
    public static final Type typeToken = new StringListTypeToken().b;

    static {
        // These tokens are created and dropped; only the string-list type is kept.
        new StringSetTypeToken();
        new IntegerListTypeToken();
        new LongListTypeToken();
    }
}
