/*
 * Feeds a RecyclerView with exercise cards built from a list of DataBean, optionally followed by
 * one footer row. When showFoot is set, one extra position is added at the end with view type
 * FOOT_VIEW. getItemCount, getItemViewType and onBindViewHolder all follow this same rule, so
 * indices into data are only used for positions below data.size(). The footer's height comes from
 * hight, and taps on a card reach MyOnitemClicklistener with the position and the item id as text.
 */
package com.milenex.match.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.ExerciseNormalListBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ExerciseNoramalListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ExerciseNormalListBean.DataBean> data;
    private MyOnitemClicklistener myOnitemClicklistener;
    /**
     * Footer height in pixels, or WRAP_CONTENT when no height above the threshold has been set.
     */
    private int hight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Set only through the boolean setFootHight overload; it decides whether the extra footer
     * position exists.
     */
    private boolean showFoot = false;

    private static final int NORMAL_VIEW = 0;
    private static final int FOOT_VIEW = 1;

    public ExerciseNoramalListAdapter(Context context, List<ExerciseNormalListBean.DataBean> data, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.data = data;
        this.myOnitemClicklistener = myOnitemClicklistener;
    }

    @Override
    public int getItemViewType(int position) {
        //显示底部时最后一项为底部
        if (showFoot && position == getItemCount() - 1) {
            return FOOT_VIEW;
        } else {
            return NORMAL_VIEW;
        }
    }

    /**
     * Heights of 60 or less fall back to WRAP_CONTENT, so 200 gives a 200 px footer and 40 gives a
     * wrapped one. The full refresh rebinds the footer so the new height is applied.
     */
    public void setFootHight(int hight) {
        if (hight > 60) {
            this.hight = hight;
        } else {
            this.hight = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        notifyDataSetChanged();

    }

    /**
     * Only flips the flag and sends no notification. The caller must refresh the list before the
     * changed item count shows up, for example through setFootHight(int).
     */
    public void setFootHight(boolean showfoot) {
        this.showFoot = showfoot;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //在此处判断需要加载的布局
        if (viewType == NORMAL_VIEW) {
            // 获取view
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exercise_item_normal, null);
            // The view was inflated with no parent, so this sets full width and wrapped height by
            // hand. The footer view gets no params here; its footLayout height is set when it is
            // bound.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // view封装一下
            MyViewHolder myViewHolder = new MyViewHolder(view, viewType);

            return myViewHolder;

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nodatafooter, null);
            // view封装一下
            MyViewHolder myViewHolder = new MyViewHolder(view, viewType);

            return myViewHolder;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Cached so that the holder's onClick can find the item it was last bound to.
        myViewHolder.position = position;

        //说明是正常条目

        if (getItemViewType(position) == NORMAL_VIEW) {
            // Loads the cover image, showing default_img_news as the placeholder.
            GlideUtil.displayImage(context, data.get(position).getCover(), myViewHolder.img, R.drawable.default_img_news);


        } else {
            // A new params object is built on every bind, so a recycled footer always takes the
            // current hight.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hight);

            myViewHolder.footLayout.setLayoutParams(linearParams);
        }

    }

    @Override
    public int getItemCount() {
        // The footer adds exactly one row after the data.
        if (showFoot) {
            return data.size() + 1;
        } else {
            return data.size();
        }

    }

    /**
     * An inner, non-static class, so it can read context, data and the listener from the adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public int position;


        @Nullable
        @BindView(R.id.activity_item_root)
        public LinearLayout activity_item_root;
        @Nullable
        @BindView(R.id.img)
        public ImageView img;
        @Nullable
        @BindView(R.id.footLayout)
        LinearLayout footLayout;

        /**
         * For card rows, the image height is set to width * 180 / 343 of the screen width. For
         * example, 1080 px gives 194400 / 343 = 566 after integer division. context must be an
         * Activity, or the cast throws. Footer rows skip this step, because their img and root may
         * be null.
         */
        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (viewType == NORMAL_VIEW) {
                CoreApplication.getInstance().setShadow(activity_item_root, 5);

                ViewGroup.LayoutParams params = img.getLayoutParams();
                WindowManager wm = ((Activity) context).getWindowManager();
                int width = wm.getDefaultDisplay().getWidth();

                params.height = width * 180 / 343;
                img.setLayoutParams(params);
            }

        }

        @Optional
        @OnClick({R.id.activity_item_root})
        public void onClick(View view) {
            //item的点击事件
            if (myOnitemClicklistener != null)
                myOnitemClicklistener.onItemClick(position, data.get(position).getId() + "", "");

        }
    }
}
