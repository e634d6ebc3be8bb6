/*
 * Connects FinalSignUpActivity to its layout. The constructor looks up the optional order-number
 * TextView and puts a debounced listener on the back view that forwards to the activity's onClick.
 * unbind clears both, so afterwards neither the activity nor the back view keeps a reference
 * across them.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class FinalSignUpActivity_ViewBinding implements Unbinder {
    private FinalSignUpActivity target;

    /**
     * Saved so unbind can detach the listener; it stays null when the layout has no back view.
     */
    private View view2131230793;

    @UiThread
    public FinalSignUpActivity_ViewBinding(FinalSignUpActivity target) {
        // For an activity, the window's decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinalSignUpActivity_ViewBinding(final FinalSignUpActivity target, View source) {
        this.target = target;

        View view;
        // orderNo is bound as optional, so a layout without that id leaves the field null instead
        // of failing.
        target.orderNo = Utils.findOptionalViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        view = source.findViewById(R.id.back);
        if (view != null) {
            view2131230793 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        FinalSignUpActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderNo = null;

        if (view2131230793 != null) {
            view2131230793.setOnClickListener(null);
            view2131230793 = null;
        }

    }
}
