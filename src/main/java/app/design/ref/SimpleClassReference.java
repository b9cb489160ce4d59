/*
 * Wraps a Java class as an owner container with value semantics. Two instances are equal when
 * their wrapped classes match, the hash is the class's hash, and toString adds a note that
 * reflection is unavailable.
 */
package app.design.ref;

public final class SimpleClassReference implements JClassContainer {
    public final Class jClass;

    public SimpleClassReference(Class jClass) {
        a7.b_2.m(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object other) {
        // Anything that is not a SimpleClassReference, including null, is unequal.
        if (other instanceof SimpleClassReference) {
            Class otherJClass = ((SimpleClassReference) other).jClass;
            if (a7.b_2.b(this.jClass, otherJClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        // For example, String.class gives "class java.lang.String (Kotlin reflection is not
        // available)".
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
