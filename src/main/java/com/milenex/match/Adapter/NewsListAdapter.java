/*
 * Supplies a RecyclerView with news cards from a list of NewsBean.DataBean, plus one footer row
 * after the last card while showFoot is on. getItemCount and getItemViewType share that layout, so
 * every position before the footer indexes straight into the list. Each card shows title, category
 * name, time and a cover loaded through GlideUtil. A tap on newsRoot reports the position and the
 * item id unless Utils.isFastClick says otherwise. The footer's height comes from hight, set
 * through setFootHight(int), whose notify also applies any earlier change to showFoot.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.milenex.match.Bean.NewsBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.Utils;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter {
    private List<NewsBean.DataBean> dataBeanList;
    private MyOnitemClicklistener myOnitemClicklistener;
    /**
     * Starts as WRAP_CONTENT, so the footer wraps its content by default.
     */
    private int hight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Read by getItemCount and getItemViewType to decide whether the last position is the footer.
     */
    private boolean showFoot = false;
    private static final int NORMAL_VIEW = 0;
    private static final int FOOT_VIEW = 1;

    private Context context;

    public NewsListAdapter(Context context, List<NewsBean.DataBean> dataBeanList, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.myOnitemClicklistener = myOnitemClicklistener;
    }

    @Override
    public int getItemViewType(int position) {
        // With showFoot on and 3 cards, the count is 4 and position 3 is the footer; with it off,
        // all 3 positions are cards.
        if (showFoot && position == getItemCount() - 1) {
            return FOOT_VIEW;
        } else {
            return NORMAL_VIEW;
        }
    }

    /**
     * Values of 60 or less become WRAP_CONTENT. For example, 30 yields a wrapping footer and 120 a
     * footer 120 pixels tall. notifyDataSetChanged then rebinds the footer with the new value.
     */
    public void setFootHight(int height) {
        if (height > 60) {
            hight = height;
        } else {
            hight = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        notifyDataSetChanged();
    }

    /**
     * Only sets the flag; the footer is added or removed on the next refresh of the adapter.
     */
    public void setFootHight(boolean flag) {
        this.showFoot = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_VIEW) {
            // The parent is null here, so the layout's root parameters are lost and full width
            // with wrapped height is set explicitly.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_grid, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new MyViewHolder(view, viewType);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nodatafooter, null);
            return new MyViewHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // The holder keeps its bound position so that onClick can look up the same item.
        myHolder.position = position;

        if (getItemViewType(position) == NORMAL_VIEW) {
            // The title goes into content and the category name into name, as on the cards of
            // NewsAllListAdapter.
            myHolder.content.setText(dataBeanList.get(position).getTitle());
            myHolder.name.setText(dataBeanList.get(position).getCategory_name());
            myHolder.time.setText(dataBeanList.get(position).getTime());
            //加载图片
            GlideUtil.displayImage(context, dataBeanList.get(position).getCover(), myHolder.img, R.drawable.default_img_news);
        } else {
            // The footer's footLayout fills the width and takes hight, either WRAP_CONTENT or a
            // pixel height above 60.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, hight);
            myHolder.footLayout.setLayoutParams(params);
        }


    }


    @Override
    public int getItemCount() {
        // Adds one position for the footer while showFoot is true.
        return showFoot ? dataBeanList.size() + 1 : dataBeanList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // Fills the annotated fields through NewsListAdapter$MyViewHolder_ViewBinding; the
            // footer row leaves any field whose id it lacks as null.
            ButterKnife.bind(this, itemView);
        }

        public int position;
        @BindView(R.id.content)
        @Nullable
        public TextView content;
        @BindView(R.id.name)
        @Nullable
        public TextView name;
        @BindView(R.id.time)
        @Nullable
        public TextView time;
        @BindView(R.id.img)
        @Nullable
        public ImageView img;

        @OnClick(R.id.newsRoot)
        @Optional
        public void onClick(View view) {
            // The callback is skipped when the listener is null or when Utils.isFastClick returns
            // true.
            if (myOnitemClicklistener != null && !Utils.isFastClick()) {
                // The item id goes second as a string, and the third argument is empty.
                myOnitemClicklistener.onItemClick(position, "" + dataBeanList.get(position).getId(), "");
            }

        }

        @BindView(R.id.footLayout)
        @Nullable
        LinearLayout footLayout;
    }


}
