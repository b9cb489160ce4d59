/*
 * Holds a static, mutable ArrayList of two lowercase device names, filled once when the class
 * initialises.
 */
package ru.telvolin.design;

import java.util.ArrayList;

public abstract class SpecialDeviceList {
    public static final ArrayList specialDevices;

    static {
        String[] devices = {"redmi", "xiaomi"};
        specialDevices = new ArrayList<>(java.util.Arrays.asList(devices));
    }
}
