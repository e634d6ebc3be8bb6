/*
 * Assigns ShoppingFragment's annotated view fields from views looked up by id under the given
 * root, and clears them again in unbind. Every lookup is optional, so an id that is not in the
 * layout leaves its field null instead of failing, which is why the fields are marked @Nullable.
 */
package com.milenex.match.Shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.match.R;
import com.milenex.match.View.LineView;
import com.milenex.match.View.SuperViewPager;

public class ShoppingFragment_ViewBinding implements Unbinder {
    private ShoppingFragment target;

    @UiThread
    public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
        this.target = target;

        // The label string names the field in the error raised when a view exists but has the
        // wrong type.
        target.LearnPager = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'LearnPager'", SuperViewPager.class);
        target.dayTitle = Utils.findOptionalViewAsType(source, R.id.dayTitle, "field 'dayTitle'", TextView.class);
        target.monthTitle = Utils.findOptionalViewAsType(source, R.id.monthTitle, "field 'monthTitle'", ImageView.class);
        target.dateLayout = Utils.findOptionalViewAsType(source, R.id.dateLayout, "field 'dateLayout'", LinearLayout.class);
        target.nodataLinear = Utils.findOptionalViewAsType(source, R.id.nodataLinear, "field 'nodataLinear'", LinearLayout.class);
        target.lineView = Utils.findOptionalViewAsType(source, R.id.lineView, "field 'lineView'", LineView.class);
        target.viewpagerLayout = Utils.findOptionalViewAsType(source, R.id.viewpagerLayout, "field 'viewpagerLayout'", FrameLayout.class);
        target.lastDays = Utils.findOptionalViewAsType(source, R.id.lastDays, "field 'lastDays'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingFragment target = this.target;
        // unbind works only once; a second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so the binding no longer holds the
        // fragment.
        this.target = null;

        target.LearnPager = null;
        target.dayTitle = null;
        target.monthTitle = null;
        target.dateLayout = null;
        target.nodataLinear = null;
        target.lineView = null;
        target.viewpagerLayout = null;
        target.lastDays = null;
    }
}
