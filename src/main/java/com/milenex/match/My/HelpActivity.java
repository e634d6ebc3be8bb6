/*
 * Fills the help list in place from the server. The request goes out at the end of onCreate, once
 * the adapter is attached, and its answer comes back through success under the memo "read". A row
 * tap reads that row's question and answer from the same list the adapter shows, and passes them
 * as the "title" and "content" extras. The failure, noNetWork and end callbacks do nothing, so
 * when a request fails the list keeps whatever rows it had.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.milenex.match.Adapter.HelpListAdapter;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.HelpBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Help questions from the "read" request; a question opens HelpDdtailActivity with its answer.
 */
public class HelpActivity extends BaseActivity implements HttpView {
    /**
     * The adapter holds this very list object, so it is refilled with clear and addAll rather than
     * replaced; a new list would not reach the adapter.
     */
    private List<HelpBean.DataBean> dataBeans = new ArrayList<>();
    private HelpListAdapter helpListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        RecyclerView helpList = findViewById(R.id.helpList);
        helpList.setLayoutManager(new LinearLayoutManager(this));
        // position indexes dataBeans directly, which is valid because the adapter shows this same
        // list; menuname and newType are not used here.
        helpListAdapter = new HelpListAdapter(this, dataBeans, new MyOnitemClicklistener() {
            @Override
            public void onItemClick(int position, String menuname, String newType) {
                Intent intent = new Intent(HelpActivity.this, HelpDdtailActivity.class);
                intent.putExtra("title", dataBeans.get(position).getQuestion());
                intent.putExtra("content", dataBeans.get(position).getAnswer());
                startActivity(intent);
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        helpList.setAdapter(helpListAdapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sent after setAdapter so that success can notify an adapter that already exists.
        new PresenterImpl(this, this).help();
    }

    @Override
    public void success(String result, String memo) {
        // Only the memo "read" is handled; any other memo falls through and is ignored.
        switch (memo) {
            case "read":
                HelpBean helpBean = JSON.parseObject(result, HelpBean.class);
                // Code 200 means the data is good; any other code shows the server's msg and
                // leaves the current rows untouched.
                if (200 == helpBean.getCode()) {
                    dataBeans.clear();
                    dataBeans.addAll(helpBean.getData());
                    helpListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(this, helpBean.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    /**
     * Left empty: a failed or offline request shows nothing and keeps the current rows.
     */
    @Override
    public void failure(String result) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void end(String memo) {

    }
}
