/*
 * Feeds a list or grid with one row per price option. Each row shows the option's name, its value
 * followed by "元/人", and a checkbox view whose selected state marks the single chosen row. The
 * caller stores the chosen index with setSelecton, and getView reads that index each time it draws
 * a row. Because setSelecton does not notify the adapter, a new choice only appears once the view
 * redraws its rows.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milenex.match.Bean.SignUpMatchBean;
import com.milenex.match.R;

import java.util.List;

public class MatchgetGridAdapter extends BaseAdapter {

    private Context context;
    private List<SignUpMatchBean.DataBean.PriceBean> priceBeans;
    private ViewHolder viewHolder;
    /**
     * -1 means no choice has been made yet, and getView treats that state as row 0 being selected.
     */
    private int selectPosition = -1;//选中的位置

    public MatchgetGridAdapter(Context context, List<SignUpMatchBean.DataBean.PriceBean> priceBeans) {
        this.context = context;
        this.priceBeans = priceBeans;
    }

    /**
     * Stores the index only; the checked state changes on screen once getView runs again for the
     * affected rows.
     */
    public void setSelecton(int position) {
        selectPosition = position;
    }

    @Override
    public int getCount() {
        // The row count is the current size of the list passed to the constructor, which the
        // adapter keeps by reference.
        return priceBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class ViewHolder {
        TextView name;
        TextView price;
        TextView checkbox;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and filled on every call, so each row is built from the current
        // list and selection state.
        viewHolder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.item_price_list, parent, false);
        viewHolder.name = view.findViewById(R.id.name);
        viewHolder.price = view.findViewById(R.id.price);
        viewHolder.checkbox = view.findViewById(R.id.checkbox);
        viewHolder.name.setText(priceBeans.get(position).getPrice_name());
        // The value is concatenated straight into the label, so a value of 50 shows as "50元/人".
        viewHolder.price.setText(priceBeans.get(position).getPrice_value() + "元/人");
        // Row 0 is drawn selected only while nothing is chosen; once a row is chosen, only that
        // row shows as checked.
        if (position == 0 && selectPosition == -1) {
            viewHolder.checkbox.setSelected(true);
        } else {
            if (position == selectPosition) {
                viewHolder.checkbox.setSelected(true);
            } else {
                viewHolder.checkbox.setSelected(false);
            }
        }

        return view;
    }
}
