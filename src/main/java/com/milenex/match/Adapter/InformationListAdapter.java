/*
 * Feeds a list of home articles, giving each one of three row layouts and optionally adding a
 * footer row after them. getCount adds one slot while showFoot is set, and getItemViewType marks
 * that last slot as the footer. getView then inflates a new view on every call and binds the
 * title, cover, category and time from the shared article list. Clicks go to the supplied listener
 * with the position, a type string and an id or path. setFootHight(boolean) changes the count
 * without a refresh, while setFootHight(int) calls notifyDataSetChanged, so the list only redraws
 * after a notify.
 */
package com.milenex.match.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.HomeArticleBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.Utils;

import java.util.List;

public class InformationListAdapter extends BaseAdapter {
    /**
     * Replaced with a new holder on every getView call, so it only refers to the holder of the row
     * built most recently.
     */
    private ViewHolder viewHolder;

    private static final int NORMAL_VIEW = 0;
    private static final int FOOT_VIEW = 1;
    /**
     * Height in pixels given to the footer's layout params. It stays WRAP_CONTENT until
     * setFootHight(int) receives a value above 60.
     */
    private int hight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * While true, one extra position after the last article is used as the footer.
     */
    private boolean showFoot = false;
    private Context context;
    private List<HomeArticleBean> homeArticleBeans;
    private MyOnitemClicklistener myOnitemClicklistener;

    public InformationListAdapter(Context context, List<HomeArticleBean> homeArticleBeans, MyOnitemClicklistener myOnitemClicklistener) {
        this.context = context;
        // The caller's list is stored by reference, so later changes to it show up on the next
        // refresh.
        this.homeArticleBeans = homeArticleBeans;
        this.myOnitemClicklistener = myOnitemClicklistener;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last slot counts as the footer, and only while showFoot is set. For example,
        // with 10 articles and showFoot true, position 10 is FOOT_VIEW and positions 0 to 9 are
        // NORMAL_VIEW.
        if (showFoot && position == getCount() - 1) {
            return FOOT_VIEW;
        } else {
            return NORMAL_VIEW;
        }
    }


    /**
     * Values of 60 or less, including zero and negatives, fall back to WRAP_CONTENT. For example,
     * 200 gives a 200-pixel footer and 40 wraps the content. The refresh that follows rebuilds the
     * footer with the new height.
     */
    public void setFootHight(int hight) {
        if (hight > 60) {
            this.hight = hight;
        } else {
            this.hight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        notifyDataSetChanged();
    }
    /*
     * showFoot 显示不显示foot
     */
    public void setFootHight(boolean showFoot) {
            // Only stores the flag. getCount and getItemViewType read it at the next refresh, and
            // this method does not request one.
            this.showFoot = showFoot;

    }

    @Override
    public int getCount() {
        if (showFoot) {
            return homeArticleBeans.size()+1;
        } else {
            return homeArticleBeans.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the article, so callers must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        // convertView is never used, so each row is inflated from scratch.
        viewHolder = new ViewHolder();
        View view;
        if (getItemViewType(position) == NORMAL_VIEW) {
            // The pinned flag is checked first: an article with is_top of 1 gets the large layout
            // whether or not it has a jump_url.
            if (homeArticleBeans.get(position).getIs_top() == 1) {
                //置顶新闻
                view = LayoutInflater.from(context).inflate(R.layout.item_information_activity, parent, false);
                viewHolder.itemRoot = (LinearLayout) view.findViewById(R.id.itemRoot);
                viewHolder.shadowRoot = (LinearLayout) view.findViewById(R.id.shadowRoot);
                viewHolder.content = (TextView) view.findViewById(R.id.content);
                viewHolder.img = (RoundedImageView) view.findViewById(R.id.img);
                // Available width is the display width minus 32dp of margin, converted to pixels.
                // The cast requires the context to be an Activity.
                int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 32);
                ViewGroup.LayoutParams layoutParams = viewHolder.img.getLayoutParams();
                // Keeps a 248:686 height-to-width ratio using integer division. For example, a 984
                // px width gives 984*248/686 = 355 px.
                layoutParams.height = screenWidth * 248 / 686;
                viewHolder.img.setLayoutParams(layoutParams);
                viewHolder.content.setText(homeArticleBeans.get(position).getTitle());
                CoreApplication.getInstance().setShadow(viewHolder.itemRoot, 5);
                GlideUtil.displayImage(context, homeArticleBeans.get(position).getCover(), viewHolder.img, R.drawable.default_img_news);
                viewHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myOnitemClicklistener.onItemClick(position, "news", homeArticleBeans.get(position).getId() + "");
                    }
                });
            } else {
                // A non-pinned article with a jump_url becomes a banner image. Its click passes
                // jump_type as a string and the url's path.
                if (homeArticleBeans.get(position).getJump_url() != null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_information_image, parent, false);
                    viewHolder.img = (RoundedImageView) view.findViewById(R.id.img);
                    int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(context, 32);
                    ViewGroup.LayoutParams layoutParams = viewHolder.img.getLayoutParams();
                    // Same width, ratio 170:686: 984 px width gives 984*170/686 = 243 px.
                    layoutParams.height = screenWidth * 170 / 686;
                    viewHolder.img.setLayoutParams(layoutParams);
                    GlideUtil.displayImage(context, homeArticleBeans.get(position).getImage(), viewHolder.img,R.drawable.default_img_news);
                    viewHolder.img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myOnitemClicklistener.onItemClick(position, homeArticleBeans.get(position).getJump_type() + "", homeArticleBeans.get(position).getJump_url().getPath());
                        }
                    });
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.item_main_information_grid, parent, false);
                    viewHolder.newsRoot = (LinearLayout) view.findViewById(R.id.newsRoot);
                    viewHolder.content = (TextView) view.findViewById(R.id.content);
                    viewHolder.name = (TextView) view.findViewById(R.id.name);
                    viewHolder.time = (TextView) view.findViewById(R.id.time);
                    viewHolder.img = (RoundedImageView) view.findViewById(R.id.img);
                    viewHolder.line=view.findViewById(R.id.line);
                    viewHolder.content.setText(homeArticleBeans.get(position).getTitle());
                    viewHolder.name.setText(homeArticleBeans.get(position).getCategory_name());
                    viewHolder.time.setText(homeArticleBeans.get(position).getCreated_at());
                    GlideUtil.displayImage(context, homeArticleBeans.get(position).getCover(), viewHolder.img,R.drawable.default_img_newslist);
                    // The divider shows only when the next article is also plain news, meaning its
                    // jump_url is null, and is hidden before a banner. For the last article this
                    // check is skipped and the divider keeps the visibility set in the layout.
                    if (homeArticleBeans.size() > position + 1) {
                        if(homeArticleBeans.get(position + 1).getJump_url()==null){
                           viewHolder.line.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.line.setVisibility(View.GONE);
                        }
                    }
                    viewHolder.newsRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myOnitemClicklistener.onItemClick(position, "news", homeArticleBeans.get(position).getId() + "");
                        }
                    });
                }
            }
        } else {
            // Inflated without a parent. The inner footLayout then gets full width and the stored
            // footer height.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nodatafooter, null);
            viewHolder.footLayout = (LinearLayout) view.findViewById(R.id.footLayout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hight);
            viewHolder.footLayout.setLayoutParams(params);
        }
        return view;
    }

    /**
     * Each layout fills only the fields it uses, and the others stay null.
     */
    public class ViewHolder {
        LinearLayout itemRoot;
        LinearLayout footLayout;
        LinearLayout shadowRoot;
        RoundedImageView img;
        TextView content;
        LinearLayout newsRoot;
        TextView name;
        TextView time;
        View line;
    }
}
