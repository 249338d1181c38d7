// Stand-in for the maker's debug-panel library: change items, which offer a list of choices and hand on the chosen one.
package com.obraren.debugtools.model.subitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

public class DebugModelItemChangeFac {

    public <T> DebugModelItem<DebugModelItemChange.ISettingChange<T>> createItem(DebugModelItemChange.ISettingChange<T> setting) {
        return new DebugModelItemChange<>(setting);
    }

    public <T> DebugModelItem<DebugModelItemChange.ISettingChange<T>> create(DebugModelItemChange.ISettingChange<T> setting) {
        return createItem(setting);
    }

    public static class DebugModelItemChange<T> extends DebugModelItem<DebugModelItemChange.ISettingChange<T>> {

        public interface ISettingChange<T> {
            String showTitle();

            /** The current choice, shown under the title. */
            String defaultChange();

            List<ExpandItem<T>> defaultValue();

            void onChangeValue(Context context, ExpandItem<T> value);

            String changePageTitle();
        }

        DebugModelItemChange(ISettingChange<T> setting) {
            super(setting);
        }

        @Override
        public String title() {
            return setting.showTitle();
        }

        @Override
        public String value() {
            return setting.defaultChange();
        }

        @Override
        public void onClick(Activity activity) {
            List<ExpandItem<T>> choices = setting.defaultValue();
            CharSequence[] rows = new CharSequence[choices.size()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = (i + 1) + ". " + choices.get(i).showTitle();
            }
            new AlertDialog.Builder(activity)
                    .setTitle(setting.changePageTitle())
                    .setItems(rows, (dialog, which) -> setting.onChangeValue(activity, choices.get(which)))
                    .show();
        }
    }
}
