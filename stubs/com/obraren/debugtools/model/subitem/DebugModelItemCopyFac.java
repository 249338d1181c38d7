// Stand-in for the maker's debug-panel library: copy items, which put their value on the clipboard.
package com.obraren.debugtools.model.subitem;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class DebugModelItemCopyFac {

    public DebugModelItem<DebugModelItemCopy.ISettingCopy> createItem(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public DebugModelItem<DebugModelItemCopy.ISettingCopy> createCopyItem(DebugModelItemCopy.ISettingCopy setting) {
        return createItem(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem<DebugModelItemCopy.ISettingCopy> {

        public interface ISettingCopy {
            String showTitle();

            /** The copied value; a setting gives it under one of the two names. */
            default String defaultValue() {
                return showValue();
            }

            default String showValue() {
                return defaultValue();
            }
        }

        /** Tells the shown panel that the value changed. */
        public interface UpdateListener {
            void update();
        }

        DebugModelItemCopy(ISettingCopy setting) {
            super(setting);
        }

        public UpdateListener getUpdateListener() {
            Runnable run = onUpdate;
            return run == null ? null : run::run;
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
            String value = setting.defaultValue();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(setting.showTitle(), value));
            Toast.makeText(activity, value, Toast.LENGTH_SHORT).show();
        }
    }
}
