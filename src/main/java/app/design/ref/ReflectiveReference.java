/*
 * Base state for callable references: receiver, owner class, member name, JVM signature and a
 * topLevel flag, plus a transient cache that subclasses fill from compute. getOwner turns the
 * owner class into a container, using a plain class reference for top-level owners and a
 * factory-built one otherwise.
 */
package app.design.ref;

import java.io.Serializable;

public abstract class ReflectiveReference implements q8.a_2, Serializable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean topLevel;
    /**
     * Transient, so the cached form is not serialized and is rebuilt on demand after
     * deserialization.
     */
    public transient q8.a_2 reflected;

    public ReflectiveReference(
            Object receiver,
            Class owner,
            String name,
            String signature,
            boolean topLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }

    public abstract q8.a_2 compute();

    public final JClassContainer getOwner() {
        Class ownerClass = this.owner;
        JClassContainer container;
        // A null owner yields a null container rather than throwing.
        if (ownerClass == null) {
            container = null;
        } else if (this.topLevel) {
            ReflectionFactory.factory.getClass();
            // A new container is built on every call, so callers must compare owners with equals,
            // not identity.
            container = new SimpleClassReference(ownerClass);
        } else {
            container = ReflectionFactory.reflectionOf(ownerClass);
        }
        return container;
    }
}
