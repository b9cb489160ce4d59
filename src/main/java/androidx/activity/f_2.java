/*
 * Static helpers that build strings from a fixed sequence of appends, fill maps and lists in
 * steps, supply single-provider iterators and throw ClassCastException on chosen inputs. They keep
 * no state. Helpers that take an existing StringBuilder, HashMap, HashSet or ArrayList change it
 * in place.
 */
package androidx.activity;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.google.common.collect.w0_2;
import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Shared helpers for string building, collection setup and service lookup.
 */
public abstract class f_2 {
    public static int a(int value, int multiplier, int divisor, int addend) {
        // Multiplies before dividing, and integer division truncates toward zero. For example,
        // value 7, multiplier 3, divisor 2 and addend 1 give 1 + 21/2 = 11. A divisor of 0 throws
        // ArithmeticException.
        return addend + multiplier * value / divisor;
    }

    public static int b(String s, int seed, int multiplier) {
        // The sum and product wrap on int overflow. For "a" (hash 97), seed 3 and multiplier 31,
        // the result is 100 * 31 = 3100.
        return (s.hashCode() + seed) * multiplier;
    }

    public static String c(String text, char c) {
        StringBuilder sb = new StringBuilder(text);
        sb.append(c);
        return sb.toString();
    }

    public static String d(String text, int i1) {
        StringBuilder sb = new StringBuilder(text);
        sb.append(i1);
        return sb.toString();
    }

    public static String e(String text, int i1, String s) {
        StringBuilder sb = new StringBuilder(text);
        sb.append(i1);
        sb.append(s);
        return sb.toString();
    }

    public static String f(String text, int i1, String s, int i2) {
        StringBuilder sb = new StringBuilder(text);
        sb.append(i1);
        sb.append(s);
        sb.append(i2);
        return sb.toString();
    }

    public static String g(String text, long j) {
        StringBuilder sb = new StringBuilder(text);
        sb.append(j);
        return sb.toString();
    }

    public static String h(String text, Fragment fragment, String suffix) {
        StringBuilder sb = new StringBuilder(text);
        // A null fragment appends the text null; otherwise its toString is used.
        sb.append(fragment);
        sb.append(suffix);
        return sb.toString();
    }

    public static String i(String left, String right) {
        return left + right;
    }

    public static String j(String prefix, String value, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String k(String text, org.threeten.bp.temporal.f_2 temporalAccessor) {
        StringBuilder sb = new StringBuilder(text);
        sb.append(temporalAccessor);
        return sb.toString();
    }

    /**
     * Appends to the caller's builder, which keeps the added text after the call.
     */
    public static String l(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static StringBuilder m(String information) {
        StringBuilder sb = new StringBuilder();
        sb.append(information);
        return sb;
    }

    /**
     * Returns the builder rather than a string so callers can keep appending.
     */
    public static StringBuilder n(String text, int i1, String s) {
        StringBuilder sb = new StringBuilder(text);
        sb.append(i1);
        sb.append(s);
        return sb;
    }

    /**
     * Stores initialElement under the boxed key, replacing any list already there. It then starts
     * the next list with newElement as its first item. Together with p, this fills an int-to-list
     * map one list at a time.
     */
    public static ArrayList o(int key, HashMap map, ArrayList initialElement, int newCapacity, String newElement) {
        map.put(key, initialElement);
        ArrayList arrayList = new ArrayList(newCapacity);
        arrayList.add(newElement);
        return arrayList;
    }

    /**
     * Closes the current group by adding value to it and storing arrayTakeVale under key, then
     * returns an empty list of the given capacity for the next group.
     */
    public static ArrayList p(ArrayList arrayListPut, String value, int key, HashMap hashMap, ArrayList arrayTakeVale, int newCapacity) {
        arrayListPut.add(value);
        hashMap.put(key, arrayTakeVale);
        return new ArrayList(newCapacity);
    }

    public static Iterator q() {
        try {
            // Any failure while creating the single provider is rethrown as
            // ServiceConfigurationError with the same message and cause, the error type
            // ServiceLoader uses.
            return Arrays.asList(new u8.t[]{new v8.b_2()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static y4.b_2 r(int bytePosition, Protobuf$IntEncoding encoding, e2.e_2 encoderBuilder) {
        encoderBuilder.j(new b5.a_2(bytePosition, encoding));
        return encoderBuilder.a();
    }

    /**
     * Returns normally only for null; any non-null argument throws ClassCastException.
     */
    public static void s(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws ClassCastException on every call, whatever the argument.
     */
    public static void t(w0_2 exc) {
        throw new ClassCastException();
    }

    public static void u(Object expected) {
        if (expected != null) {
            throw new ClassCastException();
        }
    }

    public static void v(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /**
     * Adds the four values in order. Duplicates among them, or values already present, leave the
     * set unchanged.
     */
    public static void w(HashSet set, String a, String b, String c, String d) {
        set.add(a);
        set.add(b);
        set.add(c);
        set.add(d);
    }

    public static String x(String text, String right) {
        StringBuilder sb = new StringBuilder(text);
        sb.append(right);
        return sb.toString();
    }

    public static Iterator y() {
        try {
            return Arrays.asList(new z8.m_2[]{new v8.a_2()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Throws on every call, even for null.
     */
    public static void z(Object expected) {
        throw new ClassCastException();
    }
}
