/*
 * Intro screen showing a banner of five placeholder items that all load the same remote image.
 * Tapping an item opens WebViewActivity with a slide transition. A page-change listener watches
 * the selected position, and once it is past the item count it stores false for the isFirstIn
 * preference and opens MainActivity.
 */
package com.milenex.match.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lany.banner.BannerView;
import com.lany.banner.SimpleBannerAdapter;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.DataResultBean;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.WebView.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class LeaderActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.banner_view)
    BannerView bannerView;
    /**
     * One image URL, built on Constants.Url.url, serves every banner item.
     */
    private String url = Constants.Url.url + "files/1993003_205156492136_2.jpg";
    private List<DataResultBean> dataResultBeanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader);
        ButterKnife.bind(this);
        // The beans carry no data; they only set the page count to five, because the adapter
        // ignores the item passed to bindImage.
        for (int i = 0; i < 5; i++) {
            dataResultBeanList.add(new DataResultBean());
        }
        bannerView.setAdapter(new SimpleBannerAdapter<DataResultBean>(dataResultBeanList) {
            @Override
            public void bindImage(ImageView imageView, DataResultBean data) {
                // key_shift is passed to GlideUtil together with the URL for each image.
                GlideUtil.displayImage(LeaderActivity.this, url, imageView, R.drawable.key_shift);
            }

            @Override
            public void bindTitle(TextView textView, DataResultBean data) {

            }

            @Override
            public void onItemClicked(int position, DataResultBean data) {
                Intent intent = new Intent(LeaderActivity.this, WebViewActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        bannerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The list holds five items, so only a position above 5 stores the preference,
                // with isFirstIn passed as both name arguments, and opens MainActivity.
                if (position > dataResultBeanList.size()) {
                    SharePreferenceUtil.setPrefBoolean(LeaderActivity.this,
                            Constants.SharedPherenceName.isFirstIn, Constants.SharedPherenceName.isFirstIn, false);
                    Intent intent = new Intent(LeaderActivity.this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
