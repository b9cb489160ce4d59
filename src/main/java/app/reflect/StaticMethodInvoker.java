/*
 * Fits a reflected static method to ClampKt's newInstance contract, calling checkInstantiable
 * before the reflective call.
 */
package app.reflect;

import app.design.delay.ClampKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Creates instances by invoking a static reflected method with the class and Object.class.
public final class StaticMethodInvoker
extends ClampKt
{
    public final Method method;

    public StaticMethodInvoker(Method method)
    {
        super(0);
        this.method = method;
    }

    @Override
    public final Object newInstance(Class class1)
        throws IllegalAccessException, InvocationTargetException
    {
        checkInstantiable(class1);
        Object[] args = new Object[] {
            class1, Object.class
        };
        // The null receiver requires a static method whose two parameters accept a Class and
        // Object.class; otherwise invoke throws IllegalArgumentException.
        return method.invoke(null, args);
    }
}
