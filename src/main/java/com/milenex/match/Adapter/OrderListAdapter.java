/*
 * Shows order entries in a RecyclerView, each with a cover image, title, optional member count, a
 * sign-up button styled by state and a strip of overlapping participant avatars, plus an optional
 * trailing footer. getItemCount and getItemViewType share the showFoot flag: when it is set, one
 * extra position after the data becomes the footer. onCreateViewHolder inflates per view type, and
 * onBindViewHolder either fills a row or sizes the footer from hight. Clicks on a row or its
 * button reach the MyOnitemClicklistener with the row's order id and id. The context must be an
 * Activity, since it is cast for the inflater and the display width.
 */
package com.milenex.match.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.OrderListBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.Utils;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OrderListBean.DataBean> data;
    private MyOnitemClicklistener myOnitemClicklistener;

    public OrderListAdapter(Context context, List<OrderListBean.DataBean> data, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.data = data;
        this.myOnitemClicklistener = myOnitemClicklistener;
    }

    private static final int FOOT_VIEW = 1;
    private static final int NORMAL_VIEW = 0;

    /**
     * The footer takes the last position only while showFoot is set; with 5 data items and
     * showFoot true, position 5 is FOOT_VIEW and positions 0–4 are NORMAL_VIEW.
     */
    @Override
    public int getItemViewType(int position) {
        if (showFoot && position == getItemCount() - 1) {
            return FOOT_VIEW;
        } else {
            return NORMAL_VIEW;
        }
    }

    /**
     * Starts as WRAP_CONTENT, so the footer sizes to its content until a larger height is set.
     */
    private int hight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showFoot = false;

    /**
     * Heights of 60 or below fall back to WRAP_CONTENT, so 40 gives WRAP_CONTENT while 300 gives a
     * 300 px footer; the full refresh makes the footer rebind with the new value.
     */
    public void setFootHight(int height) {
        if (height > 60) {
            hight = height;
        } else {
            hight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        notifyDataSetChanged();
    }

    /**
     * Changes only the flag and calls no notify method, so the footer appears or disappears at the
     * list's next refresh.
     */
    public void setFootHight(boolean showfoot) {
        showFoot = showfoot;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_VIEW) {
            // Inflated without a parent, so the row has no layout params of its own; setting
            // MATCH_PARENT width here makes it span the list.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exercise_item, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MyViewHolder viewHolder = new MyViewHolder(view, viewType);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nodatafooter, null);
            MyViewHolder viewHolder = new MyViewHolder(view, viewType);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Stored on the holder so onClick can index data with the same position.
        myHolder.position = position;
        if (getItemViewType(position) == NORMAL_VIEW) {
            GlideUtil.displayImage(context, data.get(position).getCover(), myHolder.img, R.drawable.default_img_news);
            myHolder.title.setText(data.get(position).getTitle());
            // A count_switch of 0 shows the member count block; any other value hides it.
            if (data.get(position).getCount_switch() == 0) {
                myHolder.signup_head.setVisibility(View.VISIBLE);
                myHolder.number.setText(data.get(position).getMember_count() + "");
            } else {
                myHolder.signup_head.setVisibility(View.GONE);
            }
            // State 0 leaves the sign-up button enabled and highlighted; any other state disables
            // it, greys it and shows the finished image.
            if (data.get(position).getState() == 0) {
                myHolder.signUpBtn.setBackgroundResource(R.drawable.border_signup);
                myHolder.signUpBtn.setEnabled(true);
                myHolder.finishImg.setVisibility(View.GONE);
                myHolder.signUpBtn.setTextColor(Color.parseColor("#FFB400"));
            } else {
                myHolder.finishImg.setVisibility(View.VISIBLE);
                myHolder.signUpBtn.setEnabled(false);
                myHolder.signUpBtn.setBackgroundResource(R.drawable.corners_nosign);
                myHolder.signUpBtn.setTextColor(Color.parseColor("#AAAAAA"));

            }
            // With more than four avatars the strip is capped at 90 dp wide so the rest scroll
            // horizontally; with four or fewer it wraps its content.
            if (data.get(position).getOrder().size() > 4) {
                LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(Utils.dip2px(context, 90f), Utils.dip2px(context, 24f));
                myHolder.headList.setLayoutParams(paramsRight);
            } else {
                LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(context, 24f));
                myHolder.headList.setLayoutParams(paramsRight);
            }
            // Holders are recycled, so the previous row's avatars must be removed before this
            // row's are added.
            myHolder.headLayout.removeAllViews();
            for (int i = 0; i < data.get(position).getOrder().size(); i++) {
                OrderListBean.DataBean.OrderBean bean = data.get(position).getOrder().get(i);
                View view = ((Activity) context).getLayoutInflater().inflate(R.layout.head_item, null);
                RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.img);
                GlideUtil.displayImage(context, bean.getAvatar(), imageView, R.drawable.default_img_news);
                FrameLayout.LayoutParams lp_img = new FrameLayout.LayoutParams(Utils.dip2px(context, 24f), Utils.dip2px(context, 24f));
                // Each 24 dp avatar sits 16 dp further right than the one before, so neighbours
                // overlap by 8 dp; three orders give margins of 0, 16 and 32 dp.
                lp_img.leftMargin = Utils.dip2px(context, i * 16);
                imageView.setLayoutParams(lp_img);
                // Inserting at index 0 makes the first order the last child, so it is drawn on top
                // of the later ones.
                myHolder.headLayout.addView(view, 0);
            }

        } else {
            // Footer branch: the footer layout takes the full width and the height chosen by
            // setFootHight, which is WRAP_CONTENT by default.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hight);
            myHolder.footLayout.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        // showFoot adds one position after the data, and that position is bound only as the
        // footer.
        return showFoot ? data.size() + 1 : data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headList)
        @Nullable
        HorizontalScrollView headList;
        @BindView(R.id.activity_item_root)
        @Nullable
        public LinearLayout activity_item_root;
        @BindView(R.id.img)
        @Nullable
        public ImageView img;
        @BindView(R.id.headLayout)
        @Nullable
        public FrameLayout headLayout;
        @BindView(R.id.title)
        @Nullable
        public TextView title;
        @BindView(R.id.number)
        @Nullable
        public TextView number;
        @BindView(R.id.signup_head)
        @Nullable
        public LinearLayout signup_head;
        @BindView(R.id.signUpBtn)
        @Nullable
        public TextView signUpBtn;
        @BindView(R.id.finishImg)
        @Nullable
        public ImageView finishImg;
        @BindView(R.id.footLayout)
        @Nullable
        LinearLayout footLayout;

        public int position;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only item rows get the shadow and a cover sized from the screen as width * 180 / 343
            // with integer division, so a 1080 px wide display gives a 566 px cover.
            if (viewType == NORMAL_VIEW) {
                CoreApplication.getInstance().setShadow(activity_item_root, 5);
                ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                layoutParams.height = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 180 / 343;
                img.setLayoutParams(layoutParams);
            }
        }

        @OnClick({R.id.signUpBtn, R.id.activity_item_root})
        @Optional
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.activity_item_root:
                    if (myOnitemClicklistener != null) {
                        myOnitemClicklistener.onItemClick(position, data.get(position).getOrder_id() + "", data.get(position).getId() + "");
                    }
                    break;
                case R.id.signUpBtn:
                    if (myOnitemClicklistener != null) {
                        myOnitemClicklistener.onItemClick(position, data.get(position).getOrder_id() + "", data.get(position).getId() + "");
                    }
                    break;
            }
        }
    }

}
