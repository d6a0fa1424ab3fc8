/*
 * Supplies eight cards to an AdapterView. Each card gets title, intro and count text generated
 * from its position, and a status strip whose colour alternates between even and odd positions.
 */
package com.jason.spread.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jason.spread.R;

public class HomeCardViewAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public Object getItem(int position) {
        // The item and its id are both the position itself, since no backing data list exists.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no view is offered for reuse, and a reused view gets its
        // status, title, intro and count rewritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_card_view, parent, false);
        }

        LinearLayout status = convertView.findViewById(R.id.item_home_status);
        TextView title = convertView.findViewById(R.id.item_home_room_title);
        TextView intro = convertView.findViewById(R.id.item_home_room_intro);
        ImageView fire = convertView.findViewById(R.id.item_home_fire);
        TextView fireNum = convertView.findViewById(R.id.item_home_fire_num);
        status.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#A92B2B" : "#BEBEBE"));
        title.setText("title-" + position);
        intro.setText("intro-" + position);
        // The count is 100 × position, so position 3 shows "300".
        fireNum.setText(100 * position + "");
        return convertView;
    }
}
