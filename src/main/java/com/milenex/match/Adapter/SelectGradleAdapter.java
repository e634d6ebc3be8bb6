/*
 * Fills a list widget with GetClassBean.DataBean entries, with each row showing the entry's name
 * in the item_school layout that SelectClassAdapter also uses. getItem returns the position, so
 * callers must read the chosen entry from their own list at that index.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milenex.match.Bean.GetClassBean;
import com.milenex.match.R;

import java.util.List;

public class SelectGradleAdapter extends BaseAdapter {
      private Context context;
      private List<GetClassBean.DataBean> dataBeanList;
      private ViewHolder viewHolder;

      public SelectGradleAdapter(Context context, List<GetClassBean.DataBean> dataBeanList) {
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
       * Each call inflates a new row, which takes the parent's layout params but is not added to
       * it, and ignores the recycled view, so no row keeps text from an earlier item.
       */
      @Override
      public View getView(int position, View view, ViewGroup viewGroup) {
        viewHolder=new ViewHolder();
        view= LayoutInflater.from(context).inflate(R.layout.item_school,viewGroup,false);
        viewHolder.text=view.findViewById(R.id.text);
        viewHolder.text.setText(dataBeanList.get(position).getName());
        return view;
      }

      public class ViewHolder {
        TextView text;
      }

  }
