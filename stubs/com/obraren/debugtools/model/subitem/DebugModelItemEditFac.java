// Stand-in for the maker's debug-panel library: edit items, which ask for a text and hand it on.
package com.obraren.debugtools.model.subitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

public class DebugModelItemEditFac {

    public DebugModelItem<DebugModelItemEdit.ISettingEdit> createItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public DebugModelItem<DebugModelItemEdit.ISettingEdit> create(DebugModelItemEdit.ISettingEdit setting) {
        return createItem(setting);
    }

    public static DebugModelItem<DebugModelItemEdit.ISettingEdit> createEditItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return createJumpTestItem(setting);
    }

    public static DebugModelItem<DebugModelItemEdit.ISettingEdit> createJumpTestItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit {
            String showTitle();

            String defaultValue();

            /** Returns whether the text was taken. */
            boolean onChangeValue(Context context, String value);

            String rightButtonShow();

            String editDialogTitleShow();
        }

        /** An edit setting whose texts are given up front. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String title;
            private final String rightButton;
            private final String dialogTitle;

            public JumpTestISettingEdit(String defaultValue, String title, String rightButton, String dialogTitle) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.rightButton = rightButton;
                this.dialogTitle = dialogTitle;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String rightButtonShow() {
                return rightButton;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }
        }

        DebugModelItemEdit(ISettingEdit setting) {
            super(setting);
        }

        @Override
        public String title() {
            return setting.showTitle();
        }

        @Override
        public String value() {
            return setting.defaultValue();
        }

        @Override
        public void onClick(Activity activity) {
            EditText edit = new EditText(activity);
            edit.setText(setting.defaultValue());
            String button = setting.rightButtonShow();
            new AlertDialog.Builder(activity)
                    .setTitle(setting.editDialogTitleShow())
                    .setView(edit)
                    .setPositiveButton(TextUtils.isEmpty(button) ? activity.getString(android.R.string.ok) : button,
                            (dialog, which) -> setting.onChangeValue(activity, edit.getText().toString()))
                    .show();
        }
    }
}
