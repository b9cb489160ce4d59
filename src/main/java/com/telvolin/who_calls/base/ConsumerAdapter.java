package com.telvolin.who_calls.base;

public final class ConsumerAdapter implements x8.h_2 {
    public final int index;
    public final k8.l_2 handler;

    public ConsumerAdapter(int i, k8.l_2 handler) {
        this.index = i;
        this.handler = handler;
    }

    @Override
    public final Object a(Object value, c8.e_2 continuation) {
        z7.h_2 unit = z7.h_2.a;
        int i = this.index;
        k8.l_2 callback = this.handler;
        // Every index behaves the same: the value goes to the handler and the unit result is
        // returned. The continuation is ignored.
        switch (i) {
            case 0:
                callback.invoke(value);
                return unit;
            case 1:
                callback.invoke(value);
                return unit;
            default:
                callback.invoke(value);
                return unit;
        }
    }
}
