/*
 * Drives a row of category titles in a RecyclerView: position 0 is a fixed label and each later
 * position shows dataBeanList[position - 1]. The adapter keeps one selected position, starting at
 * 0, which onBindViewHolder renders as the selected, larger title. A click moves that selection
 * through setSelection, then reports the chosen name, id and position to the
 * CustomTitleChickListener. Item widths depend on the count: five or more titles wrap their text,
 * and fewer split the screen width evenly.
 */
package com.milenex.match.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.graphics.TypefaceCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milenex.match.Bean.CategoryResultBean;
import com.milenex.match.Listener.CustomTitleChickListener;
import com.milenex.match.R;
import com.milenex.match.Utils.Utils;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class RvCustomTitleAdapter extends RecyclerView.Adapter {
    private List<CategoryResultBean.DataBean> dataBeanList;
    private CustomTitleChickListener customTitleChickListener;
    private Context context;
    /**
     * Index into adapter positions, not into dataBeanList; 0 selects the fixed first title.
     */
    private int slelctPositon;

    public RvCustomTitleAdapter(List<CategoryResultBean.DataBean> dataBeanList, Context context, CustomTitleChickListener customTitleChickListener) {
        this.dataBeanList = dataBeanList;
        this.context = context;
        this.customTitleChickListener = customTitleChickListener;


    }

    /**
     * Triggers a full rebind, so the previously selected title returns to the normal style.
     */
    public void setSelection(int position) {
        slelctPositon = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_indicators_title_item, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MyViewHolder itemHolder = (MyViewHolder) holder;
        itemHolder.position = position;
        if (position == 0) {
            itemHolder.tv_unit_title.setText("赛事");
        } else {
            // The data index is shifted by one because position 0 is taken by the fixed label.
            itemHolder.tv_unit_title.setText(dataBeanList.get(position - 1).getName());
        }
        // The selected title uses 19 dp and the others 15 dp, converted to pixels and back through
        // px2sp, because setTextSize reads sp.
        if (slelctPositon == position) {
            itemHolder.tv_unit_title.setSelected(true);
            itemHolder.tv_unit_title.setTextSize(Utils.px2sp(context, Utils.dip2px(context, 19f)));
        } else {
            itemHolder.tv_unit_title.setSelected(false);
            itemHolder.tv_unit_title.setTextSize(Utils.px2sp(context, Utils.dip2px(context, 15f)));

        }
        // This cast requires the title's parent in the item layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemHolder.tv_unit_title.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = Utils.dip2px(context, 45f);
        if (getItemCount() > 0) {
            if (getItemCount() >= 5) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // With a 1080 px wide screen and two categories, the count is 3 and each title
                // gets 360 px.
                layoutParams.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / getItemCount();
            }
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        itemHolder.tv_unit_title.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // One more than the data for the fixed first title, so the count is at least 1 even for an
        // empty list.
        return dataBeanList.size() + 1;
    }

    private Typeface getTypeface(){
        return TypefaceCompat.createFromResourcesFontFile(
                context,
                context.getResources(),
                R.font.heavy,
                "",
                0);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_unit_title)
        @Nullable
        public TextView tv_unit_title;
        public int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.titleLayout})
        public void onClick(View view) {
            // Selection is updated before the listener runs, so the highlight moves even without a
            // listener.
            setSelection(position);
            if (customTitleChickListener != null) {
                // The fixed title reports an empty name with 0 as both id and position; other
                // titles report the category's name, its id and the adapter position.
                if (position == 0) {
                    customTitleChickListener.customTitleChickListener("", position, position);
                } else {
                    customTitleChickListener.customTitleChickListener(dataBeanList.get(position - 1).getName(), dataBeanList.get(position - 1).getId(), position);
                }
            }
        }
    }
}
