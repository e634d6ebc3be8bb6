/*
 * Feeds a RecyclerView with campaign cards, with an optional trailing footer row. showFoot drives
 * both getItemCount and getItemViewType, so the extra last position is always the footer. Normal
 * rows show a cover, a title, a sign-up button styled by the entry's state, an optional member
 * count and a stack of overlapping avatars. The footer row only gets its height set. Clicks on a
 * card or its button reach onClick through the ButterKnife binding, which forwards the entry id
 * and an action tag to the listener. The context must be an Activity, because the holder and bind
 * code cast it.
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
import com.milenex.match.Bean.CampaignListBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.Utils;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ExerciseListAdapter extends RecyclerView.Adapter {
    private static final int NORMAL_VIEW = 0;
    private static final int FOOT_VIEW = 1;
    /**
     * When true, one extra position is counted after the data, and getItemViewType reports it as
     * FOOT_VIEW.
     */
    private boolean showFoot = false;
    private List<CampaignListBean.DataBean> data;
    private Context context;
    private MyOnitemClicklistener myOnitemClicklistener;
    /**
     * Footer height in pixels, or WRAP_CONTENT. It is applied to footLayout when the footer is
     * bound.
     */
    private int hight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public ExerciseListAdapter(Context context, List<CampaignListBean.DataBean> data
            , MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.data = data;
        this.myOnitemClicklistener = myOnitemClicklistener;
    }

    /**
     * 200 gives a 200-pixel footer, while 40 or 60 falls back to WRAP_CONTENT. All rows are then
     * rebound so the footer picks up the new height.
     */
    public void setFootHight(int hight) {
        if (hight > 60) {
            this.hight = hight;
        } else {
            this.hight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        notifyDataSetChanged();
    }

    /**
     * Only sets the flag. The count and view types change once the adapter is next notified.
     */
    public void setFootHight(boolean showfoot) {
        this.showFoot = showfoot;
    }

    @Override
    public int getItemViewType(int position) {
        // With five entries and showFoot true, getItemCount is 6 and position 5 is the footer.
        if (showFoot && position == getItemCount() - 1) {
            return FOOT_VIEW;
        }
        return NORMAL_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_VIEW) {
            // Inflated without a parent, so explicit params give full width with 11dp side
            // margins.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exercise_item, null);
            LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inputParams.leftMargin = Utils.dip2px(context, 11);
            inputParams.rightMargin = Utils.dip2px(context, 11);
            view.setLayoutParams(inputParams);
            MyViewHolder myViewHolder = new MyViewHolder(view, viewType);
            return myViewHolder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nodatafooter, null);
        MyViewHolder myViewHolder = new MyViewHolder(view, viewType);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // Stored so the holder's onClick can look up the entry for this row.
        viewHolder.position = position;
        if (getItemViewType(position) == NORMAL_VIEW) {
            GlideUtil.displayImage(context, data.get(position).getCover(), viewHolder.img, R.drawable.default_img_news);
            viewHolder.title.setText(data.get(position).getTitle());
            // State 0 gives an enabled button with the sign-up border and #FFB400 text, and hides
            // finishImg. Any other state gives a disabled grey button and shows finishImg.
            if (data.get(position).getState() == 0) {
                viewHolder.signUpBtn.setBackgroundResource(R.drawable.border_signup);
                viewHolder.signUpBtn.setEnabled(true);
                viewHolder.finishImg.setVisibility(View.GONE);
                viewHolder.signUpBtn.setTextColor(Color.parseColor("#FFB400"));
            } else {
                viewHolder.finishImg.setVisibility(View.VISIBLE);
                viewHolder.signUpBtn.setEnabled(false);
                viewHolder.signUpBtn.setBackgroundResource(R.drawable.corners_nosign);
                viewHolder.signUpBtn.setTextColor(Color.parseColor("#AAAAAA"));
            }
            // A count_switch of 0 shows the member count. Any other value hides it and also hides
            // finishImg, overriding the state branch above; that is why this check runs second.
            if (data.get(position).getCount_switch() == 0) {
                viewHolder.signup_head.setVisibility(View.VISIBLE);
                viewHolder.number.setText("" + data.get(position).getMember_count());
            } else {
                viewHolder.signup_head.setVisibility(View.GONE);
                viewHolder.finishImg.setVisibility(View.GONE);
            }

            // Holders are recycled, so avatars left from the previous binding must be removed
            // before new ones are added.
            viewHolder.headLayout.removeAllViews();
            // More than four avatars caps the scroll area at 90dp wide; otherwise it wraps its
            // content. The 24dp height matches the avatar size.
            if (data.get(position).getOrder().size() > 4) {
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(Utils.dip2px(context, 90), Utils.dip2px(context, 24));
                viewHolder.headList.setLayoutParams(lp2);
            } else {
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(context, 24));
                viewHolder.headList.setLayoutParams(lp2);
            }


            for (int i = 0; i < data.get(position).getOrder().size(); i++) {

                CampaignListBean.DataBean.OrderBean orderBean = data.get(position).getOrder().get(i);
                // The cast requires the adapter's context to be an Activity.
                View headLayout = ((Activity) context).getLayoutInflater().inflate(R.layout.head_item, null);

                RoundedImageView img = headLayout.findViewById(R.id.img);
                GlideUtil.displayImage(context, orderBean.getAvatar(), img, R.drawable.default_img_news);
                FrameLayout.LayoutParams inputParams = new FrameLayout.LayoutParams(Utils.dip2px(context, 24), Utils.dip2px(context, 24));
                // Avatar i sits at i*16dp, for example 0, 16 and 32dp. Each 24dp avatar therefore
                // overlaps the previous one by 8dp.
                inputParams.leftMargin = Utils.dip2px(context, i * 16);
                img.setLayoutParams(inputParams);

                // Inserting at index 0 draws later avatars first in the FrameLayout, so the first
                // order entry ends up on top.
                viewHolder.headLayout.addView(headLayout, 0);
            }
        } else {
            // The footer row uses the height stored by setFootHight(int).
            LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hight);
            viewHolder.footLayout.setLayoutParams(inputParams);
        }

    }

    @Override
    public int getItemCount() {
        if (showFoot) {
            return data.size() + 1;
        } else {
            return data.size();
        }

    }

    /**
     * One holder type serves both rows, so every bound field is nullable. Footer rows leave most
     * of them null.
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
        @BindView(R.id.headLayout)
        public FrameLayout headLayout;
        @Nullable
        @BindView(R.id.title)
        public TextView title;
        @Nullable
        @BindView(R.id.number)
        public TextView number;
        @Nullable
        @BindView(R.id.signup_head)
        public LinearLayout signup_head;
        @Nullable
        @BindView(R.id.signUpBtn)
        public TextView signUpBtn;
        @Nullable
        @BindView(R.id.finishImg)
        public ImageView finishImg;
        @Nullable
        @BindView(R.id.footLayout)
        LinearLayout footLayout;
        @Nullable
        @BindView(R.id.headList)
        HorizontalScrollView headList;

        /**
         * viewType is passed in so the constructor can skip setup for footer rows.
         */
        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Footer rows lack these views, so they must be skipped.
            if (viewType == NORMAL_VIEW) {
                CoreApplication.getInstance().setShadow(activity_item_root, 5);
                ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                // Cover keeps a 343:180 aspect ratio relative to the screen width
                layoutParams.height = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 180 / 343;
                // A 1080-pixel-wide display gives 1080*180/343 = 566 pixels after integer
                // division.
                img.setLayoutParams(layoutParams);
            }
        }

        @Optional
        @OnClick({R.id.activity_item_root, R.id.signUpBtn})
        public void onClick(View view) {
            // Both branches send the entry id as a string along with a tag, "detail" or "signUp",
            // so a single listener can tell the two clicks apart.
            switch (view.getId()) {
                case R.id.activity_item_root:
                    if (myOnitemClicklistener != null) {
                        myOnitemClicklistener.onItemClick(position, data.get(position).getId() + "", "detail");
                    }
                    break;
                case R.id.signUpBtn:
                    myOnitemClicklistener.onItemClick(position, data.get(position).getId() + "", "signUp");
                    break;
            }

        }
    }
}
