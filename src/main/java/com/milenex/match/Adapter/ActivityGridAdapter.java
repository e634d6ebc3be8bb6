/*
 * Supplies an AdapterView with one item per activity entry. Each getView call inflates a new item
 * layout and loads the entry's logo through GlideUtil, with a default activity image passed along.
 * It then fills the name and time views from the entry's title and subtitle. Finally it applies
 * the application-wide shadow to the item root.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.HomeIndexBean;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;

import java.util.List;

public class ActivityGridAdapter extends BaseAdapter {


    private Context context;
    private ViewHolder viewHolder;
    /**
     * getCount reports the size of this list and getView reads entries by position, so it must be
     * non-null.
     */
    private List<HomeIndexBean.DataBean.ActivityBean> activity;

    public ActivityGridAdapter(Context context, List<HomeIndexBean.DataBean.ActivityBean> activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.size();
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


        // A new holder and view are built on every call and convertView is not consulted, so the
        // shared viewHolder field always refers to the most recently built item.
        viewHolder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_activities_item, parent, false);
        viewHolder.activity_item_root = view.findViewById(R.id.activity_item_root);
        viewHolder.img = view.findViewById(R.id.img);

        GlideUtil.displayImage(context, activity.get(position).getLogo(), viewHolder.img, R.drawable.default_image_activity);

        viewHolder.name = view.findViewById(R.id.name);
        viewHolder.name.setText(activity.get(position).getTitle());
        viewHolder.time = view.findViewById(R.id.time);
        viewHolder.time.setText(activity.get(position).getTitle_sub());
        // The shadow is applied through the CoreApplication singleton, which must already exist
        // when the grid is drawn.
        CoreApplication.getInstance().setShadow(viewHolder.activity_item_root, 5);
        return view;
    }

    public class ViewHolder {
        LinearLayout activity_item_root;
        ImageView img;
        TextView name, time;
    }
}
