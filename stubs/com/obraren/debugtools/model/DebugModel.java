// Stand-in for the maker's debug-panel library: a titled group of items, or a single action, shown in a plain dialog.
package com.obraren.debugtools.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.obraren.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public class DebugModel {

    /** Action of a model that opens no item list. */
    public interface OnClick {
        void onClick();
    }

    private final Activity activity;
    private final String title;
    private final OnClick onClick;
    private final List<DebugModelItem<?>> items = new ArrayList<>();

    private DebugModel(Activity activity, String title, OnClick onClick) {
        this.activity = activity;
        this.title = title;
        this.onClick = onClick;
    }

    public static DebugModel newDebugModel(Activity activity, String title) {
        return new DebugModel(activity, title, null);
    }

    public static DebugModel newDebugModel(Activity activity, String title, OnClick onClick) {
        return new DebugModel(activity, title, onClick);
    }

    public DebugModel appendItem(DebugModelItem<?> item) {
        items.add(item);
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getTitle() {
        return title;
    }

    /** Runs the model's action, or lists its items (title and current value); a tap runs the item. */
    public void open() {
        if (onClick != null) {
            onClick.onClick();
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows());
        for (DebugModelItem<?> item : items) {
            item.setOnUpdate(() -> {
                adapter.clear();
                adapter.addAll(rows());
            });
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setAdapter(adapter, (dialog, which) -> items.get(which).onClick(activity))
                .show();
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (DebugModelItem<?> item : items) {
            String value = item.value();
            rows.add(value == null || value.isEmpty() ? item.title() : item.title() + "\n" + value);
        }
        return rows;
    }
}
