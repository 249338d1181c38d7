/*
 * Builds a debug-settings model with two nested pages that let a tester compose route strings and
 * show the result in a copyable row. On each page, the editor, picker and switch callbacks rewrite
 * a shared instance field and then ask the copy row to refresh, and the copy row re-reads that
 * field through its defaultValue. Web routes saved by a button are stored in DebugPrefs as a JSON
 * array and read back to fill that page's history picker. getDebugModel is the entry point; it
 * assembles both pages from the same instance, so its fields carry values between pages and calls.
 */
package com.obraren.tool.tooldebug.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obraren.app.AppPrefs;
import com.obraren.debugtools.model.DebugModel;
import com.obraren.debugtools.model.subitem.DebugModelItem;
import com.obraren.debugtools.model.subitem.DebugModelItemButtonFac;
import com.obraren.debugtools.model.subitem.DebugModelItemChangeFac;
import com.obraren.debugtools.model.subitem.DebugModelItemCopyFac;
import com.obraren.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy;
import com.obraren.debugtools.model.subitem.DebugModelItemEditFac;
import com.obraren.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit;
import com.obraren.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.obraren.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch;
import com.obraren.debugtools.model.subitem.ExpandItem;
import com.obraren.sceneadsdk.debug.DebugPrefs;

import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ToastUtils3;

/**
 * Holds the in-progress route strings as instance fields that the anonymous callbacks close over,
 * so every item built by one instance reads and writes the same state.
 */
public class DebugCreateRoute implements Serializable {

    /**
     * Fixed prefix for the first page; each rebuild of commercializeValue starts from it, so
     * earlier edits are discarded rather than stacked.
     */
    private String commercializeValue_base = AppPrefs.getStringValue("");
    private String commercializeValue = AppPrefs.getStringValue("");

    /**
     * Current web route shown in the web page's copy row; it is replaced by the picker or editor,
     * amended by the switch, and written to history by the save button.
     */
    private String web_webRouteValue = AppPrefs.getStringValue("");
    private boolean web_isOfficialUrl = false;
    /**
     * Read both by the switch's initial state and by getWeb_webRouteValue_base, so toggling it
     * also changes the prefix used by later title edits.
     */
    private boolean web_isFullScreen = true;

    private String taobao_taobaoRouteValue_base = AppPrefs.getStringValue("");

    /**
     * Builds the first sub-page, in which a picker or editor replaces the value after the prefix,
     * a second editor may append a JSON parameter, and a copy row shows the result.
     */
    private DebugModelItem commercializeConfig(Activity activity) {
        DebugModel commercializeModel = DebugModel.newDebugModel(activity, AppPrefs.getStringValue(""));
        // The copy row has no state of its own; it shows commercializeValue each time it reads
        // defaultValue, which is why every callback below triggers its update listener after
        // changing the field.
        DebugModelItem createCopyTitle = new DebugModelItemCopyFac().createItem(new DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return AppPrefs.getStringValue("");
            }

            @Override
            public String defaultValue() {
                return commercializeValue;
            }
        });
        // Free-text editor for the part after the prefix. For example, with a prefix "P" and input
        // "x" the value becomes "Px", dropping any parameter appended earlier.
        DebugModelItem title = new DebugModelItemEditFac().createItem(new DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return AppPrefs.getStringValue("");
            }

            @Override
            public String defaultValue() {
                return "";
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Recomputed from the base rather than appended, so repeated edits don't pile up
                // on one another.
                commercializeValue = commercializeValue_base + value;
                // The cast depends on DebugModelItemCopyFac returning a DebugModelItemCopy; the
                // listener is null-checked because the row may not have registered one yet.
                DebugModelItemCopy.UpdateListener updateListener = ((DebugModelItemCopy) createCopyTitle).getUpdateListener();
                if (updateListener != null) {
                    updateListener.update();
                }
                return true;
            }

            @Override
            public String rightButtonShow() {
                return AppPrefs.getStringValue("");
            }

            @Override
            public String editDialogTitleShow() {
                return AppPrefs.getStringValue("");
            }
        });

        // Picker offering four fixed choices; picking one does the same base-plus-suffix rebuild
        // as the free-text editor, using the choice's data().
        DebugModelItem bodyRoute = new DebugModelItemChangeFac().createItem(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
            @Override
            public String showTitle() {
                return AppPrefs.getStringValue("");
            }

            @Override
            public String defaultChange() {
                return "";
            }

            // Builds a new list on each call, with choices in insertion order, each taking its
            // title and data from AppPrefs.
            @Override
            public List<ExpandItem<String>> defaultValue() {
                List<ExpandItem<String>> bodyRouteTitle = new ArrayList<>();
                ExpandItem<String> scenesApp = new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return AppPrefs.getStringValue("");
                    }

                    @Override
                    public String data() {
                        return AppPrefs.getStringValue("");
                    }
                };
                bodyRouteTitle.add(scenesApp);
                ExpandItem<String> mycompanyRedence = new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return AppPrefs.getStringValue("");
                    }

                    @Override
                    public String data() {
                        return AppPrefs.getStringValue("");
                    }
                };
                bodyRouteTitle.add(mycompanyRedence);
                ExpandItem<String> planDetail = new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return AppPrefs.getStringValue("");
                    }

                    @Override
                    public String data() {
                        return AppPrefs.getStringValue("");
                    }
                };
                bodyRouteTitle.add(planDetail);
                ExpandItem<String> gongeRecodeList = new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return AppPrefs.getStringValue("");
                    }

                    @Override
                    public String data() {
                        return AppPrefs.getStringValue("");
                    }
                };
                bodyRouteTitle.add(gongeRecodeList);
                return bodyRouteTitle;
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<String> selected) {
                // Overwrites whatever the title editor or an earlier pick produced; only the last
                // choice made among the two is kept.
                commercializeValue = commercializeValue_base + selected.data();
                DebugModelItemCopy.UpdateListener updateListener = ((DebugModelItemCopy) createCopyTitle).getUpdateListener();
                if (updateListener != null) {
                    updateListener.update();
                }
            }

            @Override
            public String changePageTitle() {
                return AppPrefs.getStringValue("");
            }
        });

        DebugModelItem bodyParam = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return AppPrefs.getStringValue("");
            }

            @Override
            public String defaultValue() {
                return "";
            }

            @Override
            public boolean onChangeValue(Context context, String value) {

                // Rejects the parameter unless the current value already contains a marker string.
                // Returning false together with the toast tells the editor the input was refused,
                // and the value stays unchanged.
                if (!commercializeValue.contains(AppPrefs.getStringValue(""))) {
                    Toast.makeText(context, AppPrefs.getStringValue(""), Toast.LENGTH_SHORT).show();
                    return false;
                }

                // Wraps the input as a one-key JSON object. If put throws, the trace is printed
                // and an empty object is still appended.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(AppPrefs.getStringValue(""), value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Appends instead of rebuilding, so each accepted parameter adds another separator
                // and JSON object after the existing value.
                commercializeValue = commercializeValue + AppPrefs.getStringValue("") + jsonObject.toString();
                DebugModelItemCopy.UpdateListener updateListener = ((DebugModelItemCopy) createCopyTitle).getUpdateListener();
                if (updateListener != null) {
                    updateListener.update();
                }
                return true;
            }

            @Override
            public String rightButtonShow() {
                return AppPrefs.getStringValue("");
            }

            @Override
            public String editDialogTitleShow() {
                return AppPrefs.getStringValue("");
            }
        });
        DebugModelItem createNewButton = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(AppPrefs.getStringValue("")) {
            @Override
            public void onClick(Context context) {

            }
        });

        DebugModelItem inputRouteUrl = getInputRouteUrl();
        // Row order on the page: the copy row first, then the picker, free-text editor, parameter
        // editor, button and the shared route-input item.
        commercializeModel
                .appendItem(createCopyTitle)
                .appendItem(bodyRoute)
                .appendItem(title)
                .appendItem(bodyParam)
                .appendItem(createNewButton)
                .appendItem(inputRouteUrl);
        // Wraps the whole sub-model in one button item so that getDebugModel can nest this page
        // inside its top-level model.
        return new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton2(AppPrefs.getStringValue(""), commercializeModel));
    }


    /**
     * 缓存历史记录
     */
    private static String getDebugCreateRoute_historyRecord() {
        // Returns null when nothing has been saved yet, and callers check for that before parsing.
        return DebugPrefs.getInstance().getString(AppPrefs.getStringValue(""), null);
    }

    /**
     * Shared route-input item placed on both pages; each call creates a new instance.
     */
    private DebugModelItem getInputRouteUrl() {
        return DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEdit.JumpTestISettingEdit(
                "", AppPrefs.getStringValue(""),
                AppPrefs.getStringValue(""),
                AppPrefs.getStringValue("")
        ) {

            @Override
            public boolean onChangeValue(Context context, String value) {

                // Empty input is refused with a toast and false; any non-empty text is accepted as
                // is.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils3.makeToastWithText(context, AppPrefs.getStringValue(""), Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            }

            @Override
            public String defaultValue() {
                return AppPrefs.getStringValue("");
            }
        });
    }


    /**
     * Evaluated at edit time, so it shows the switch's current state as text, for example the
     * prefix followed by "true".
     */
    private String getWeb_webRouteValue_base() {
        return AppPrefs.getStringValue("") + web_isFullScreen;
    }

    /**
     * Prepends the route to the stored list, limits it to 20 entries and writes it back as a JSON
     * array.
     */
    private void saveDebugCreateRoute_historyRecord(String webRouteValue) {
        List<String> createRoutes = JSON.parseArray(getDebugCreateRoute_historyRecord(), String.class);
        if (createRoutes == null) {
            createRoutes = new ArrayList<>();
        }
        // Inserted at index 0 so the newest route is listed first in the picker and is the one
        // kept if duplicates are removed.
        createRoutes.add(0, webRouteValue);
        // The list can reach at most 21 after the insert, so removing index 20 once brings it back
        // to 20. Duplicates are removed after this, so the stored count can drop below 20.
        int len = 20;
        if (createRoutes.size() > len) {
            createRoutes.remove(len);
        }

        // keeps newest-first order while dropping duplicates
        LinkedHashSet<String> set = new LinkedHashSet<>(createRoutes);
        // Serialising the set keeps its iteration order, so the stored array stays newest first.
        String value = JSON.toJSONString(set);
        DebugPrefs.getInstance().putString(AppPrefs.getStringValue(""), value);
    }

    /**
     * Builds the web sub-page, where a route is picked from history or typed, the full-screen flag
     * is adjusted, and the save button adds the current route to history.
     */
    private DebugModelItem webConfig(Activity activity) {
        DebugModel commercializeModel = DebugModel.newDebugModel(activity, AppPrefs.getStringValue(""));
        DebugModelItem createCopyTitle = new DebugModelItemCopyFac().createItem(new DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return AppPrefs.getStringValue("");
            }

            @Override
            public String defaultValue() {
                return web_webRouteValue;
            }
        });

        // History picker whose options are rebuilt from DebugPrefs on each defaultValue call, so
        // newly saved routes can appear.
        DebugModelItem webRouteTitle = new DebugModelItemChangeFac().createItem(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
            @Override
            public String showTitle() {
                return AppPrefs.getStringValue("");
            }

            @Override
            public String defaultChange() {
                return "";
            }

            @Override
            public List<ExpandItem<String>> defaultValue() {
                List<ExpandItem<String>> bodyRoutes = new ArrayList<>();
                // No stored history, or a parse that yields null, produces an empty option list
                // instead of an error.
                final String debugCreateRoute_historyRecord = getDebugCreateRoute_historyRecord();
                if (debugCreateRoute_historyRecord != null) {
                    List<String> createRoutes = JSON.parseArray(debugCreateRoute_historyRecord, String.class);
                    if (createRoutes != null) {
                        for (int i = 0; i < createRoutes.size(); i++) {
                            final String route = createRoutes.get(i);
                            bodyRoutes.add(new ExpandItem<String>() {
                                @Override
                                public String showTitle() {
                                    // The label is the URL-decoded text starting 8 characters
                                    // after where the marker match begins. A route without the
                                    // marker returns a null title, but its data is still the full
                                    // route.
                                    int index = route.indexOf(AppPrefs.getStringValue(""));
                                    if (index != -1) {
                                        return URLDecoder.decode(route.substring(index + 8));
                                    }
                                    return null;
                                }

                                @Override
                                public String data() {
                                    return route;
                                }
                            });
                        }
                    }
                }
                return bodyRoutes;
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<String> selected) {
                // A null selection leaves the current route and copy row unchanged.
                if (selected != null) {
                    web_webRouteValue = selected.data();
                    DebugModelItemCopy.UpdateListener updateListener = ((DebugModelItemCopy) createCopyTitle).getUpdateListener();
                    if (updateListener != null) {
                        updateListener.update();
                    }
                }
            }

            @Override
            public String changePageTitle() {
                return AppPrefs.getStringValue("");
            }
        });

        // Toggle that rewrites the current route's trailing flag instead of rebuilding it, so a
        // route picked from history keeps its other parts.
        DebugModelItem isFullScreen = new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return AppPrefs.getStringValue("");
            }

            @Override
            public boolean defaultValue() {
                return web_isFullScreen;
            }

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public void onChangeValue(Context context, boolean checked) {
                web_isFullScreen = checked;
                // replace removes every occurrence of each of the two fragments, so a flag added
                // earlier is not duplicated when a new one is appended below.
                if (web_webRouteValue.contains(AppPrefs.getStringValue(""))) {
                    web_webRouteValue = web_webRouteValue.replace(AppPrefs.getStringValue(""), "");
                }
                if (web_webRouteValue.contains(AppPrefs.getStringValue(""))) {
                    web_webRouteValue = web_webRouteValue.replace(AppPrefs.getStringValue(""), "");
                }
                // Appends the new flag as text, so turning the switch off leaves the route ending
                // in "false".
                web_webRouteValue = web_webRouteValue + AppPrefs.getStringValue("") + web_isFullScreen;
                DebugModelItemCopy.UpdateListener updateListener = ((DebugModelItemCopy) createCopyTitle).getUpdateListener();
                if (updateListener != null) {
                    updateListener.update();
                }
            }
        });

        DebugModelItem title = new DebugModelItemEditFac().createItem(new DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return AppPrefs.getStringValue("");
            }

            @Override
            public String defaultValue() {
                return "";
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Rebuilds the route from the current prefix and the URL-encoded input, for
                // example "a b" encodes to "a+b". The history label decodes it back for display.
                web_webRouteValue = getWeb_webRouteValue_base() + AppPrefs.getStringValue("") + URLEncoder.encode(value);
                DebugModelItemCopy.UpdateListener updateListener = ((DebugModelItemCopy) createCopyTitle).getUpdateListener();
                if (updateListener != null) {
                    updateListener.update();
                }
                return true;
            }

            @Override
            public String rightButtonShow() {
                return AppPrefs.getStringValue("");
            }

            @Override
            public String editDialogTitleShow() {
                return AppPrefs.getStringValue("");
            }
        });


        // Saves the route exactly as shown in the copy row; history is only written from here.
        DebugModelItem createNewButton = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(AppPrefs.getStringValue("")) {
            @Override
            public void onClick(Context context) {
                saveDebugCreateRoute_historyRecord(web_webRouteValue);
            }
        });

        DebugModelItem inputRouteUrl = getInputRouteUrl();
        // The history picker comes before the copy row on this page, unlike the first page, where
        // the copy row is first.
        commercializeModel.appendItem(webRouteTitle);
        commercializeModel.appendItem(createCopyTitle);
        commercializeModel.appendItem(isFullScreen);
        commercializeModel.appendItem(title);
        commercializeModel.appendItem(createNewButton);
        commercializeModel.appendItem(inputRouteUrl);
        return new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton2(AppPrefs.getStringValue(""), commercializeModel));
    }

    /**
     * Builds the two sub-pages each time it is called; they read and write this instance's fields,
     * so values typed earlier remain as long as the same instance is reused.
     */
    public DebugModel getDebugModel(Activity activity) {
        DebugModelItem thirdRouteConfig = commercializeConfig(activity);
        DebugModelItem webRouteConfig = webConfig(activity);

        return DebugModel.newDebugModel(activity, AppPrefs.getStringValue(""))
                .appendItem(thirdRouteConfig)
                .appendItem(webRouteConfig);
    }

}
