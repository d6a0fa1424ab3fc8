/*
 * Keeps twenty-six TextView fields in one ordered list and declares a callback type for passing a
 * chosen character string back to a listener. The constructor fills the list, and setOnCharClick
 * stores the listener.
 */
package com.jason.spread.utils.other;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CommonCharUtil {

    private TextView char1;
    private TextView char2;
    private TextView char3;
    private TextView char4;
    private TextView char5;
    private TextView char6;
    private TextView char7;
    private TextView char8;
    private TextView char9;
    private TextView char10;
    private TextView char11;
    private TextView char12;
    private TextView char13;
    private TextView char14;
    private TextView char15;
    private TextView char16;
    private TextView char17;
    private TextView char18;
    private TextView char19;
    private TextView char20;
    private TextView char21;
    private TextView char22;
    private TextView char23;
    private TextView char24;
    private TextView char25;
    private TextView char26;

    /**
     * Index 0 holds char1 and index 25 holds char26, so a field's number is its index plus one.
     */
    private List<TextView> charList = new ArrayList<>();

    /**
     * Listener registered through setOnCharClick; it stays null until then.
     */
    private OnCharClick onCharClick;

    public void setOnCharClick(OnCharClick onCharClick) {
        this.onCharClick = onCharClick;
    }


    /**
     * Callback that receives the string of a chosen character.
     */
    public interface OnCharClick {
        void onCharClick(String data);
    }

    /**
     * Adds the fields in numeric order, char1 first, so list order matches field order; after one
     * construction the list holds 26 entries.
     */
    public CommonCharUtil(View rootView) {
        charList.add(char1);
        charList.add(char2);
        charList.add(char3);
        charList.add(char4);
        charList.add(char5);
        charList.add(char6);
        charList.add(char7);
        charList.add(char8);
        charList.add(char9);
        charList.add(char10);
        charList.add(char11);
        charList.add(char12);
        charList.add(char13);
        charList.add(char14);
        charList.add(char15);
        charList.add(char16);
        charList.add(char17);
        charList.add(char18);
        charList.add(char19);
        charList.add(char20);
        charList.add(char21);
        charList.add(char22);
        charList.add(char23);
        charList.add(char24);
        charList.add(char25);
        charList.add(char26);
    }
}
