/*
 * Lists price options with a name, a per-person price and a checkbox. The first row always shows a
 * fixed, disabled checkbox. For the other rows, the checkbox's selected state comes from whether
 * the row's id is in selectedIds. setSelecton swaps in the caller's list without refreshing, and
 * this adapter only reads it. Every row is inflated anew.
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

import java.util.ArrayList;
import java.util.List;

public class MatchPriceGridAdapter extends BaseAdapter {
    private ViewHolder viewHolder;
    private Context context;
    private List<SignUpMatchBean.DataBean.PriceBean> priceBeans;
    /**
     * Starts empty, so until setSelecton is called every checkbox after the first is unselected.
     */
    private List<String> selectedIds=new ArrayList<>();

    public MatchPriceGridAdapter(Context context, List<SignUpMatchBean.DataBean.PriceBean> priceBeans) {
        this.context = context;
        this.priceBeans = priceBeans;
    }

    public void setSelecton(List<String> selectedIds) {
        // The list is kept by reference, so edits the caller makes to it show up on the next
        // refresh.
        this.selectedIds = selectedIds;
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.item_price_list, parent, false);
        viewHolder.name = (TextView) convertView.findViewById(R.id.name);
        viewHolder.price = (TextView) convertView.findViewById(R.id.price);
        viewHolder.checkbox = (TextView) convertView.findViewById(R.id.checkbox);
        viewHolder.name.setText(priceBeans.get(position).getPrice_name());
        // The price is shown followed by a per-person suffix. For example, 100 gives "100元/人".
        viewHolder.price.setText(priceBeans.get(position).getPrice_value()+"元/人");
        // The first option gets the fixed look and is disabled, whatever selectedIds holds.
        if (position == 0) {
            viewHolder.checkbox.setBackgroundResource(R.drawable.checkboc_normal);
            viewHolder.checkbox.setEnabled(false);
        }else {
            viewHolder.checkbox.setEnabled(true);
            viewHolder.checkbox.setBackgroundResource(R.drawable.checkbox_selector);
            // Matching compares getId() against the strings in selectedIds, so the id must be
            // the same string form.
            if(selectedIds.contains(priceBeans.get(position).getId())){
                viewHolder.checkbox.setSelected(true);
            }else {
                viewHolder.checkbox.setSelected(false);
            }
        }
        return convertView;
    }

    public class ViewHolder {
        TextView name;
        TextView price;
        TextView checkbox;
    }
}
