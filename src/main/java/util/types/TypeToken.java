/*
 * Holds a generic Type, taken either from the type argument of an anonymous subclass or given
 * directly, after passing it through f_2.i. It caches the raw class from f_2.z and the type's hash
 * code, and equality goes through f_2.p.
 */
package util.types;

import e2.f_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeToken() {
        Type superclass = this.getClass().getGenericSuperclass();

        // new TypeToken<List<String>>() {} yields List<String> here. A plain new
        // TypeToken<String>() has Object, a Class, as its superclass and throws.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            this.type = f_2.i(((ParameterizedType)superclass).getActualTypeArguments()[0]);
            this.rawType = f_2.z(this.type);
            this.hash = this.type.hashCode();
        }
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = f_2.i(type);
        this.rawType = f_2.z(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeToken && f_2.p(this.type, ((TypeToken)other).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return f_2.c0(this.type);
    }
}
