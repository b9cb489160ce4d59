/*
 * Picks one process-wide reflection factory when the class loads and creates owner class
 * references.
 */
package app.design.ref;

public abstract class ReflectionFactory {
    public static final DefaultReflectionFactory factory;

    // Uses the full reflection implementation when present, else the default one
    static {
        DefaultReflectionFactory obj = null;
        try {
            // The class is loaded by name. A missing class or a failed cast is caught and leaves
            // obj null, so the default factory is used.
            obj = (DefaultReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        if (obj == null) {
            obj = new DefaultReflectionFactory();
        }
        factory = obj;
    }

    public static OwnerClassReference reflectionOf(Class jClass) {
        // This line only dereferences the field; the reference itself is built directly from
        // jClass.
        factory.getClass();
        return new OwnerClassReference(jClass);
    }
}
