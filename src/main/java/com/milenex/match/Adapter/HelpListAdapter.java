/*
 * Lists help questions from HelpBean.DataBean rows, one TextView each. A tap sends only the row
 * position and two empty strings to MyOnitemClicklistener, so the listener must look up the item
 * itself. Taps are dropped while Utils.isFastClick() reports a rapid repeat.
 */
package com.milenex.match.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milenex.match.Bean.HelpBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.Utils;

import java.util.List;

public class HelpListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HelpBean.DataBean> dataBeans;
    private MyOnitemClicklistener myOnitemClicklistener;

    public HelpListAdapter(Context context, List<HelpBean.DataBean> dataBeans, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.myOnitemClicklistener = myOnitemClicklistener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 获取view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, null);
        // The view was inflated without a parent, so the full-width, wrapped-height params are set
        // explicitly.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // view封装一下
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Stored so that onClick can report which row was tapped.
        myViewHolder.position = position;
        myViewHolder.name.setText(dataBeans.get(position).getQuestion());


    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * An inner class, so onClick can reach the adapter's listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public int position;

        @BindView(R.id.name)
        public TextView name;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        /**
         * With a null listener the tap is ignored. Because of short-circuit evaluation,
         * isFastClick is only consulted when a listener exists.
         */
        @OnClick({R.id.newsRoot})
        public void onClick(View view) {
            //item的点击事件
            if (myOnitemClicklistener != null && !Utils.isFastClick())
                myOnitemClicklistener.onItemClick(position, "", "");

        }


    }


}
