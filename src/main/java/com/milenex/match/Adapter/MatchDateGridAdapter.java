/*
 * Renders each date choice as a grid cell and styles it as sold out, preselected, chosen or
 * normal. The selection rule matches the other grid adapters: selectPosition of -1 defers to each
 * bean's isChecked flag, and any other value highlights only that index. setSelecton does not
 * refresh the grid, so a notify must follow it. Each cell is inflated anew.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milenex.match.Bean.SignUpMatchBean;
import com.milenex.match.R;

import java.util.List;

public class MatchDateGridAdapter extends BaseAdapter {
    private ViewHolder viewHolder;
    private Context context;
    private List<SignUpMatchBean.DataBean.DateListBean> dateListBeans;
    /**
     * -1 means no user choice yet.
     */
    private int selectPosition = -1;//选中的位置

    public MatchDateGridAdapter(Context context, List<SignUpMatchBean.DataBean.DateListBean> dateListBeans) {
        this.context = context;
        this.dateListBeans = dateListBeans;
    }

    public void setSelecton(int position) {
        this.selectPosition = position;
    }

    @Override
    public int getCount() {
        return dateListBeans.size();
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
        // The recycled view is discarded and a new cell is inflated every time.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_date, parent, false);
        viewHolder.text = (TextView) convertView.findViewById(R.id.text);
        viewHolder.text.setText(dateListBeans.get(position).getText());
        // The count arrives as a string and is parsed here. A null or non-numeric value throws
        // NumberFormatException and stops the row from binding. Because a zero count is tested
        // first, it overrides any selection.
        if (Integer.parseInt(dateListBeans.get(position).getCount()) == 0) {
            viewHolder.text.setEnabled(false);
            viewHolder.text.setBackgroundResource(R.drawable.corners_countno);
            viewHolder.text.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            viewHolder.text.setEnabled(true);
            // With no user choice, the bean's own isChecked flag picks the highlighted look.
            if (selectPosition == -1) {
                if (dateListBeans.get(position).isChecked()) {
                    //默认被预选的
                    viewHolder.text.setBackgroundResource(R.drawable.corners_next);
                    viewHolder.text.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    //正常状态
                    viewHolder.text.setBackgroundResource(R.drawable.border_spinner);
                    viewHolder.text.setTextColor(Color.parseColor("#222222"));
                }
            } else if (position == selectPosition) {
                //选中状态
                viewHolder.text.setBackgroundResource(R.drawable.corners_next);
                viewHolder.text.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                //正常状态
                viewHolder.text.setBackgroundResource(R.drawable.border_spinner);
                viewHolder.text.setTextColor(Color.parseColor("#222222"));
            }
        }
        return convertView;
    }

    public class ViewHolder {
        TextView text;
    }
}
