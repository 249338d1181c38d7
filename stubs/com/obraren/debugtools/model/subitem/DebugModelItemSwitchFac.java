// Stand-in for the maker's debug-panel library: switch items, which flip their state on a tap.
package com.obraren.debugtools.model.subitem;

import android.app.Activity;
import android.content.Context;

public class DebugModelItemSwitchFac {

    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> createItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean checked);
        }

        private boolean checked;

        DebugModelItemSwitch(ISettingSwitch setting) {
            super(setting);
            checked = setting.defaultValue();
        }

        @Override
        public String title() {
            return setting.showTitle();
        }

        @Override
        public String value() {
            return String.valueOf(checked);
        }

        @Override
        public void onClick(Activity activity) {
            if (setting.canClick()) {
                checked = !checked;
                setting.onChangeValue(activity, checked);
            }
        }
    }
}
