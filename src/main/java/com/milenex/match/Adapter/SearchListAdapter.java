/*
 * Shows search results in a RecyclerView, with each row showing a result's title, type and
 * creation time. A tap on a row sends the bound position and the result's id, as a string, to the
 * listener given to the constructor. The list is kept by reference and read on every bind and
 * count.
 */
package com.milenex.match.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milenex.match.Bean.SearchResultBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.Utils;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter {
  private List<SearchResultBean.DataBean> data;
  /**
   * May be null, and then taps are ignored.
   */
  private MyOnitemClicklistener myOnitemClicklistener;

  public SearchListAdapter(List<SearchResultBean.DataBean> data, MyOnitemClicklistener myOnitemClicklistener) {
    this.data = data;
    this.myOnitemClicklistener = myOnitemClicklistener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with no parent, so the layout params set next fix the row's size: full width, with
    // height taken from the content.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, null);
    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    SearchListAdapter.MyViewHolder viewHolder = new SearchListAdapter.MyViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MyViewHolder myHolder = (MyViewHolder) holder;
    // Saved so the click handler can find this row's item; it is overwritten on each bind as rows
    // are reused.
    myHolder.position = position;
    myHolder.content.setText(data.get(position).getTitle());
    myHolder.name.setText(data.get(position).getType());
    myHolder.time.setText(data.get(position).getCreated_at());
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.searchRoot)
    public LinearLayout searchRoot;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.time)
    public TextView time;
    public int position;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.searchRoot)
    public void onClick(View view) {
      if (myOnitemClicklistener!=null ) {
        // When Utils.isFastClick returns true, the tap is dropped and never reaches the listener.
        if(Utils.isFastClick()){
          return;
        }
        // The id becomes a string by concatenation, for example 42 becomes "42", and the third
        // argument is always empty here.
        myOnitemClicklistener.onItemClick(position, data.get(position).getId()+"", "");
      }
    }
  }
}
