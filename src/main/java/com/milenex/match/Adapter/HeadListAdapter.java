/*
 * Shows participant avatars from a list of OrderBean as overlapping images. Every item after the
 * first gets a negative left margin, so it slides under its left neighbour. Each bind rebuilds
 * headRoot's layout params and loads the avatar through GlideUtil, using default_img_news as the
 * placeholder.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.match.Bean.CampaignListBean;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.Utils;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class HeadListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CampaignListBean.DataBean.OrderBean> orderBeans;

    public HeadListAdapter(Context context, List<CampaignListBean.DataBean.OrderBean> orderBeans) {
        this.context = context;
        this.orderBeans = orderBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_head_item, null);

        // view封装一下
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.position = position;
        // New params are built on every bind, so a recycled holder never keeps the margin of the
        // position it showed before.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Position 0 gets no margin, and every later item is shifted left by -5 dp, which
        // Utils.dip2px converts to pixels.
        if (position != 0) {
            params.leftMargin = Utils.dip2px(context, -5);
        } else {
            params.leftMargin = 0;
        }
        myViewHolder.headRoot.setLayoutParams(params);

        GlideUtil.displayImage(context, orderBeans.get(position).getAvatar(), myViewHolder.img, R.drawable.default_img_news);


    }

    @Override
    public int getItemCount() {
        // One row per order; an empty list shows nothing.
        return orderBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public int position;

        @Nullable
        @BindView(R.id.img)
        public ImageView img;

        @Nullable
        @BindView(R.id.headRoot)
        public FrameLayout headRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
