/*
 * Supplies a RecyclerView with message rows from a list of MyMessageBean.DataBean, plus one extra
 * footer row after the last message while showFoot is on. getItemCount and getItemViewType agree
 * on that layout: the footer is the final position, and every earlier position indexes straight
 * into the list. Each message row shows title, content and time, an unread marker, and an icon
 * chosen by message type. A tap on newsRoot reports the row's position, id and type to the
 * listener. The footer's height comes from hight, which setFootHight(int) sets.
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

import com.milenex.match.Bean.MyMessageBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter {
    private List<MyMessageBean.DataBean> dataBeanList;
    private MyOnitemClicklistener myOnitemClicklistener;
    /**
     * Starts as WRAP_CONTENT, so the footer wraps its content until a larger height
     * is set.
     */
    private int hight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Read by both getItemCount and getItemViewType, so the footer position always follows this
     * flag.
     */
    private boolean showFoot = false;
    private static final int NORMAL_VIEW = 0;
    private static final int FOOT_VIEW = 1;

    private Context context;

    public MessageListAdapter(Context context, List<MyMessageBean.DataBean> dataBeanList, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.myOnitemClicklistener = myOnitemClicklistener;
    }

    @Override
    public int getItemViewType(int position) {
        // With showFoot on and 5 messages, getItemCount is 6, position 5 is the footer, and
        // positions 0 to 4 are messages.
        if (showFoot && position == getItemCount() - 1) {
            return FOOT_VIEW;
        } else {
            return NORMAL_VIEW;
        }
    }

    /**
     * Heights of 60 or less fall back to WRAP_CONTENT. For example, 40 gives a wrapping footer,
     * while 200 gives one 200 pixels tall. The notify rebinds the rows, so the footer picks up the
     * new value.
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
     * Only changes showFoot and does not notify, so the footer appears or disappears once the
     * adapter is next refreshed, for instance through setFootHight(int).
     */
    public void setFootHight(boolean flag) {
        this.showFoot = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_VIEW) {
            // Inflating with a null parent drops the layout's root parameters, so full width and
            // wrapped height are set here by hand.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new MyViewHolder(view, viewType);
        } else {
            // The footer view gets no parameters here; instead, the height of its footLayout is
            // set on every bind.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nodatafooter, null);
            return new MyViewHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // The holder keeps the position it was last bound to, so its click handler can find the
        // matching message.
        myHolder.position = position;

        if (getItemViewType(position) == NORMAL_VIEW) {
            myHolder.name.setText(dataBeanList.get(position).getTitle());
            myHolder.content.setText(dataBeanList.get(position).getContent());
            myHolder.time.setText(dataBeanList.get(position).getTime());
            // An is_read value of 1 hides the unread marker; any other value shows it.
            if (dataBeanList.get(position).getIs_read() == 1) {
                myHolder.readView.setVisibility(View.GONE);
            } else {
                myHolder.readView.setVisibility(View.VISIBLE);
            }
            // Type 1 gets the icon_othermessage drawable, and every other type gets
            // icon_systemmessage.
            if (dataBeanList.get(position).getType() == 1) {
                myHolder.img.setImageResource(R.drawable.icon_othermessage);
            } else {
                myHolder.img.setImageResource(R.drawable.icon_systemmessage);
            }

        } else {
            // The footer fills the width and takes hight as its height, which is either
            // WRAP_CONTENT or a pixel value above 60.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, hight);
            myHolder.footLayout.setLayoutParams(params);
        }


    }


    @Override
    public int getItemCount() {
        // One extra position holds the footer while showFoot is on.
        return showFoot ? dataBeanList.size() + 1 : dataBeanList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching ViewBinding class;
            // any field whose id the row lacks stays null.
            ButterKnife.bind(this, itemView);
        }

        public int position;
        @BindView(R.id.name)
        @Nullable
        public TextView name;
        @BindView(R.id.content)
        @Nullable
        public TextView content;
        @BindView(R.id.time)
        @Nullable
        public TextView time;
        @BindView(R.id.img)
        @Nullable
        public ImageView img;
        @BindView(R.id.readView)
        @Nullable
        public View readView;

        @OnClick(R.id.newsRoot)
        @Optional
        public void onClick(View view) {
            if (myOnitemClicklistener != null) {
                // Passes the message id and the type as strings, together with the bound position.
                myOnitemClicklistener.onItemClick(position, String.valueOf(dataBeanList.get(position).getId()), "" + dataBeanList.get(position).getType());
            }

        }

        @BindView(R.id.footLayout)
        @Nullable
        LinearLayout footLayout;
    }


}
