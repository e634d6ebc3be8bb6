/*
 * Fragment that inflates the item_nodata layout and binds its clicks through ButterKnife, while
 * every HttpView callback and the click handler are empty, so network results and taps change
 * nothing.
 */
package com.milenex.match.Shopping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.milenex.match.Http.HttpView;
import com.milenex.match.R;

public class NoDataFragment extends Fragment implements HttpView {
    @Override
    public void success(String data, String url) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void end(String url) {

    }

    @Override
    public void failure(String url) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_nodata, container, false);
        // ButterKnife.bind finds NoDataFragment_ViewBinding from this class's name and passes it
        // the inflated view to attach listeners.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.playBtn, R.id.shareBtn, R.id.syBtn, R.id.authorTitle, R.id.inoutTitle, R.id.scrollTitleLayout, R.id.syTopText, R.id.authorTopText, R.id.inoutTopText, R.id.lastBtn, R.id.nextBtn})
    @Optional
    public void OnClick(View view) {

    }
}
