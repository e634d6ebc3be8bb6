/*
 * Shows a horizontal strip of avatars, one per order entry, in a RecyclerView. Each holder gets
 * its views through ButterKnife. On bind, the first item sits with no left margin, and every later
 * item gets a negative left margin so it overlaps its neighbour. Then the entry's avatar is loaded
 * through GlideUtil, with a default image passed along.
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

import com.milenex.match.Bean.DetailHeadResultBean;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.Utils;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class DetailHeadListAdapter extends RecyclerView.Adapter {

    private List<DetailHeadResultBean.DataBean.OrderBean> orderBeans;
    private Context context;

    public DetailHeadListAdapter(Context context, List<DetailHeadResultBean.DataBean.OrderBean> orderBeans) {
        this.context = context;
        this.orderBeans = orderBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root gets no layout params from its XML;
        // onBindViewHolder sets params on headRoot instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_head_item, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // Index of the entry this holder was last bound to.
        viewHolder.position = position;

        // New params are built on every bind because recycled holders may move between the first
        // position and later ones.
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // Positions 0, 1 and 2 get margins of 0, -8dp and -8dp, so each avatar after the first is
        // pulled 8dp onto the one before it.
        if (position != 0) {
            inputParams.leftMargin = Utils.dip2px(context, -8);
        } else {
            inputParams.leftMargin = 0;
        }

        viewHolder.headRoot.setLayoutParams(inputParams);
        GlideUtil.displayImage(context, orderBeans.get(position).getAvatar(), viewHolder.img, R.drawable.default_img_news);


    }

    @Override
    public int getItemCount() {
        return orderBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public int position;
        @io.reactivex.annotations.Nullable
        @BindView(R.id.img)
        public ImageView img;
        @io.reactivex.annotations.Nullable
        @BindView(R.id.headRoot)
        public FrameLayout headRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
