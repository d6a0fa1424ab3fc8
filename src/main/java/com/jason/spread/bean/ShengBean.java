/*
 * Holds a name plus a list of Shi, each a name and string list; getPickerViewText supplies name to
 * the picker.
 */
package com.jason.spread.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {

    public String name;
    public List<Shi> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Shi {
        public String name;
        public List<String> area;
    }
}
