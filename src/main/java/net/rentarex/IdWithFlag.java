/*
 * Immutable int id plus boolean flag; equality stays identity-based.
 */
package net.rentarex;

public final class IdWithFlag {

    public final int id;

    public final boolean flag;

    public IdWithFlag(int id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }
}
