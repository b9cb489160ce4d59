package app.reflect;

import app.design.delay.ClampKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Creates instances by invoking a static reflected method with the class and a fixed int.
public final class IntArgMethodInvoker
extends ClampKt
{
    public final Method method;
    public final int arg;

    public IntArgMethodInvoker(int i, Method method)
    {
        super(0);
        this.method = method;
        this.arg = i;
    }

    @Override
    public final Object newInstance(Class class1)
        throws IllegalAccessException, InvocationTargetException
    {
        checkInstantiable(class1);
        Object[] args = new Object[] {
            class1, Integer.valueOf(arg)
        };
        // A null receiver means the method must be static; the fixed int is boxed and passed after
        // the class.
        return method.invoke(null, args);
    }
}
