/*
 * Fills a list widget with class numbers, one row each, with each row showing the number followed
 * by 班. getItem returns the position rather than the number, so callers must index their own list
 * to get the value.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milenex.match.R;

import java.util.List;

public class SelectClassAdapter extends BaseAdapter {
      private Context context;
      private List<Integer> dataBeanList;
      private ViewHolder viewHolder;

      public SelectClassAdapter(Context context,List<Integer> dataBeanList) {
        this.context = context;
        this.dataBeanList=dataBeanList;
      }

      @Override
      public int getCount() {
        return dataBeanList.size();
      }

      @Override
      public Object getItem(int position) {
        return position;
      }

      @Override
      public long getItemId(int position) {
        return 0;
      }

      /**
       * Each call inflates a new row and ignores the view passed in; the viewHolder field only
       * ever holds the last row's holder.
       */
      @Override
      public View getView(int position, View view, ViewGroup viewGroup) {
        viewHolder=new ViewHolder();
        view= LayoutInflater.from(context).inflate(R.layout.item_school,viewGroup,false);
        viewHolder.text=view.findViewById(R.id.text);
        // For example, the value 3 is shown as "3班".
        viewHolder.text.setText(dataBeanList.get(position).toString()+"班");
        return view;
      }

      public class ViewHolder {
        TextView text;
      }

  }
