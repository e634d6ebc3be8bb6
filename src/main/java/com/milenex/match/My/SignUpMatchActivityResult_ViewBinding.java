/*
 * Connects SignUpMatchActivityResult to its views. The constructor looks up each optional field by
 * id and gives the back and submit views debouncing listeners that forward to the activity's
 * onClick. unbind undoes all of this. Construction must come after the content view is set,
 * because views are found in the window hierarchy. backView and submitView keep the clickable
 * views so their listeners can be removed later, and a second unbind throws.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;

public class SignUpMatchActivityResult_ViewBinding implements Unbinder {
    private SignUpMatchActivityResult target;

    private View backView;
    private View submitView;

    @UiThread
    public SignUpMatchActivityResult_ViewBinding(SignUpMatchActivityResult target) {
        // The single-argument form searches the window's decor view, which holds the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignUpMatchActivityResult_ViewBinding(final SignUpMatchActivityResult target, View source) {
        this.target = target;

        // An optional lookup returns null for an absent id instead of throwing. The quoted field
        // name appears in the error when a view with that id has the wrong type.
        target.remind = Utils.findOptionalViewAsType(source, R.id.remind, "field 'remind'", TextView.class);
        target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.number = Utils.findOptionalViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.address = Utils.findOptionalViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.logo = Utils.findOptionalViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.people = Utils.findOptionalViewAsType(source, R.id.people, "field 'people'", TextView.class);
        target.phone = Utils.findOptionalViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.getAddress = Utils.findOptionalViewAsType(source, R.id.getaddress, "field 'getAddress'", TextView.class);
        target.postLayout = Utils.findOptionalViewAsType(source, R.id.postLayout, "field 'postLayout'", LinearLayout.class);
        target.resultLayout = Utils.findOptionalViewAsType(source, R.id.resultLayout, "field 'resultLayout'", LinearLayout.class);
        target.contractText = Utils.findOptionalViewAsType(source, R.id.contractText, "field 'contractText'", TextView.class);
        // Each clickable id is looked up directly. An absent id gets no listener, and its
        // remembered reference stays null.
        View view;
        view = source.findViewById(R.id.back);
        if (view != null) {
            backView = view;
            // The debouncing listener ignores a click that comes too soon after the previous one;
            // the activity's onClick then applies its own fast-click check.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.submit);
        if (view != null) {
            submitView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a repeated call hits the null check and throws.
        SignUpMatchActivityResult target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remind = null;
        target.name = null;
        target.number = null;
        target.date = null;
        target.address = null;
        target.logo = null;
        target.title = null;
        target.people = null;
        target.phone = null;
        target.getAddress = null;
        target.postLayout = null;
        target.resultLayout = null;
        target.contractText = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        if (backView != null) {
            backView.setOnClickListener(null);
            backView = null;
        }
        if (submitView != null) {
            submitView.setOnClickListener(null);
            submitView = null;
        }
    }
}
