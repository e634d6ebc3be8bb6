// Stand-in for the pickerview library's OptionsPickerView (com.bigkoo.pickerview, not served). It
// shows the custom layout at the bottom of the screen over a dimmed cover; the three linked option
// levels are the ListViews with the ids options1, options2 and options3 in that layout instead of
// wheels. A tap on the cover dismisses it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final boolean restoreItem;
    private final int[] selected;
    private final ViewGroup decorView;
    private final OnOptionsSelectListener listener;
    private final FrameLayout cover;
    private final ListView[] lists = new ListView[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, boolean restoreItem,
                             int[] selectOptions, ViewGroup decorView, OnOptionsSelectListener listener) {
        this.context = context;
        this.restoreItem = restoreItem;
        this.selected = selectOptions.clone();
        this.decorView = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        this.listener = listener;
        cover = new FrameLayout(context);
        cover.setBackgroundColor(0x60000000);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View content = LayoutInflater.from(context).inflate(layoutRes, cover, false);
        content.setClickable(true);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
        cover.addView(content);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            lists[i] = (ListView) content.findViewById(context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName()));
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[level] = position;
                    for (int j = level + 1; j < 3 && restoreItem; j++) {
                        selected[j] = 0;
                    }
                    refresh(level + 1);
                }
            });
        }
        customListener.customLayout(content);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh(0);
    }

    public void show() {
        decorView.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        decorView.removeView(cover);
    }

    public void returnData() {
        listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
    }

    private List<T> level(int i) {
        if (i == 0) {
            return options1;
        }
        return i == 1 ? options2.get(selected[0]) : options3.get(selected[0]).get(selected[1]);
    }

    /**
     * Refills the levels from level from on down, each position kept within its list.
     */
    private void refresh(int from) {
        // All three levels are refilled every time, so this stub needs non-null options2 and
        // options3 and all three ListViews. The library also takes null lower levels and then
        // hides those wheels.
        for (int i = from; i < 3; i++) {
            List<T> items = level(i);
            selected[i] = Math.max(0, Math.min(selected[i], items.size() - 1));
            List<String> texts = new ArrayList<>();
            for (T item : items) {
                // Items must implement IPickerViewData here, or the cast throws
                // ClassCastException. The library shows such items with toString() instead.
                texts.add(((IPickerViewData) item).getPickerViewText());
            }
            lists[i].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, texts));
            lists[i].setItemChecked(selected[i], true);
            lists[i].setSelection(selected[i]);
        }
    }
}
