/*
 * Wires ReadingNewFragment's fields and click handling to its layout. The constructor fills each
 * field from a view id inside source. It then gives fourteen views a debounced listener that
 * forwards every click to the single target.OnClick method, which has to tell them apart by view
 * id. Each of those views is also kept in its own private field, so unbind can detach exactly
 * those listeners. unbind is the teardown: it clears every fragment field, then removes the
 * listeners, and it may run once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.hrb.library.MiniMusicView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.R;

public class ReadingNewFragment_ViewBinding implements Unbinder {
    private ReadingNewFragment target;

    /**
     * Each of these fourteen fields holds a view that received a click listener, so unbind can
     * reach it later. A field stays null when its id is absent from source, and unbind then skips
     * it.
     */
    private View view2131231100;
    private View view2131231101;
    private View view2131231259;
    private View view2131230792;
    private View view2131230969;
    private View view2131231164;
    private View view2131231256;
    private View view2131230791;
    private View view2131230968;
    private View view2131231038;
    private View view2131231039;
    private View view2131231194;
    private View view2131230978;
    private View view2131230979;

    /**
     * Every lookup searches only beneath source, so it must be the view tree that holds these ids.
     * target is stored first because unbind depends on it being non-null.
     */
    @UiThread
    public ReadingNewFragment_ViewBinding(final ReadingNewFragment target, View source) {
        this.target = target;

        View view;
        // Plain field bindings use findOptionalViewAsType, so an id missing from source leaves the
        // field null rather than failing. The fragment has to cope with null in any of them.
        target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
        target.syText = Utils.findOptionalViewAsType(source, R.id.syText, "field 'syText'", TextView.class);
        target.zzText = Utils.findOptionalViewAsType(source, R.id.zzText, "field 'zzText'", TextView.class);
        // The id looked up here, slsyText, is spelled differently from the field slswText. It is
        // the id that must exist in the layout.
        target.slswText = Utils.findOptionalViewAsType(source, R.id.slsyText, "field 'slswText'", TextView.class);
        target.scrollSy = Utils.findOptionalViewAsType(source, R.id.scrollSy, "field 'scrollSy'", TextView.class);
        target.scrollZz = Utils.findOptionalViewAsType(source, R.id.scrollZz, "field 'scrollZz'", TextView.class);
        target.scrollInOut = Utils.findOptionalViewAsType(source, R.id.scrollInOut, "field 'scrollInOut'", TextView.class);
        // Clickable fields take a two-step path: a single findViewById, then castView, so the same
        // instance both fills the field and receives the listener.
        view = source.findViewById(R.id.playBtn);
        target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", ImageView.class);
        // The listener and its saved reference are set only when the view exists, so a layout
        // without playBtn still binds.
        if (view != null) {
            view2131231100 = view;
            // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before
            // doClick runs, so a quick double tap does not reach OnClick twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // The anonymous listener captures target directly, which is why unbind must
                    // detach it to drop the view's hold on the fragment.
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.playBtn1);
        // playBtn1 follows the same pattern with its own saved view, so the two play buttons are
        // detached independently.
        target.playBtn1 = Utils.castView(view, R.id.playBtn1, "field 'playBtn1'", ImageView.class);
        if (view != null) {
            view2131231101 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.nameDes = Utils.findOptionalViewAsType(source, R.id.nameDes, "field 'nameDes'", TextView.class);
        target.authorLayout = Utils.findOptionalViewAsType(source, R.id.authorLayout, "field 'authorLayout'", LinearLayout.class);
        target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
        target.img1 = Utils.findOptionalViewAsType(source, R.id.img1, "field 'img1'", RoundedImageView.class);
        target.name1 = Utils.findOptionalViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
        target.nameDes1 = Utils.findOptionalViewAsType(source, R.id.nameDes1, "field 'nameDes1'", TextView.class);
        target.shopping = Utils.findOptionalViewAsType(source, R.id.shopping, "field 'shopping'", LinearLayout.class);
        target.author = Utils.findOptionalViewAsType(source, R.id.author, "field 'author'", LinearLayout.class);
        target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.contentSyLayout = Utils.findOptionalViewAsType(source, R.id.contentSyLayout, "field 'contentSyLayout'", LinearLayout.class);
        target.syTopLayout = Utils.findOptionalViewAsType(source, R.id.syTopLayout, "field 'syTopLayout'", LinearLayout.class);
        // The top-bar tabs syTopText, authorTopText and inoutTopText all report to the same
        // OnClick as the play buttons, and the handler tells them apart by view id.
        view = source.findViewById(R.id.syTopText);
        target.syTopText = Utils.castView(view, R.id.syTopText, "field 'syTopText'", TextView.class);
        if (view != null) {
            view2131231259 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.authorTopText);
        target.authorTopText = Utils.castView(view, R.id.authorTopText, "field 'authorTopText'", TextView.class);
        if (view != null) {
            view2131230792 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.inoutTopText);
        target.inoutTopText = Utils.castView(view, R.id.inoutTopText, "field 'inoutTopText'", TextView.class);
        if (view != null) {
            view2131230969 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        // A LinearLayout container is made clickable too, so a tap inside it that no child
        // consumes reaches OnClick with scrollTitleLayout as the view.
        view = source.findViewById(R.id.scrollTitleLayout);
        target.scrollTitleLayout = Utils.castView(view, R.id.scrollTitleLayout, "field 'scrollTitleLayout'", LinearLayout.class);
        if (view != null) {
            view2131231164 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        // These layout containers get fields but no listener, so unbind only nulls them.
        target.playLayout = Utils.findOptionalViewAsType(source, R.id.playLayout, "field 'playLayout'", LinearLayout.class);
        target.authorContent = Utils.findOptionalViewAsType(source, R.id.authorContent, "field 'authorContent'", FrameLayout.class);
        target.normalLayout = Utils.findOptionalViewAsType(source, R.id.normalLayout, "field 'normalLayout'", LinearLayout.class);
        target.footView = Utils.findOptionalViewAsType(source, R.id.footView, "field 'footView'", LinearLayout.class);
        target.footView1 = Utils.findOptionalViewAsType(source, R.id.footView1, "field 'footView1'", LinearLayout.class);
        target.footView11 = Utils.findOptionalViewAsType(source, R.id.footView11, "field 'footView11'", LinearLayout.class);
        // syBtn, authorTitle and inoutTitle repeat the tab pattern for the in-content titles, each
        // with its own saved view.
        view = source.findViewById(R.id.syBtn);
        target.syBtn = Utils.castView(view, R.id.syBtn, "field 'syBtn'", TextView.class);
        if (view != null) {
            view2131231256 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.authorTitle);
        target.authorTitle = Utils.castView(view, R.id.authorTitle, "field 'authorTitle'", TextView.class);
        if (view != null) {
            view2131230791 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.inoutTitle);
        target.inoutTitle = Utils.castView(view, R.id.inoutTitle, "field 'inoutTitle'", TextView.class);
        if (view != null) {
            view2131230968 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        target.titleRoot = Utils.findOptionalViewAsType(source, R.id.titleRoot, "field 'titleRoot'", LinearLayout.class);
        // nextBtn and nextBtn1 are bound and made clickable separately, and both land in OnClick
        // with different ids.
        view = source.findViewById(R.id.nextBtn);
        target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", ImageView.class);
        if (view != null) {
            view2131231038 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.nextBtn1);
        target.nextBtn1 = Utils.castView(view, R.id.nextBtn1, "field 'nextBtn1'", ImageView.class);
        if (view != null) {
            view2131231039 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        // In the share-card bindings, sharetitleLayout is read from the id shareshopping and
        // shareauthorLayout from shareauthor, not from ids that match their names.
        target.sharetitleLayout = Utils.findOptionalViewAsType(source, R.id.shareshopping, "field 'sharetitleLayout'", LinearLayout.class);
        target.shareauthorLayout = Utils.findOptionalViewAsType(source, R.id.shareauthor, "field 'shareauthorLayout'", LinearLayout.class);
        target.sharecontent = Utils.findOptionalViewAsType(source, R.id.sharecontent, "field 'sharecontent'", LinearLayout.class);
        target.sharereadNum = Utils.findOptionalViewAsType(source, R.id.sharereadNum, "field 'sharereadNum'", TextView.class);
        target.sharedayTitle = Utils.findOptionalViewAsType(source, R.id.sharedayTitle, "field 'sharedayTitle'", TextView.class);
        target.sharemonthTitle = Utils.findOptionalViewAsType(source, R.id.sharemonthTitle, "field 'sharemonthTitle'", TextView.class);
        target.shareimg = Utils.findOptionalViewAsType(source, R.id.shareimg, "field 'shareimg'", RoundedImageView.class);
        target.sharereadName = Utils.findOptionalViewAsType(source, R.id.sharereadName, "field 'sharereadName'", TextView.class);
        target.sharereadContent = Utils.findOptionalViewAsType(source, R.id.sharereadContent, "field 'sharereadContent'", TextView.class);
        target.shareView = Utils.findOptionalViewAsType(source, R.id.shareView, "field 'shareView'", LinearLayout.class);
        // mmv_music is the last field binding; from here on the constructor only attaches
        // listeners.
        target.mmv_music = Utils.findOptionalViewAsType(source, R.id.mmv_music, "field 'mmv_music'", MiniMusicView.class);
        // shareBtn, lastBtn and lastBtn1 have no fragment field. Their only trace is the saved
        // view used by unbind, and the fragment can react to them only through OnClick.
        view = source.findViewById(R.id.shareBtn);
        if (view != null) {
            view2131231194 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.lastBtn);
        if (view != null) {
            view2131230978 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.lastBtn1);
        if (view != null) {
            view2131230979 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnClick(clickedView);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field is nulled before any cleanup, so a second
        // unbind throws IllegalStateException instead of clearing again.
        ReadingNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All forty-eight view fields on the fragment are cleared, including those bound via
        // castView. After teardown the fragment holds no views and must not touch them until it is
        // bound again.
        target.scrollView = null;
        target.syText = null;
        target.zzText = null;
        target.slswText = null;
        target.scrollSy = null;
        target.scrollZz = null;
        target.scrollInOut = null;
        target.playBtn = null;
        target.playBtn1 = null;
        target.name = null;
        target.nameDes = null;
        target.authorLayout = null;
        target.img = null;
        target.img1 = null;
        target.name1 = null;
        target.nameDes1 = null;
        target.shopping = null;
        target.author = null;
        target.content = null;
        target.contentSyLayout = null;
        target.syTopLayout = null;
        target.syTopText = null;
        target.authorTopText = null;
        target.inoutTopText = null;
        target.scrollTitleLayout = null;
        target.playLayout = null;
        target.authorContent = null;
        target.normalLayout = null;
        target.footView = null;
        target.footView1 = null;
        target.footView11 = null;
        target.syBtn = null;
        target.authorTitle = null;
        target.inoutTitle = null;
        target.titleRoot = null;
        target.nextBtn = null;
        target.nextBtn1 = null;
        target.sharetitleLayout = null;
        target.shareauthorLayout = null;
        target.sharecontent = null;
        target.sharereadNum = null;
        target.sharedayTitle = null;
        target.sharemonthTitle = null;
        target.shareimg = null;
        target.sharereadName = null;
        target.sharereadContent = null;
        target.shareView = null;
        target.mmv_music = null;

        // Listeners are removed only from views that were found at bind time. Each saved reference
        // is then cleared so the binding itself keeps no views.
        if (view2131231100 != null) {
            view2131231100.setOnClickListener(null);
            view2131231100 = null;
        }
        if (view2131231101 != null) {
            view2131231101.setOnClickListener(null);
            view2131231101 = null;
        }
        if (view2131231259 != null) {
            view2131231259.setOnClickListener(null);
            view2131231259 = null;
        }
        if (view2131230792 != null) {
            view2131230792.setOnClickListener(null);
            view2131230792 = null;
        }
        if (view2131230969 != null) {
            view2131230969.setOnClickListener(null);
            view2131230969 = null;
        }
        if (view2131231164 != null) {
            view2131231164.setOnClickListener(null);
            view2131231164 = null;
        }
        if (view2131231256 != null) {
            view2131231256.setOnClickListener(null);
            view2131231256 = null;
        }
        if (view2131230791 != null) {
            view2131230791.setOnClickListener(null);
            view2131230791 = null;
        }
        if (view2131230968 != null) {
            view2131230968.setOnClickListener(null);
            view2131230968 = null;
        }
        if (view2131231038 != null) {
            view2131231038.setOnClickListener(null);
            view2131231038 = null;
        }
        if (view2131231039 != null) {
            view2131231039.setOnClickListener(null);
            view2131231039 = null;
        }
        if (view2131231194 != null) {
            view2131231194.setOnClickListener(null);
            view2131231194 = null;
        }
        if (view2131230978 != null) {
            view2131230978.setOnClickListener(null);
            view2131230978 = null;
        }
        // lastBtn1 is the last of the fourteen; once it is cleared, the binding holds neither
        // target nor any view.
        if (view2131230979 != null) {
            view2131230979.setOnClickListener(null);
            view2131230979 = null;
        }
    }
}
