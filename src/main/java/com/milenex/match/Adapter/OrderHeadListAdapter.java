/*
 * Shows the avatars of an order as a row of images, one per OrderListBean.DataBean.OrderBean, each
 * loaded through GlideUtil with a default drawable. Every image after the first gets a negative
 * left margin so that it overlaps the one before it, while the first keeps a zero margin. The
 * adapter has one view type and handles no clicks, and its count is the current size of the list
 * it was given.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.match.Bean.OrderListBean;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.Utils;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class OrderHeadListAdapter extends RecyclerView.Adapter {
    private List<OrderListBean.DataBean.OrderBean> orderBeans;

    private Context context;

    public OrderHeadListAdapter(Context context, List<OrderListBean.DataBean.OrderBean> orderBeans) {
        this.context = context;
        this.orderBeans = orderBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the layout's root parameters are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_head_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.position = position;
        // New parameters are built on each bind, so a recycled holder always gets the margin for
        // the position it now shows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        if (position != 0) {
            // Items after the first take a left margin of Utils.dip2px(context, -8), which pulls
            // them over the previous avatar.
            params.leftMargin = Utils.dip2px(context, -8);
        } else {
            // Set explicitly so that a holder recycled from a later position loses its negative
            // margin.
            params.leftMargin = 0;
        }
        myHolder.img.setLayoutParams(params);
        //加载图片
        GlideUtil.displayImage(context, orderBeans.get(position).getAvatar(), myHolder.img, R.drawable.default_img_news);

    }


    @Override
    public int getItemCount() {
        return orderBeans.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public int position;

        @BindView(R.id.img)
        @Nullable
        public ImageView img;
        @BindView(R.id.headRoot)
        @Nullable
        public FrameLayout headRoot;


    }


}
