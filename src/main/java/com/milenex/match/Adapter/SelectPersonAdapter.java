/*
 * Lists JudgeBean entries in a list widget, showing each entry's getJud_name value in the
 * item_search row layout. Positions stand in for items: getItem returns the index and getItemId
 * returns 0 for every row. Any selection must therefore be mapped back through the list passed to
 * the constructor.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milenex.match.Bean.PersonDataBean;
import com.milenex.match.R;

import java.util.List;

public class SelectPersonAdapter extends BaseAdapter {
      private Context context;
      private List<PersonDataBean.ResultDataBean.DataBean.JudgeBean> judgeBeans;
      private ViewHolder viewHolder;

      public SelectPersonAdapter(Context context, List<PersonDataBean.ResultDataBean.DataBean.JudgeBean> judgeBeans) {
        this.context = context;
        this.judgeBeans=judgeBeans;
      }

      @Override
      public int getCount() {
        return judgeBeans.size();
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
       * The holder is stored as the new row's tag, but each call inflates a fresh view instead of
       * reusing the one passed in, so the tag is for code that reads it from the returned view.
       */
      @Override
      public View getView(int position, View view, ViewGroup viewGroup) {
        viewHolder=new ViewHolder();
        view= LayoutInflater.from(context).inflate(R.layout.item_search,viewGroup,false);
        viewHolder.name=view.findViewById(R.id.name);
        viewHolder.name.setText(judgeBeans.get(position).getJud_name());
        view.setTag(viewHolder);
        return view;
      }

      public class ViewHolder {
        TextView name;

      }
  }
