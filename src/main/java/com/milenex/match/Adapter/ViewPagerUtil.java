/*
 * Builds one card view per RollNotichBean entry for a horizontal pager. For each entry it picks a
 * layout from the entry's state, fills that layout with the entry's student and activity fields,
 * and sizes the card from the screen width. getViews does all of this in a single pass and returns
 * the views it has collected, while getCount gives the entry count that drives both the loop and
 * the sizing rule. A tap on a card's root layout sends the card's index and two empty strings to
 * the listener.
 */
package com.milenex.match.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.RollNotichBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:竞赛通道布局构建
 */
public class ViewPagerUtil {
      private Context context;
      /**
       * Filled by getViews and returned as is, so the caller gets this same list object.
       */
      private List<View> views=new ArrayList<>();
      /**
       * Replaced for each entry, so after getViews it refers only to the last card's holder.
       */
      private ViewHolder viewHolder;
      /**
       * The click handlers call it without a null check, so a listener must be supplied for cards
       * that can be tapped.
       */
      private MyOnitemClicklistener myOnitemClicklistener;
      private List<RollNotichBean.DataBean> dataBeanList;

      public ViewPagerUtil(Context context,List<RollNotichBean.DataBean> dataBeanList, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        this.dataBeanList=dataBeanList;
        this.myOnitemClicklistener = myOnitemClicklistener;
      }

      /**
       * Also checked inside the loop, where a count of exactly 1 gives the single card centered
       * sizing.
       */
      public int getCount(){
        return dataBeanList.size();
      }
      public List<View> getViews(){
        /* 按赛事状态选择布局: 0 使用 item_match_nosign, 1 使用 item_horizontal_nodate, 其他使用 item_horizontal */
        for(int i = 0; i < dataBeanList.size(); i++){
          // Final so the anonymous click listeners can read its tag, which is the entry index,
          // when a card is tapped.
          final View convertView;
          viewHolder=new ViewHolder();
          if(dataBeanList.get(i).getState()==0){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_match_nosign, null, false);
            // The index is stored as a tag and read back as text in onClick, so
            // Integer.valueOf("2") yields 2 for the third card.
            convertView.setTag(i);
            viewHolder.nosignrootlayout = (LinearLayout) convertView.findViewById(R.id.nosignrootlayout);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            // Each text is a fixed label joined to a field; a student name X becomes "恭喜 X同学".
            viewHolder.name.setText("恭喜 "+dataBeanList.get(i).getStudent_name()+"同学");
            viewHolder.title.setText("成功晋级 "+dataBeanList.get(i).getActivity_title());
            viewHolder.time.setText("报名截止时间:"+dataBeanList.get(i).getEnd_join_time());
            viewHolder.signUpToMatch = (TextView) convertView.findViewById(R.id.signUpToMatch);
            viewHolder.nosignrootlayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // Reports only the index, with both strings empty, so the receiver must look the
                // entry up in its own list.
                myOnitemClicklistener.onItemClick(Integer.valueOf(convertView.getTag().toString()),"", "");
              }
            });
            // Sizing rule: a lone card is the screen width minus dip2px(12) and centered, while in
            // a longer row the last card also subtracts 12 and every other card subtracts 32. For
            // example, on a 1080 px display where dip2px(32) is 96 and dip2px(12) is 36, middle
            // cards are 984 px wide and the last is 1044 px wide.
            if(getCount()==1){
              // The display width is in pixels, and the context must be an Activity or this cast
              // throws ClassCastException.
              LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context,12), LinearLayout.LayoutParams.MATCH_PARENT);
              layoutParams.gravity= Gravity.CENTER;
              viewHolder.nosignrootlayout.setLayoutParams(layoutParams);
            }else {
              if(i==dataBeanList.size()-1){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context,12), LinearLayout.LayoutParams.MATCH_PARENT);
                viewHolder.nosignrootlayout.setLayoutParams(layoutParams);
              }else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context,32), LinearLayout.LayoutParams.MATCH_PARENT);
                viewHolder.nosignrootlayout.setLayoutParams(layoutParams);
              }
            }
            // State 0 cards get setShadow with 10, while the other two layouts call setShadowMy.
            CoreApplication.getInstance().setShadow(viewHolder.nosignrootlayout, 10);
          }else if(dataBeanList.get(i).getState()==1){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_horizontal_nodate, null, false);
            viewHolder.nosignrootlayout= (LinearLayout) convertView.findViewById(R.id.nosignrootlayout);
            // The root layout is tagged as well, but the click handler reads the tag from
            // convertView.
            viewHolder.nosignrootlayout.setTag(i);
            convertView.setTag(i);
            viewHolder.logo= (ImageView) convertView.findViewById(R.id.logo);
            viewHolder.title= (TextView) convertView.findViewById(R.id.title);
            viewHolder.name= (TextView) convertView.findViewById(R.id.name);
            viewHolder.number= (TextView) convertView.findViewById(R.id.number);
            viewHolder.buttonCheck= (TextView) convertView.findViewById(R.id.buttonCheck);
            // GlideUtil loads the logo URL into the image view, and R.drawable.head_default is
            // passed as the default image.
            GlideUtil.displayImage(context,dataBeanList.get(i).getLogo(),viewHolder.logo, R.drawable.head_default);
            viewHolder.title.setText(dataBeanList.get(i).getActivity_title());
            viewHolder.name.setText(dataBeanList.get(i).getStudent_name());
            viewHolder.number.setText(dataBeanList.get(i).getStudent_number());
            viewHolder.nosignrootlayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                myOnitemClicklistener.onItemClick(Integer.valueOf(convertView.getTag().toString()),"", "");
              }
            });
            if(getCount()==1){
              LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context,12), LinearLayout.LayoutParams.MATCH_PARENT);
              layoutParams.gravity= Gravity.CENTER;
              viewHolder.nosignrootlayout.setLayoutParams(layoutParams);
            }else {
              if(i==dataBeanList.size()-1){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context,12), LinearLayout.LayoutParams.MATCH_PARENT);
                viewHolder.nosignrootlayout.setLayoutParams(layoutParams);
              }else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context,32), LinearLayout.LayoutParams.MATCH_PARENT);
                viewHolder.nosignrootlayout.setLayoutParams(layoutParams);
              }
            }
            CoreApplication.getInstance().setShadowMy(viewHolder.nosignrootlayout);
          }else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_horizontal, null, false);
          viewHolder.nosignrootlayout= (LinearLayout) convertView.findViewById(R.id.nosignrootlayout);
          viewHolder.nosignrootlayout.setTag(i);
            convertView.setTag(i);

            viewHolder.logo= (ImageView) convertView.findViewById(R.id.logo);
            viewHolder.title= (TextView) convertView.findViewById(R.id.title);
            viewHolder.time= (TextView) convertView.findViewById(R.id.time);
            viewHolder.name= (TextView) convertView.findViewById(R.id.name);
            viewHolder.number= (TextView) convertView.findViewById(R.id.number);
            viewHolder.address= (TextView) convertView.findViewById(R.id.address);
            GlideUtil.displayImage(context,dataBeanList.get(i).getLogo(),viewHolder.logo, R.drawable.head_default);
            viewHolder.title.setText(dataBeanList.get(i).getActivity_title());
            viewHolder.name.setText(dataBeanList.get(i).getStudent_name());
            viewHolder.number.setText(dataBeanList.get(i).getStudent_number());
            viewHolder.time.setText(dataBeanList.get(i).getStart_time());
            viewHolder.address.setText(dataBeanList.get(i).getAddress());
            // Same index-reporting handler as in the other two branches.
            viewHolder.nosignrootlayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                myOnitemClicklistener.onItemClick(Integer.valueOf(convertView.getTag().toString()), "", "");
              }
            });
            if(getCount()==1){
              LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context,12), LinearLayout.LayoutParams.MATCH_PARENT);
              layoutParams.gravity= Gravity.CENTER;
              viewHolder.nosignrootlayout.setLayoutParams(layoutParams);
            }else {
              if(i==dataBeanList.size()-1){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context,12), LinearLayout.LayoutParams.MATCH_PARENT);
                viewHolder.nosignrootlayout.setLayoutParams(layoutParams);
              }else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context,32), LinearLayout.LayoutParams.MATCH_PARENT);
                viewHolder.nosignrootlayout.setLayoutParams(layoutParams);
              }
            }
            CoreApplication.getInstance().setShadowMy(viewHolder.nosignrootlayout);
          }
          // Cards are added in list order, so each view's position in the returned list equals its
          // tag.
          views.add(convertView);
        }
        return views;
      }
  /**
   * Holds fields for all three layouts, and each branch fills only the views its layout contains.
   */
  public class ViewHolder {
        LinearLayout nosignrootlayout;
        ImageView logo;
        TextView title;
        TextView time;
        TextView name;
        TextView number;
        TextView address;
        TextView signUpToMatch;
        TextView buttonCheck;

      }
  }
