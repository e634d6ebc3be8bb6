/*
 * Connects SignUpMatchActivity to its sixteen optional views and three clickable views: back,
 * submit and areaLayout. The constructor fills each field by id, and every click is routed through
 * a debouncing listener to the activity's single onClick, which tells the views apart by id.
 * unbind nulls the same fields and detaches the listeners it attached. It may run only once,
 * because target is cleared on the first call.
 */
package com.milenex.match.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milenex.match.R;
import com.milenex.match.View.MyGridView;
import com.milenex.match.View.MyListView;

public class SignUpMatchActivity_ViewBinding implements Unbinder {
    private SignUpMatchActivity target;

    private View backView;
    private View submitView;
    private View areaLayoutView;

    @UiThread
    public SignUpMatchActivity_ViewBinding(SignUpMatchActivity target) {
        // The single-argument form binds against the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignUpMatchActivity_ViewBinding(final SignUpMatchActivity target, View source) {
        this.target = target;

        // The grids and the price list use the custom MyGridView and MyListView types. A view of
        // another type under these ids makes the lookup throw, with the quoted field name in the
        // message.
        target.dateGrid = Utils.findOptionalViewAsType(source, R.id.dateGrid, "field 'dateGrid'", MyGridView.class);
        target.timeGrid = Utils.findOptionalViewAsType(source, R.id.timeGrid, "field 'timeGrid'", MyGridView.class);
        target.addressGrid = Utils.findOptionalViewAsType(source, R.id.addressGrid, "field 'addressGrid'", MyGridView.class);
        target.remarkText = Utils.findOptionalViewAsType(source, R.id.remarkText, "field 'remarkText'", TextView.class);
        target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.number = Utils.findOptionalViewAsType(source, R.id.number, "field 'number'", TextView.class);
        // The field classNamne is bound to the classNumber id, so renaming either side must keep
        // this pairing.
        target.classNamne = Utils.findOptionalViewAsType(source, R.id.classNumber, "field 'classNamne'", TextView.class);
        target.school = Utils.findOptionalViewAsType(source, R.id.school, "field 'school'", TextView.class);
        target.priceList = Utils.findOptionalViewAsType(source, R.id.priceList, "field 'priceList'", MyListView.class);
        target.peopleEdit = Utils.findOptionalViewAsType(source, R.id.peopleEdit, "field 'peopleEdit'", EditText.class);
        target.phoneEdit = Utils.findOptionalViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
        target.addressEdit = Utils.findOptionalViewAsType(source, R.id.addressEdit, "field 'addressEdit'", EditText.class);
        target.signedLayout = Utils.findOptionalViewAsType(source, R.id.signedLayout, "field 'signedLayout'", LinearLayout.class);
        target.stationLayout = Utils.findOptionalViewAsType(source, R.id.stationLayout, "field 'stationLayout'", LinearLayout.class);
        // areaEdit is bound as a TextView, so the layout may put a TextView or any subclass of it,
        // such as EditText, under this id.
        target.areaEdit = Utils.findOptionalViewAsType(source, R.id.areaEdit, "field 'areaEdit'", TextView.class);
        target.selfRemark = Utils.findOptionalViewAsType(source, R.id.selfRemark, "field 'selfRemark'", TextView.class);
        // Each of the three click targets follows the same steps: find the view, remember it, then
        // attach a debouncing listener.
        View view;
        view = source.findViewById(R.id.back);
        if (view != null) {
            backView = view;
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
        // areaLayout shares the activity's onClick entry point, which switches on the view id.
        view = source.findViewById(R.id.areaLayout);
        if (view != null) {
            areaLayoutView = view;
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
        // A null target means unbind already ran, so the second call throws instead of clearing
        // twice.
        SignUpMatchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list mirrors the lookups in the constructor; a field added there must also be
        // cleared here.
        target.dateGrid = null;
        target.timeGrid = null;
        target.addressGrid = null;
        target.remarkText = null;
        target.name = null;
        target.number = null;
        target.classNamne = null;
        target.school = null;
        target.priceList = null;
        target.peopleEdit = null;
        target.phoneEdit = null;
        target.addressEdit = null;
        target.signedLayout = null;
        target.stationLayout = null;
        target.areaEdit = null;
        target.selfRemark = null;

        if (backView != null) {
            backView.setOnClickListener(null);
            backView = null;
        }
        if (submitView != null) {
            submitView.setOnClickListener(null);
            submitView = null;
        }
        // A remembered view is null only when its id was absent at bind time, so these checks skip
        // views that never got a listener.
        if (areaLayoutView != null) {
            areaLayoutView.setOnClickListener(null);
            areaLayoutView = null;
        }
    }
}
