/*
 * Supplies one row per price entry of a sign-up match, inflated from the message item layout.
 * onCreateViewHolder creates a MyViewHolder whose views Butter Knife binds, and onBindViewHolder
 * records the adapter position on that holder. The row count follows the size of the price list
 * passed in.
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

import com.milenex.match.Bean.SignUpMatchBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

import java.util.List;

public class PriceListAdapter extends RecyclerView.Adapter {
    private List<SignUpMatchBean.DataBean.PriceBean> price;
    private Context context;
    private MyOnitemClicklistener myOnitemClicklistener;

    /**
     * Holds the caller's list itself, so later changes to it show once the adapter is notified.
     */
    public PriceListAdapter(Context context, List<SignUpMatchBean.DataBean.PriceBean> price, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.price = price;
        this.myOnitemClicklistener = myOnitemClicklistener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so width is set to MATCH_PARENT here to make the row fill the
        // list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.position = position;
    }

    @Override
    public int getItemCount() {
        // One row per price entry, with no header or footer positions.
        return price.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.readView)
        public View readView;

        public int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Every bound view is required, so a layout missing any of them fails here with an
            // exception.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.newsRoot)
        public void onClick(View view) {
            if (myOnitemClicklistener != null) {

            }
        }
    }

}
