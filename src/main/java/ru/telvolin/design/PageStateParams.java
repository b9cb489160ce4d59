/*
 * Extends PageViewModel with input-state fields. The boxed Boolean and Integer fields start as
 * null, so they can be unset as well as true, false or a number.
 */
package ru.telvolin.design;

public final class PageStateParams extends PageViewModel {
    public Boolean enabled;
    public Boolean readOnly;
    public Boolean required;
    public Boolean optional;
    public String hint;
    public String title2;
    public Boolean focused;
    public Integer maxLength;
}
