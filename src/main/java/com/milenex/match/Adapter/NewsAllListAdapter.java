/*
 * Feeds a list or grid with one news card per NewsBean.DataBean. Each card shows title, category
 * name, time and a cover image loaded through GlideUtil with a default drawable. getView inflates
 * a new item_information_grid row on each call, fills it, and sets a click listener on newsRoot
 * that reports the card to MyOnitemClicklistener. The list is kept by reference, so the count
 * follows its current size.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.Bean.NewsBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;

import java.util.List;

public class NewsAllListAdapter extends BaseAdapter {
    private List<NewsBean.DataBean> dataBeanList;
    private Context context;
    /**
     * Replaced on every getView call; it only carries the views of the row currently being built.
     */
    private ViewHolder viewHolder;
    private MyOnitemClicklistener myOnitemClicklistener;

    public NewsAllListAdapter(Context context, List<NewsBean.DataBean> dataBeanList, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.dataBeanList = dataBeanList;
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
        return position;
    }

    public class ViewHolder {
        LinearLayout newsRoot;
        TextView content;
        TextView name;
        TextView time;
        RoundedImageView img;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.item_information_grid, parent, false);
        viewHolder.newsRoot = view.findViewById(R.id.newsRoot);
        viewHolder.content = view.findViewById(R.id.content);
        viewHolder.name = view.findViewById(R.id.name);
        viewHolder.time = view.findViewById(R.id.time);
        viewHolder.img = view.findViewById(R.id.img);

        // The title goes into the content view and the category name into the name view.
        viewHolder.content.setText(dataBeanList.get(position).getTitle());
        viewHolder.name.setText(dataBeanList.get(position).getCategory_name());
        viewHolder.time.setText(dataBeanList.get(position).getTime());
        //加载图片
        GlideUtil.displayImage(context, dataBeanList.get(position).getCover(), viewHolder.img, R.drawable.default_img_newslist);

        // The listener captures the final position, so each card reports its own index. It calls
        // myOnitemClicklistener without a null check, so this adapter needs a non-null listener.
        viewHolder.newsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the second argument is the fixed tag "news" and the third carries the item
                // id, whereas NewsListAdapter passes the id second.
                myOnitemClicklistener.onItemClick(position, "news", "" + dataBeanList.get(position).getId());
            }
        });
        return view;
    }
}
