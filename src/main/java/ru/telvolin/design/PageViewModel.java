/*
 * A ViewModel holding page text, an error code and a visibility flag as public fields with no
 * logic.
 */
package ru.telvolin.design;

import androidx.lifecycle.ViewModel;

public class PageViewModel extends ViewModel {
    public String title;
    public String subtitle;
    public Integer errorCode;
    public boolean visible;
}
