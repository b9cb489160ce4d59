/*
 * At class initialisation, finds the public Throwable method named addSuppressed that takes one
 * Throwable parameter and stores it in a static field. A second scan over the same method array
 * follows.
 */
package util.throwable;

import app.design.kotlinintrinsics.b_2;

import java.lang.reflect.Method;

/**
 * Методы класса {@link Throwable}
 */
public abstract class ThrowableMethods {

    /**
     * Метод добавления исключения
     */
    public static final Method addSuppressedMethod;

    static {
        // getMethods returns public methods, including inherited ones, in no guaranteed order.
        Method[] throwableMethods = Throwable.class.getMethods();
        b_2.l(throwableMethods, "throwableMethods");
        Method found = null;
        int length = throwableMethods.length;
        int j = 0;
        while (true) {
            if (j < length) {
                Method method = throwableMethods[j];
                if (b_2.b(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    b_2.l(parameterTypes, "it.parameterTypes");

                    // The length check limits the match to a one-parameter overload before its
                    // parameter type is compared.
                    if (((parameterTypes.length == 1) && b_2.b(parameterTypes[0], Throwable.class))) {
                        found = method;
                        break;
                    }
                }
                ++j;
            } else {
                break;
            }
        }
        // Stays null when the loop runs out without a match.
        addSuppressedMethod = found;
        int length1 = throwableMethods.length;

        // Результат поиска getSuppressed не сохраняется
        for (int i = 0; i < length1; ++i) {
            Method it = throwableMethods[i];
            if (b_2.b(it.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
