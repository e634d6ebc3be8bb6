/*
 * Supplies cards for a horizontal list of notices from RollNotichBean.DataBean and picks one of
 * three layouts from each item's state. State 0 gives a congratulation card with a sign-up button,
 * state 1 a card with a logo and a check button, and any other value a detail card with time and
 * address where the whole card is clickable. Card width depends on the count: a lone card spans
 * the screen minus its side margins and is centred, while with several cards each one is the
 * screen width minus 50 dp. Every tap goes to MyOnitemClicklistener with the position only.
 */
package com.milenex.match.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.RollNotichBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.Utils;

import java.util.List;

public class HorizontalListAdapter extends BaseAdapter {
    private List<RollNotichBean.DataBean> dataBeanList;
    private Context context;
    /**
     * Each getView call replaces this with a new holder for the row being built, so it only ever
     * reflects the most recent row.
     */
    private ViewHolder viewHolder;
    private MyOnitemClicklistener myOnitemClicklistener;

    public HorizontalListAdapter(Context context, List<RollNotichBean
            .DataBean> dataBeanList, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.myOnitemClicklistener = myOnitemClicklistener;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    /**
     * Returns the position itself, boxed, not the bean; getItemId gives 0 for every row.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder = new ViewHolder();
        // State 0 is the congratulation layout with its own sign-up button.
        if (dataBeanList.get(position).getState() == 0) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_match_nosign, parent, false);
            viewHolder.nosignrootlayout = convertView.findViewById(R.id.nosignrootlayout);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.time = convertView.findViewById(R.id.time);
            viewHolder.name.setText("恭喜 " + dataBeanList.get(position).getStudent_name() + "同学");
            viewHolder.title.setText("成功晋级 " + dataBeanList.get(position).getActivity_title());
            viewHolder.time.setText("报名截止时间:" + dataBeanList.get(position).getEnd_join_time());
            viewHolder.signUpToMatch = convertView.findViewById(R.id.signUpToMatch);
            viewHolder.signUpToMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so it must be non-null whenever
                    // this card can be tapped.
                    myOnitemClicklistener.onItemClick(position, "", "");
                }
            });

            // A single card uses the screen width minus 12 dp plus 6 dp margins on each side. For
            // example, on a 1080 px screen the card and its margins together fill exactly 1080 px,
            // and the card is centred.
            if (getCount() == 1) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(((Activity)
                        context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 12)
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.leftMargin = Utils.dip2px(context, 6);
                linearParams.rightMargin = Utils.dip2px(context, 6);
                linearParams.gravity = Gravity.CENTER;
                viewHolder.nosignrootlayout.setLayoutParams(linearParams);

            } else {
                // With several cards, each is the screen width minus 50 dp with only a 6 dp left
                // margin.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(((Activity)
                        context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 50)
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.leftMargin = Utils.dip2px(context, 6);
                viewHolder.nosignrootlayout.setLayoutParams(linearParams);
            }
            // Only this layout gets a shadow, of size 10.
            CoreApplication.getInstance().setShadow(viewHolder.nosignrootlayout, 10);
        } else if (dataBeanList.get(position).getState() == 1) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_horizontal_nodate, parent, false);
            viewHolder.nosignrootlayout = convertView.findViewById(R.id.nosignrootlayout);

            viewHolder.logo = convertView.findViewById(R.id.logo);
            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.number = convertView.findViewById(R.id.number);
            viewHolder.buttonCheck = convertView.findViewById(R.id.buttonCheck);
            // Loads the logo, showing head_default until the image arrives.
            GlideUtil.displayImage(context, dataBeanList.get(position).getLogo(), viewHolder.logo, R.drawable
                    .head_default);
            viewHolder.title.setText(dataBeanList.get(position).getActivity_title());
            viewHolder.name.setText(dataBeanList.get(position).getStudent_name());
            viewHolder.number.setText(dataBeanList.get(position).getStudent_number());
            viewHolder.buttonCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnitemClicklistener.onItemClick(position, "", "");
                }
            });
            // A single card has 16 dp margins on each side, which together make the 32 dp taken
            // from the screen width, plus a 10 dp top margin.
            if (getCount() == 1) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(((Activity)
                        context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 32)
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.leftMargin = Utils.dip2px(context, 16);
                linearParams.rightMargin = Utils.dip2px(context, 16);
                linearParams.topMargin = Utils.dip2px(context, 10);
                linearParams.gravity = Gravity.CENTER;
                viewHolder.nosignrootlayout.setLayoutParams(linearParams);

            } else {
                // With several cards, the width is the screen width minus 50 dp, with a 16 dp left
                // margin and a 10 dp top margin.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(((Activity)
                        context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 50)
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.leftMargin = Utils.dip2px(context, 16);
                linearParams.topMargin = Utils.dip2px(context,10);
                viewHolder.nosignrootlayout.setLayoutParams(linearParams);
            }
        } else {
            // Every state other than 0 and 1 falls through to this detail layout with start time
            // and address.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_horizontal, parent, false);
            viewHolder.nosignrootlayout = convertView.findViewById(R.id.nosignrootlayout);
            viewHolder.logo = convertView.findViewById(R.id.logo);
            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.time = convertView.findViewById(R.id.time);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.number = convertView.findViewById(R.id.number);
            viewHolder.address = convertView.findViewById(R.id.address);
            GlideUtil.displayImage(context, dataBeanList.get(position).getLogo(), viewHolder.logo, R.drawable
                    .head_default);
            viewHolder.title.setText(dataBeanList.get(position).getActivity_title());
            viewHolder.name.setText(dataBeanList.get(position).getStudent_name());
            viewHolder.number.setText(dataBeanList.get(position).getStudent_number());
            viewHolder.time.setText(dataBeanList.get(position).getStart_time());
            viewHolder.address.setText(dataBeanList.get(position).getAddress());

            // The width rules match the state 1 card: 32 dp less with centring when alone, 50 dp
            // less otherwise.
            if (getCount() == 1) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(((Activity)
                        context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 32)
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.leftMargin = Utils.dip2px(context, 16);
                linearParams.rightMargin = Utils.dip2px(context, 16);
                linearParams.topMargin = Utils.dip2px(context, 10);
                linearParams.gravity = Gravity.CENTER;
                viewHolder.nosignrootlayout.setLayoutParams(linearParams);

            } else {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(((Activity)
                        context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 50)
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.leftMargin = Utils.dip2px(context, 16);
                linearParams.topMargin = Utils.dip2px(context, 10);
                viewHolder.nosignrootlayout.setLayoutParams(linearParams);
            }

            // In this layout the whole card takes the tap instead of a separate button.
            viewHolder.nosignrootlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnitemClicklistener.onItemClick(position, "", "");
                }
            });

        }

        return convertView;
    }

    /**
     * Holds the views of all three layouts. Each branch fills only the fields its layout has, so
     * the others stay null for that row.
     */
    public class ViewHolder {
        ImageView logo;
        TextView title;
        TextView time;
        TextView name;
        TextView number;
        TextView address;
        TextView buttonCheck;
        TextView signUpToMatch;
        LinearLayout nosignrootlayout;
    }
}
