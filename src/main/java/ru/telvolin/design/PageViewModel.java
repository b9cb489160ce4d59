package ru.telvolin.design;

import androidx.lifecycle.z0_2;

/**
 * Fields start unset: null strings and error code, and visible false.
 */
public class PageViewModel extends z0_2 {
    public String title;
    public String subtitle;
    public Integer errorCode;
    public boolean visible;
}
