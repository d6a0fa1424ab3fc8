// Stand-in for Android-PickerView's OptionsPickerView (not served): a dialog of one to three linked NumberPicker columns and a confirm button.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView {

    private final Dialog dialog;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        confirm.setText("确定");
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            columns[i] = new NumberPicker(context);
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            columns[i].setVisibility(NumberPicker.GONE);
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        columns[0].setOnValueChangedListener((p, o, n) -> fill(1));
        columns[1].setOnValueChangedListener((p, o, n) -> fill(2));
        root.addView(wheels);
        // Always a Dialog here, whereas the library by default adds its picker to the bottom of
        // the activity's window and uses a dialog only when set to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue(), v);
        });
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        fill(0);
    }

    public void show() {
        dialog.show();
    }

    /** Shows in column {@code from} (and the ones after it) the items under the choices to its left. */
    private void fill(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = null;
            if (i == 0) items = items1;
            else if (i == 1 && items2 != null && columns[0].getValue() < items2.size()) items = items2.get(columns[0].getValue());
            else if (i == 2 && items3 != null && columns[0].getValue() < items3.size()
                    && columns[1].getValue() < items3.get(columns[0].getValue()).size()) {
                items = items3.get(columns[0].getValue()).get(columns[1].getValue());
            }
            NumberPicker column = columns[i];
            String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
            for (int j = 0; j < texts.length; j++) {
                Object item = items == null || items.isEmpty() ? "" : items.get(j);
                texts[j] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            column.setDisplayedValues(null);
            column.setMinValue(0);
            column.setMaxValue(texts.length - 1);
            column.setDisplayedValues(texts);
            column.setValue(0);
            column.setVisibility(items == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        }
    }
}
