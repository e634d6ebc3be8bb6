/*
 * Renders each address choice as a grid cell showing its text and remaining count, with separate
 * looks for sold-out, preselected and chosen cells. The choice is held in selectPosition, which
 * setSelecton sets. While it is -1, each bean's isChecked flag decides the highlight; once it is
 * set, only that position is highlighted. setSelecton does not refresh, so the adapter must be
 * notified before the new choice shows. Every getView inflates a new cell.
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

public class MatchAddressGridAdapter extends BaseAdapter {
    private ViewHolder viewHolder;
    private Context context;
    private List<SignUpMatchBean.DataBean.AddressListBean> addressListBeans;
    /**
     * -1 means the user has not picked a cell yet, so the preselection flags from the data apply.
     */
    private int selectPosition = -1;//选中的位置

    public MatchAddressGridAdapter(Context context, List<SignUpMatchBean.DataBean.AddressListBean> addressListBeans) {
        this.context = context;
        this.addressListBeans = addressListBeans;
    }

    public void setSelecton(int position) {
        this.selectPosition = position;
    }

    @Override
    public int getCount() {
        return addressListBeans.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder = new ViewHolder();
        // The passed-in view is overwritten, so no cell is reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        viewHolder.addressRoot = (LinearLayout) convertView.findViewById(R.id.addressRoot);
        viewHolder.name = (TextView) convertView.findViewById(R.id.name);
        // The label is the address text, a line break, and the remaining count in parentheses. For
        // example, text A with count 3 gives "A\n(剩余3)".
        viewHolder.name.setText(addressListBeans.get(position).getText() + "\n(剩余" + addressListBeans.get(position).getCount() + ")");
        // The sold-out check comes before any selection check, so a cell with count 0 never shows
        // as selected, even if selectPosition or isChecked points to it.
        if (addressListBeans.get(position).getCount()  == 0) {
            viewHolder.name.setBackgroundResource(R.drawable.corners_address);
            viewHolder.name.setTextColor(Color.parseColor("#CCCCCC"));
            viewHolder.name.setEnabled(false);
            viewHolder.addressRoot.setEnabled(false);
        } else {
            // Cells are enabled again explicitly, so every available cell ends up enabled.
            viewHolder.addressRoot.setEnabled(true);
            viewHolder.name.setEnabled(true);
            if (selectPosition == -1) {
                if(addressListBeans.get(position).isChecked()) {
                    //默认被预选的
                    viewHolder.name.setBackgroundResource(R.drawable.border_price);
                    viewHolder.name.setTextColor(Color.parseColor("#00D399"));
                }else {
                    //正常状态
                    viewHolder.name.setBackgroundResource(R.drawable.border_address);
                    viewHolder.name.setTextColor(Color.parseColor("#222222"));
                }
            } else if (position == selectPosition) {
                //选中状态
                viewHolder.name.setBackgroundResource(R.drawable.border_price);
                viewHolder.name.setTextColor(Color.parseColor("#00D399"));
            } else {
                //正常状态
                viewHolder.name.setBackgroundResource(R.drawable.border_address);
                viewHolder.name.setTextColor(Color.parseColor("#222222"));
            }
        }
        return convertView;
    }

    public class ViewHolder {
        LinearLayout addressRoot;
        TextView name;
    }
}
