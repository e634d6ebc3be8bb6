/*
 * Shows the business list passed in as a grid and returns the tapped entry to the caller under
 * result code 100, with its name, id and row index.
 */
package com.milenex.match.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.milenex.match.Adapter.ChangeCityAdapter;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.BusinessListBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

import java.util.List;

/**
 * Picks a business from the "data" list, with row "myPosition" highlighted. The pick goes back
 * under result code 100 with its name, id and row.
 */
public class ChangeCityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_city);
        // The cast is unchecked: a list of another element type only fails when an item is read.
        final List<BusinessListBean.DataBean> data = (List<BusinessListBean.DataBean>) getIntent().getSerializableExtra("data");
        GridView cityGrid = findViewById(R.id.cityGrid);
        // myPosition defaults to 0, so the first row is highlighted when the caller sends none.
        cityGrid.setAdapter(new ChangeCityAdapter(this, data, getIntent().getIntExtra("myPosition", 0),
                new MyOnitemClicklistener() {
                    @Override
                    public void onItemClick(int position, String menuname, String newType) {
                        Intent intent = new Intent();
                        // position indexes the same list given to the adapter, so the name, id and
                        // row all describe one entry.
                        intent.putExtra("name", data.get(position).getName());
                        intent.putExtra("businessID", data.get(position).getId());
                        intent.putExtra("myPosition", position);
                        // The caller must check for 100 rather than RESULT_OK; leaving through
                        // back sets no result, which Android reports as RESULT_CANCELED.
                        setResult(100, intent);
                        finish();
                    }
                }));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
