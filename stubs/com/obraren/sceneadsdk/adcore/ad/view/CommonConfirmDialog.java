// Stand-in for the maker's ad SDK: a confirm dialog with title, text and confirm/cancel buttons.
package com.obraren.sceneadsdk.adcore.ad.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonConfirmDialog extends Dialog {

    private CharSequence titleText;
    private CharSequence contentText;
    private CharSequence confirmText;
    private CharSequence cancelText;
    private OnConfirmListener onConfirmListener;

    public CommonConfirmDialog(Context context) {
        super(context);
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
    }

    public void setContentText(CharSequence text) {
        contentText = text;
    }

    public void setConfirmText(CharSequence text) {
        confirmText = text;
    }

    public void setCancelText(CharSequence text) {
        cancelText = text;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(titleText);
        TextView content = new TextView(getContext());
        content.setText(contentText);
        Button confirm = new Button(getContext());
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
        Button cancel = new Button(getContext());
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onCancel();
            }
        });
        root.addView(title);
        root.addView(content);
        root.addView(confirm);
        root.addView(cancel);
        setContentView(root);
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
