/*
 * Assigns LeaderActivity's bannerView from the layout, with the lookup optional so a missing id
 * leaves it null, and clears it in unbind, which throws if called a second time.
 */
package com.milenex.match.Splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lany.banner.BannerView;
import com.milenex.match.R;

public class LeaderActivity_ViewBinding implements Unbinder {
    private LeaderActivity target;

    @UiThread
    public LeaderActivity_ViewBinding(LeaderActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set for
        // the lookup to find the banner.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaderActivity_ViewBinding(LeaderActivity target, View source) {
        this.target = target;

        target.bannerView = Utils.findOptionalViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
    }
}
