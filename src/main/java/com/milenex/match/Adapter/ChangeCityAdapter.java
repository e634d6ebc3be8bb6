/*
 * Lists city entries as tappable rows and keeps track of one highlighted row. A tap stores the
 * row's index, redraws every row, and reports the index to the supplied listener. During drawing,
 * the row whose index matches the stored selection gets the shadow call with a light colour
 * argument. Every other row gets the plain shadow call.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.BusinessListBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

import java.util.List;

public class ChangeCityAdapter extends BaseAdapter {

    private Context context;
    private ViewHolder viewHolder;
    private List<BusinessListBean.DataBean> dataBeanList;
    /**
     * -1 matches no position, so no row is highlighted. The constructor replaces it with the
     * caller's value.
     */
    private int selectPosition = -1;
    private MyOnitemClicklistener  myOnitemClicklistener;

    public ChangeCityAdapter(Context context, List<BusinessListBean.DataBean> dataBeanList, int selectPosition
    , MyOnitemClicklistener  myOnitemClicklistener) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.selectPosition = selectPosition;
        this.myOnitemClicklistener = myOnitemClicklistener;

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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        viewHolder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.item_changevity, parent, false);
        viewHolder.city = view.findViewById(R.id.city);
        viewHolder.city.setText(dataBeanList.get(position).getName());
        viewHolder.city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order matters: storing the index before notifyDataSetChanged lets the redraw
                // move the highlight to this row. Only then is the listener told, with both string
                // arguments left empty.
                selectPosition = position;
                notifyDataSetChanged();
                myOnitemClicklistener.onItemClick(position,"","");

            }
        });
        // With selectPosition 2, row 2 gets setShadow with colour #f9f9f9 and every other row gets
        // the two-argument call.
        if (selectPosition == position) {
            CoreApplication.getInstance().setShadow(viewHolder.city, 5,"#f9f9f9");
        } else {
            CoreApplication.getInstance().setShadow(viewHolder.city, 5);
        }

        return view;
    }

    public class ViewHolder {
        TextView city;
    }

}
