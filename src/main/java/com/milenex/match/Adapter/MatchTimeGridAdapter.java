/*
 * Renders each time slot as a grid cell and styles it as full, preselected, chosen or normal. Both
 * the outer timeRoot and the label are enabled or disabled together. A selectPosition of -1 defers
 * to each bean's isChecked flag, while any other value highlights only that index. setSelecton
 * does not refresh the grid, so the adapter must be notified after it. Each call inflates a new
 * cell.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milenex.match.Bean.SignUpMatchBean;
import com.milenex.match.R;

import java.util.List;

public class MatchTimeGridAdapter extends BaseAdapter {
    private ViewHolder viewHolder;
    private Context context;
    private List<SignUpMatchBean.DataBean.HourListBean> hourListBeans;
    /**
     * -1 means the user has not picked a slot yet.
     */
    private int selectPosition = -1;//选中的位置

    public MatchTimeGridAdapter(Context context, List<SignUpMatchBean.DataBean.HourListBean> hourListBeans) {
        this.context = context;
        this.hourListBeans = hourListBeans;
    }

    public void setSelecton(int position) {
        this.selectPosition = position;
    }

    @Override
    public int getCount() {
        return hourListBeans.size();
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
        // The incoming view is replaced, so cells are never recycled.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_time, parent, false);
        viewHolder.name = (TextView) convertView.findViewById(R.id.name);
        viewHolder.timeRoot = (LinearLayout) convertView.findViewById(R.id.timeRoot);
        viewHolder.name.setText(hourListBeans.get(position).getText());
        // The count is a string parsed as an int, and a null or non-numeric value throws
        // NumberFormatException. A zero count disables the cell and takes priority over any
        // selection, so a full slot is never highlighted.
        if (Integer.parseInt(hourListBeans.get(position).getCount()) == 0) {
            viewHolder.timeRoot.setEnabled(false);
            viewHolder.name.setEnabled(false);
            viewHolder.name.setBackgroundResource(R.drawable.corners_time);
            viewHolder.name.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            // Both views are enabled again explicitly, so every available slot ends up enabled.
            viewHolder.timeRoot.setEnabled(true);
            viewHolder.name.setEnabled(true);
            // Before the user chooses, the bean's isChecked flag decides the highlight.
            if (selectPosition == -1) {
                if(hourListBeans.get(position).isChecked()){
                //默认被预选的
                    viewHolder.name.setBackgroundResource(R.drawable.border_time);
                    viewHolder.name.setTextColor(Color.parseColor("#00D399"));
            }else {
                    //正常状态
                    viewHolder.name.setBackgroundResource(R.drawable.border_time_normal);
                    viewHolder.name.setTextColor(Color.parseColor("#222222"));
                }
            } else if (position == selectPosition) {
                //选中状态
                viewHolder.name.setBackgroundResource(R.drawable.border_time);
                viewHolder.name.setTextColor(Color.parseColor("#00D399"));
            } else {
                //正常状态
                viewHolder.name.setBackgroundResource(R.drawable.border_time_normal);
                viewHolder.name.setTextColor(Color.parseColor("#222222"));
            }
        }
        return convertView;
    }

    public class ViewHolder {
        TextView name;
        LinearLayout timeRoot;
    }
}
