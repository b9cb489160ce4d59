/*
 * Fits a reflected method to ClampKt's newInstance contract: the class first goes through
 * checkInstantiable, then becomes the method's only argument.
 */
package app.reflect;

import app.design.delay.ClampKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Creates instances by invoking a reflected method on a fixed target.
public final class MethodInvoker
extends ClampKt
{
    public final Method method;
    public final Object target;

    public MethodInvoker(Method method, Object object)
    {
        super(0);
        this.method = method;
        this.target = object;
    }

    @Override
    public final Object newInstance(Class class1)
        throws IllegalAccessException, InvocationTargetException
    {
        checkInstantiable(class1);
        Object[] args = new Object[] {
            class1
        };
        // A null target works only for a static method; an exception thrown inside the method
        // arrives wrapped in InvocationTargetException.
        return method.invoke(target, args);
    }
}
