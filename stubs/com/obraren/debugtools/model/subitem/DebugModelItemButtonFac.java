// Stand-in for the maker's debug-panel library: button items, which run their onClick or open a sub-model.
package com.obraren.debugtools.model.subitem;

import android.app.Activity;
import android.content.Context;

import com.obraren.debugtools.model.DebugModel;

public class DebugModelItemButtonFac {

    public DebugModelItem<MISettingButton> createItem(MISettingButton setting) {
        return new DebugModelItemButton(setting);
    }

    public DebugModelItem<MISettingButton> createButtonItem(MISettingButton setting) {
        return createItem(setting);
    }

    public abstract static class MISettingButton {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public abstract void onClick(Context context);
    }

    /** A button that opens the given model. */
    public static class MISettingButton2 extends MISettingButton {
        private final DebugModel model;

        public MISettingButton2(String title, DebugModel model) {
            super(title);
            this.model = model;
        }

        @Override
        public void onClick(Context context) {
            model.open();
        }
    }

    public static class DebugModelItemButton extends DebugModelItem<MISettingButton> {
        DebugModelItemButton(MISettingButton setting) {
            super(setting);
        }

        @Override
        public String title() {
            return setting.title;
        }

        @Override
        public String value() {
            return null;
        }

        @Override
        public void onClick(Activity activity) {
            setting.onClick(activity);
        }
    }
}
