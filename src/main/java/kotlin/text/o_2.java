/*
 * Declares an abstract subtype of t6.a_2 that adds no members.
 */
package kotlin.text;

public abstract class o_2 extends t6.a_2 {}
