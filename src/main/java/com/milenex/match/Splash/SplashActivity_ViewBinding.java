/*
 * Binds SplashActivity's jump TextView and sends its clicks to target.OnClick through a debouncing
 * listener that ignores rapid repeat clicks. unbind clears the field and removes the listener, and
 * it may run only once.
 */
package com.milenex.match.Splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Keeps the clickable view so unbind can detach its listener.
     */
    private View view2131230969;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.jump);
        target.jump = Utils.castView(view, R.id.jump, "field 'jump'", TextView.class);
        // If the layout has no jump view, the view is null, so no listener is attached and unbind
        // skips the removal.
        if (view != null) {
            view2131230969 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jump = null;

        // Removing the listener stops the click handler from keeping a reference to the activity.
        if (view2131230969 != null) {
            view2131230969.setOnClickListener(null);
            view2131230969 = null;
        }
    }
}
