/*
 * One function class whose behaviour is chosen by the int given to the constructor. Mode 0 returns
 * a String argument as is. Modes 1 and 2 narrow a c8.g_2 to u8.s_2 or m0_2, giving null when it is
 * not that type. Mode 3 returns its argument unchanged, and any other mode returns null. The
 * shared instances b, c and d use modes 1, 2 and 3.
 */
package kotlin.text;

import u8.m0_2;

public final class n_2 extends l8.g_2 implements k8.l_2 {

    public static final n_2 b = new n_2(1);
    public static final n_2 c = new n_2(2);
    public static final n_2 d = new n_2(3);
    public final int a;

    public n_2(int i) {
        super(1);
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.a;
        m0_2 castElement = null;
        u8.s_2 matchedElement = null;
        switch (i) {
            case 0:
                // The cast throws ClassCastException when the argument is not a String.
                String line = (String) obj;
                a7.b_2.m(line, "line");
                return line;
            case 1:
                c8.g_2 element = (c8.g_2) obj;
                if (element instanceof u8.s_2) {
                    matchedElement = (u8.s_2) element;
                }
                return matchedElement;
            case 2:
                c8.g_2 element2 = (c8.g_2) obj;
                if (element2 instanceof m0_2) {
                    castElement = (m0_2) element2;
                }
                return castElement;
            case 3:
                return obj;
            default:
                // The cast still runs, so an argument that is not a Throwable throws
                // ClassCastException instead of giving null.
                Throwable it = (Throwable) obj;
                return null;
        }
    }
}
