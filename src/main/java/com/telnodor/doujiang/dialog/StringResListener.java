package com.telnodor.doujiang.dialog;

/**
 * Callback that delivers the single string a dialog produced, such as typed text or a picked
 * option.
 */
public interface StringResListener {
    void result(String s);
}
