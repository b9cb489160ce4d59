/*
 * A property reference named "binding" with flags 0 (neither top-level nor synthetic) that is
 * bound to the shared serializable receiver. Its compute resolves to itself.
 */
package app.design.ref;

public final class PropertyGetterReference extends AdaptedReference implements q8.d_2 {
    public PropertyGetterReference(Class owner, String signature) {
        super(SerializableSingleton.instance, owner, "binding", signature, 0);
    }

    @Override
    public final q8.a_2 compute() {
        ReflectionFactory.factory.getClass();
        return this;
    }

    public final void invokeResolved() {
        if (this.synthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
        q8.a_2 resolved = resolveReflection();
        // If resolution yields a different reference, that reference handles the call; if it
        // yields this object, the method throws instead.
        if (resolved != this) {
            ((PropertyGetterReference) (q8.d_2) (q8.e_2) resolved).invokeResolved();
        } else {
            throw new j8.a_2();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // invokeResolved either delegates or throws, so no value is produced here.
        invokeResolved();
        throw null;
    }
}
