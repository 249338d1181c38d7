/*
 * Holds one bottom-navigation tab. It is filled from JSON by fastjson through the JSONField names
 * and passed between components as a Parcelable. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so both must change together. Flag-like values such as
 * showRedPoint and center are strings; the tab layout tests center with Boolean.parseBoolean.
 */
package com.obraren.main.tab.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.AppPrefs;

public class MainTabBean implements Parcelable {

    @JSONField(name = "index")
    public int index;
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "iconSelected")
    public String iconSelected;
    /**
     * The JSON key spells UnSelect with a capital S, unlike the field name. Keep the annotation if
     * the field is renamed.
     */
    @JSONField(name = "iconUnSelect")
    public String iconUnselected;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "showRedPoint")
    public String showRedPoint;
    @JSONField(name = "aroundStyle")
    public int aroundStyle;
    @JSONField(name = "center")
    public String center;
    @JSONField(name = "defaultShow")
    public boolean defaultShow;

    /**
     * A public no-argument constructor for JSON deserialization, since the only other constructor
     * is protected and takes a Parcel.
     */
    public MainTabBean() {

    }

    @Override
    public String toString() {
        // Joins labels from AppPrefs with field values. id and center are not included.
        return AppPrefs.getStringValue("") + index + AppPrefs.getStringValue("") + iconSelected + "" + AppPrefs.getStringValue("") + title + "" + AppPrefs.getStringValue("") + type + "" + AppPrefs.getStringValue("") + iconUnselected + "" + AppPrefs.getStringValue("") + url + "" + AppPrefs.getStringValue("") + showRedPoint + "" + AppPrefs.getStringValue("") + aroundStyle + AppPrefs.getStringValue("") + defaultShow + "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeInt(this.id);
        dest.writeString(this.iconSelected);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.iconUnselected);
        dest.writeString(this.url);
        dest.writeString(this.showRedPoint);
        dest.writeInt(this.aroundStyle);
        dest.writeString(this.center);
        // The boolean is stored as one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.defaultShow ? 1 : 0));
    }

    protected MainTabBean(Parcel in) {
        this.index = in.readInt();
        this.id = in.readInt();
        this.iconSelected = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.iconUnselected = in.readString();
        this.url = in.readString();
        this.showRedPoint = in.readString();
        this.aroundStyle = in.readInt();
        this.center = in.readString();
        this.defaultShow = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MainTabBean> CREATOR = new Parcelable.Creator<MainTabBean>() {
        @Override
        public MainTabBean createFromParcel(Parcel source) {
            return new MainTabBean(source);
        }

        @Override
        public MainTabBean[] newArray(int size) {
            return new MainTabBean[size];
        }
    };
}
