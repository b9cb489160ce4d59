/*
 * A ClampKt whose newInstance always refuses: for String.class it throws
 * UnsupportedOperationException with "Cannot allocate class java.lang.String".
 */
package app.reflect;

import app.design.delay.ClampKt;

public final class ThrowingAllocator
extends ClampKt
{
    public ThrowingAllocator()
    {
        super(0);
    }

    @Override
    public final Object newInstance(Class class1)
    {
        throw new UnsupportedOperationException((new StringBuilder("Cannot allocate ")).append(class1).toString());
    }
}
