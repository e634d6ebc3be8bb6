/*
 * Shows price options as toggle rows and keeps the chosen ids as strings in selectedIds. Tapping a
 * row adds or removes its id, reports "add" or "cut" with its price to the listener, and then
 * refreshes. Binding a required row forces it into the selection, reporting "add" only when its id
 * is missing. getSelecton hands back the same list that clicks and binding change. Unlike the grid
 * adapters, this one reuses convertView.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milenex.match.Bean.DetailHeadResultBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

import java.util.ArrayList;
import java.util.List;

public class MatchPriceListAdapter extends BaseAdapter {
    private ViewHolder viewHolder;
    private Context context;
    private List<DetailHeadResultBean.DataBean.PriceBean> priceBeanList;
    /**
     * Holds ids as strings. Every lookup converts the numeric id with String.valueOf so the values
     * match.
     */
    private List<String> selectedIds=new ArrayList<>();
    private MyOnitemClicklistener myOnitemClicklistener;

    public MatchPriceListAdapter(Context context, List<DetailHeadResultBean.DataBean.PriceBean> priceBeanList, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.priceBeanList = priceBeanList;
        this.myOnitemClicklistener = myOnitemClicklistener;
    }

    public void setSelecton(List<String> selectedIds){
        // Replaces the list by reference. Required ids missing from the new list are reported
        // again as "add" when next bound.
        this.selectedIds=selectedIds;
    }
    public List<String> getSelecton(){
        // Returns the live list, not a copy.
        return selectedIds;
    }

    @Override
    public int getCount() {
        return priceBeanList.size();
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
        // Reuses the recycled view, but the child views are looked up again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_price_activity, parent, false);
        }
        viewHolder.name = (TextView) convertView.findViewById(R.id.name);
        viewHolder.checkbox = (TextView) convertView.findViewById(R.id.checkbox);
        viewHolder.price_root = (FrameLayout) convertView.findViewById(R.id.price_root);

        // The listener is attached again on each bind so the captured position matches the row now
        // shown. Required rows are disabled below, so they cannot be toggled off.
        viewHolder.price_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is symmetric. For example, tapping an unselected row with id 7 adds
                // "7" and reports "add"; tapping it again removes "7" and reports "cut". Both
                // report the row's price.
                if (selectedIds.contains(String.valueOf(priceBeanList.get(position).getId()))) {
                    selectedIds.remove(String.valueOf(priceBeanList.get(position).getId()));
                    myOnitemClicklistener.onItemClick(position, "cut", priceBeanList.get(position).getPrice());
                } else {
                    selectedIds.add(String.valueOf(priceBeanList.get(position).getId()));
                    myOnitemClicklistener.onItemClick(position, "add", priceBeanList.get(position).getPrice());
                }
                // The redraw brings the border, checkbox and text color in line with the new
                // selection.
                notifyDataSetChanged();
            }
        });
        // The label is the name, a space, a currency sign and the price.
        viewHolder.name.setText(priceBeanList.get(position).getName() + " \uffe5" + priceBeanList.get(position).getPrice());
       if (priceBeanList.get(position).getIs_required() == 1) {
           //必选
           viewHolder.price_root.setBackgroundResource(R.drawable.border_price_selected);
           viewHolder.checkbox.setBackgroundResource(R.drawable.checkbox_select);
           viewHolder.name.setTextColor(Color.parseColor("#00D399"));
           viewHolder.price_root.setEnabled(false);
           // The id is added only if missing, so the first bind reports "add" once and later binds
           // stay silent. The listener is called before the id is added.
           if(!selectedIds.contains(String.valueOf(priceBeanList.get(position).getId()))){
               myOnitemClicklistener.onItemClick(position, "add", priceBeanList.get(position).getPrice());
               selectedIds.add(String.valueOf(priceBeanList.get(position).getId()));
           }
       } else {
          //非必选
          viewHolder.price_root.setEnabled(true);
          // Optional rows take their look only from membership in selectedIds.
          if(selectedIds.contains(String.valueOf(priceBeanList.get(position).getId()))){
              viewHolder.price_root.setBackgroundResource(R.drawable.border_price_selected);
              viewHolder.checkbox.setBackgroundResource(R.drawable.checkbox_select);
              viewHolder.name.setTextColor(Color.parseColor("#00D399"));
          }else {
              viewHolder.price_root.setBackgroundResource(R.drawable.border_price_normal);
              viewHolder.checkbox.setBackgroundResource(R.drawable.checkbox_normal);
              viewHolder.name.setTextColor(Color.parseColor("#222222"));
          }

       }
        return convertView;
    }

    public class ViewHolder {
        FrameLayout price_root;
        TextView name;
        TextView checkbox;
    }
}
