/*
 * Hosts a two-page pager for binding, with a study-binding page and a have-code page, and keeps
 * the bind and have tabs' selected state in step with the page. The bindTag extra chooses the
 * starting page. The jump view shows only when showJump is true. Every page change hides the soft
 * keyboard. Tab clicks set both the selection and the page directly.
 */
package com.milenex.match.My;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.milenex.match.Adapter.JazzyAdapter;
import com.milenex.match.BaseActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.SoftKeyboardUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.MyViewPager;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BindMainActivity extends BaseActivity {

    @BindView(R.id.bind)
    @Nullable
    TextView bind;
    @BindView(R.id.have)
    @Nullable
    TextView have;
    @BindView(R.id.jump)
    @Nullable
    TextView jump;
    @BindView(R.id.newMessageLayout)
    @Nullable
    LinearLayout newMessageLayout;
    @BindView(R.id.pager)
    @Nullable
    public MyViewPager pager;
    @BindView(R.id.bindTitle)
    @Nullable
    FrameLayout bindTitle;

    private BindStudyFragment bindStudyFragment;
    private HaveCodeFragment haveCodeFragment;
    /**
     * The order of this list fixes the page indexes: 0 is the study-binding fragment and 1 is the
     * have-code fragment. The tab handling relies on these indexes.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private JazzyAdapter pagerAdapter;

    private String bindTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pan mode keeps the focused field visible when the keyboard opens, without resizing the
        // pager.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_bind_main);
        ButterKnife.bind(this);
        bindStudyFragment = new BindStudyFragment();
        haveCodeFragment = new HaveCodeFragment();
        fragmentList.add(bindStudyFragment);
        fragmentList.add(haveCodeFragment);
        pagerAdapter = new JazzyAdapter(getSupportFragmentManager(),fragmentList);
        pager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive at once, so neither fragment is torn down when
        // paging away.
        pager.setOffscreenPageLimit(2);
        if (getIntent().getBooleanExtra("showJump",false)){
            jump.setVisibility(View.VISIBLE);
        }else {
            jump.setVisibility(View.GONE);
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Hides the keyboard on each page change, so a keyboard opened on one page does
                // not stay over the other.
                SoftKeyboardUtil.hideSoftKeyboard(BindMainActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A missing extra is treated like "". Both "" and "1" open page 0 and "2" opens page 1.
        // Any other value leaves the pager on its default page without changing tab selection.
        bindTag = getIntent().getStringExtra("bindTag");
        if (bindTag == null){
            bindTag = "";
        }
        switch (bindTag){
            case "":
                bind.setSelected(true);
                have.setSelected(false);
                pager.setCurrentItem(0);
                break;
            case "1":
                bind.setSelected(true);
                have.setSelected(false);
                pager.setCurrentItem(0);
                break;
            case "2":
                bind.setSelected(false);
                have.setSelected(true);
                pager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Clicks on activity and my reach this method but match no case.
     */
    @Optional
    @OnClick({R.id.back,R.id.bind,R.id.have,R.id.activity,R.id.my,R.id.jump})
    public void OnClick(View view){
        if (Utils.isFastClick()){

        }else {
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                // Jump closes the screen the same way back does.
                case R.id.jump:
                    finish();
                    break;
                case R.id.bind:
                    bind.setSelected(true);
                    have.setSelected(false);
                    pager.setCurrentItem(0);
                    break;
                case R.id.have:
                    bind.setSelected(false);
                    have.setSelected(true);
                    pager.setCurrentItem(1);
                    break;
            }
        }
    }

}
