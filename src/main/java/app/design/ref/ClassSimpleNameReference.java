/*
 * A top-level property reference (flags 1) whose invoke returns the simple class name of its
 * receiver, for example "String" for a String receiver.
 */
package app.design.ref;

import u8.w_2;

public abstract class ClassSimpleNameReference extends AdaptedReference implements k8.a_2 {
    public ClassSimpleNameReference(Object receiver) {
        super(receiver, w_2.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final q8.a_2 compute() {
        // Resolves to itself, so resolveReflection caches and returns this object.
        ReflectionFactory.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return ((z8.h_2) this).receiver.getClass().getSimpleName();
    }
}
