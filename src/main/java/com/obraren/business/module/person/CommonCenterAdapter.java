/*
 * Shows a list of settings rows in a RecyclerView, where each row is either a blank spacer or a
 * titled row with an optional icon and one right-side widget chosen by its ItemStyle: an arrow, a
 * switch or a text value. The adapter holds the item list and the row look (layout, fixed height,
 * arrow drawable and size). onCreateViewHolder reads that look and passes the arrow settings into
 * each new holder, so it must be set before rows are created. Binding sets each view's visibility
 * per row. The holder handles taps by matching the row title against strings from AppPrefs and
 * calling PersonActions, the page service or the cache helpers, and it stores the switch state
 * through SpUtil.
 */
package com.obraren.business.module.person;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.app.AppPrefs;
import com.obraren.business.R;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.page.ICommonPageService;
import com.obraren.tool.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.CacheUtils;
import unnamed.SpUtil;
import unnamed.ToastUtils2;

public class CommonCenterAdapter extends RecyclerView.Adapter<CommonCenterAdapter.SettingViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before bindData; bindData swaps in the caller's list
     * reference, which must not be null.
     */
    private List<CommonCenterItem> data = new ArrayList<>();
    /**
     * Set only by the constructors; when false, every row hides its split line.
     */
    private boolean needSplitLine = true;
    /**
     * Layout inflated for every row; it stays 0 with the no-arg and one-arg constructors unless a
     * subclass overrides layoutResId.
     */
    @LayoutRes
    private int mLayout = 0;
    /**
     * Applied as the row's LayoutParams height at creation; 0 or less keeps the layout's own
     * height.
     */
    private int itemHeight;
    /**
     * Width and height used for the right arrow icon; 0 keeps the size from the layout.
     */
    private int mRadius;
    /**
     * Null makes holders fall back to the default arrow image.
     */
    private Drawable mRightDrawable;

    /**
     * Replaces the whole list and redraws every row.
     */
    public void bindData(List<CommonCenterItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only for holders created afterwards, because the height is applied in
     * onCreateViewHolder.
     */
    public void changeItemHigh(int height) {
        this.itemHeight = height;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public CommonCenterAdapter(boolean isNeedSplitLine) {
        needSplitLine = isNeedSplitLine;

    }

    public CommonCenterAdapter(boolean isNeedSplitLine, @LayoutRes int layout) {
        needSplitLine = isNeedSplitLine;
        mLayout = layout;
    }

    /**
     * Read by onCreateViewHolder; a subclass can override it to supply the row layout instead of
     * passing it to the constructor.
     */
    @LayoutRes
    protected int layoutResId() {
        return mLayout;
    }

    /**
     * Like changeItemHigh(int), this reaches only holders created afterwards, since the values are
     * handed to the holder constructor.
     */
    public void changeItemHigh(Drawable rightDrawable, int rightIconSize) {
        mRightDrawable = rightDrawable;
        mRadius = rightIconSize;
    }

    public CommonCenterAdapter() {

    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        CommonCenterItem settingItem = data.get(position);
        ItemStyle itemStyle = settingItem.getStyle();
        // Spacer rows show only the blank view and skip all further binding.
        if (itemStyle == ItemStyle.PLACEHOLDER) {
            holder.placeholder.setVisibility(View.VISIBLE);
            holder.baseCommonParent.setVisibility(View.GONE);
            return;
        }
        holder.placeholder.setVisibility(View.GONE);
        holder.baseCommonParent.setVisibility(View.VISIBLE);
        if (needSplitLine) {
            // Lines are drawn only between real rows: for styles [ARROW, ARROW, PLACEHOLDER,
            // ARROW] only index 1 shows a line, since index 0 is first and index 3 follows a
            // spacer.
            if (position == 0 || data.get(position - 1).getStyle() == ItemStyle.PLACEHOLDER) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        } else {
            holder.line.setVisibility(View.GONE);
        }
        // An icon id of 0 means the row has no icon.
        if (settingItem.getIconRes() != 0) {
            holder.settingIcon.setVisibility(View.VISIBLE);
            holder.settingIcon.setImageResource(settingItem.getIconRes());
        } else {
            holder.settingIcon.setVisibility(View.GONE);
        }
        Context context = holder.itemView.getContext();
        String title = settingItem.getTitle();
        holder.title.setText(settingItem.getTitle());
        // All three right widgets are hidden first so the switch below only turns one on; other
        // styles leave all three hidden.
        holder.arrow.setVisibility(View.GONE);
        holder.switchCompat.setVisibility(View.GONE);
        holder.extraInfo.setVisibility(View.GONE);

        switch (itemStyle) {
            case ARROW:
                holder.arrow.setVisibility(View.VISIBLE);
                break;
            case SWITCH:
                holder.switchCompat.setVisibility(View.VISIBLE);
                break;
            case ONLY_TEXT:
                holder.extraInfo.setVisibility(View.VISIBLE);
                // Titles that match no case keep this empty text, so the value view is shown but
                // blank.
                String text = "";
                // titles are matched by hash code first, then by text
                switch (title.hashCode()) {
                    case 748170430:
                        // The hash only narrows the candidates; the equals check against the
                        // AppPrefs string decides, so a title with a colliding hash still gets
                        // empty text.
                        if (title.equals(AppPrefs.getStringValue(""))) {
                            text = String.format(AppPrefs.getStringValue(""), AppInfoUtils.getAppInfo(context, context.getPackageName()));
                        }
                        break;
                    case 868638982:
                        if (title.equals(AppPrefs.getStringValue(""))) {
                            // The cache size is measured again on every bind of this row.
                            text = CacheUtils.getCacheSizeText(context);
                        }
                        break;
                    default:
                        break;
                }
                holder.extraInfo.setText(text);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the view parent-generated
        // LayoutParams, which the height override below relies on.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId(), parent, false);
        if (itemHeight > 0) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = itemHeight;
            view.setLayoutParams(lp);
        }
        return new SettingViewHolder(view, mRightDrawable, mRadius);
    }

    /**
     * Caches the row's views and the page service once per holder, and listens for row taps and,
     * outside normal mode, switch changes.
     */
    public static class SettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private static final int COUNTS = 5;
        private static final long DURATION = 1000;
        /**
         * Tap times of the last COUNTS taps, oldest at index 0; the initial zeros fail the timing
         * check as long as device uptime exceeds DURATION.
         */
        private long[] mHits = new long[COUNTS];
        private final ICommonPageService service;
        private final ImageView arrow;
        private final TextView title;
        private final TextView extraInfo;
        private final SwitchCompat switchCompat;
        private final ViewGroup baseCommonParent;
        private final View placeholder;
        private final View line;
        private final ImageView settingIcon;

        /**
         * The switch setup and arrow styling run once here, not on each bind.
         */
        public SettingViewHolder(@NonNull View itemView, Drawable rightDrawable, int rightIconSize) {
            super(itemView);
            service = AppModuleService.getService(ICommonPageService.class);
            arrow = itemView.findViewById(R.id.end_arrow_icon);
            title = itemView.findViewById(R.id.setting_item_title);
            extraInfo = itemView.findViewById(R.id.setting_extra_info);
            switchCompat = itemView.findViewById(R.id.switch_btn);
            baseCommonParent = itemView.findViewById(R.id.setting_common_view);
            placeholder = itemView.findViewById(R.id.setting_blank_view);
            line = itemView.findViewById(R.id.setting_split_line);
            settingIcon = itemView.findViewById(R.id.setting_item_icon);
            itemView.setBackgroundResource(R.drawable.bg_white_click_select);
            itemView.setOnClickListener(this);
            initNewsPushSwitch();
            changeRightIcon(rightDrawable, rightIconSize);
        }

        private void changeRightIcon(Drawable rightDrawable, int rightIconSize) {
            if (rightDrawable != null) {
                arrow.setImageDrawable(rightDrawable);
            } else {
                arrow.setImageResource(R.drawable.ic_setting_arrow);
            }
            if (rightIconSize == 0) {
                return;
            }
            // The cast requires the arrow's parent in the row layout to be a ConstraintLayout.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) arrow.getLayoutParams();
            lp.width = rightIconSize;
            lp.height = rightIconSize;
            arrow.setLayoutParams(lp);
        }

        /**
         * Shifts out the oldest time and appends the current one; taps at 10000, 10200, 10400,
         * 10600 and 10800 ms give mHits[0] = 10000 >= 10800 - 1000 = 9800, so the app info page
         * opens, and the array is reset so a sixth quick tap does not open it again.
         */
        private void checkAppInfo() {
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                mHits = new long[COUNTS];
                service.launchAppInfoActivity();
            }
        }

        private void initNewsPushSwitch() {
            // In normal mode the switch gets neither its stored state nor a listener, so toggling
            // it stores nothing.
            if (AppHelper.isNormalMode()) {
                return;
            }
            switchCompat.setChecked(SpUtil.getInstance().getBoolean(AppPrefs.getStringValue("")));
            // The listener is attached after setChecked, so restoring the stored value neither
            // writes it back nor sends a tracking event.
            switchCompat.setOnCheckedChangeListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Every toggle is stored at once, then the view is reported to the SensorsData
            // tracker.
            SpUtil.getInstance().putBoolean(AppPrefs.getStringValue(""), isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // click item, matched by the title's hash code first, then by its text
            String title = this.title.getText().toString().trim();
            // Trimming lets titles with surrounding spaces still match; unmatched titles only
            // reach the tracking call at the end.
            Context context = v.getContext();
            switch (title.hashCode()) {
                case 868638982:
                    if (title.equals(AppPrefs.getStringValue(""))) {
                        CacheUtils.clearCache(context);
                        // After clearing, the value view shows a fixed string instead of a
                        // re-measured size until the row is bound again.
                        extraInfo.setText(AppPrefs.getStringValue(""));
                        ToastUtils2.showLong(context, AppPrefs.getStringValue(""));
                    }
                    break;
                case 868371113:
                    if (title.equals(AppPrefs.getStringValue(""))) {
                        PersonActions.getInstance().logout();
                    }
                    break;
                case 774810989:
                    if (title.equals(AppPrefs.getStringValue(""))) {
                        PersonActions.getInstance().openServicePage();
                    }
                    break;
                case 641296310:
                    if (title.equals(AppPrefs.getStringValue(""))) {
                        service.launchAboutUsActivity();
                    }
                    break;
                case 748170430:
                    if (title.equals(AppPrefs.getStringValue(""))) {
                        // The version toast appears only when the value text is hidden; the
                        // five-tap check runs on every tap of this row.
                        if (extraInfo.getVisibility() != View.VISIBLE) {
                            String appName = AppHelper.getAppName(AppHelper.getApplication());
                            ToastUtils2.showLong(AppHelper.getApplication(), appName + AppPrefs.getStringValue("") + AppUtils.getAppVersionName());
                        }
                        checkAppInfo();
                    }
                    break;
                case 24856598:
                    if (title.equals(AppPrefs.getStringValue(""))) {
                        PersonActions.getInstance().openQrScanner();
                    }
                    break;
                default:
                    break;
            }
            // Each tap is reported, whether or not its title matched an action.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
