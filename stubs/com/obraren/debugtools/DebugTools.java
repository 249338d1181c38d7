// Stand-in for the maker's debug-panel library (com.obraren.debugtools): lists the appended models in a plain dialog.
package com.obraren.debugtools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.obraren.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugTools {
    private final List<DebugModel> models = new ArrayList<>();

    private DebugTools(Context context) {
    }

    public static DebugTools create(Context context) {
        return new DebugTools(context);
    }

    public DebugTools appendModel(DebugModel model) {
        models.add(model);
        return this;
    }

    /** Shows one row per model; a tap opens that model. The dialog runs on the Activity the models were made for. */
    public void show() {
        if (models.isEmpty()) {
            return;
        }
        Activity activity = models.get(0).getActivity();
        CharSequence[] rows = new CharSequence[models.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (i + 1) + ". " + models.get(i).getTitle();
        }
        new AlertDialog.Builder(activity)
                .setItems(rows, (dialog, which) -> models.get(which).open())
                .show();
    }
}
