/*
 * Describes a bid request as plain public-field beans that fastjson maps to and from JSON. The
 * top-level request holds nested App, Device, Impression and BidExt objects, and Device in turn
 * holds DeviceExt and Geo. Each @JSONField name sets the JSON key, so renaming a Java field leaves
 * the wire format unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

	@JSONField(name = "id")
	public String id;

	@JSONField(name = "imp")
	public List<Impression> impressions;

	@JSONField(name = "app")
	public App app;

	@JSONField(name = "device")
	public Device device;

	@JSONField(name = "cur")
	@Nullable
	public List<String> currencies;

	@JSONField(name = "ext")
	public BidExt ext;


	public static class App {
		@JSONField(name = "id")
		public String id;

		@JSONField(name = "bundle")
		public String bundle;

		@JSONField(name = "name")
		@Nullable
		public String appName;
	}

	/**
	 * The int fields connectionType, width and height default to 0 and are always written, while
	 * null object fields are omitted.
	 */
	public static class Device {

		/**
		 * 联网类型
		 */
		@JSONField(name = "connectiontype")
		public int connectionType;

		/**
		 * 设备类型。
		 */
		@JSONField(name = "devicetype")
		@Nullable
		public String deviceType;

		/**
		 * 手机制造商。
		 */
		@JSONField(name = "make")
		@Nullable
		public String make;

		/**
		 * 设备型号。
		 */
		@JSONField(name = "model")
		@Nullable
		public String model;

		/**
		 * 操作系统。
		 */
		@JSONField(name = "os")
		@Nullable
		public String os = com.obraren.app.AppPrefs.getStringValue("");

		/**
		 * 操作系统的版本号。
		 */
		@JSONField(name = "osv")
		@Nullable
		public String osVersion;

		/**
		 * 广告标识符。
		 */
		@JSONField(name = "ifa")
		public String ifa;

		/**
		 * 设备ipv4。
		 */
		@JSONField(name = "ip")
		public String ip;

		/**
		 * 设备宽度。
		 */
		@JSONField(name = "w")
		public int width;

		/**
		 * 设备高度。
		 */
		@JSONField(name = "h")
		public int height;

		/**
		 * 设备的浏览器用户代理字符串。
		 */
		@JSONField(name = "ua")
		public String ua;

		/**
		 * 设备ipv6。
		 */
		@JSONField(name = "ipv6")
		public String ipv6;

		/**
		 * 移动设备或应用的纬度和经度。
		 */
		@JSONField(name = "geo")
		@Nullable
		public Geo geo;

		/**
		 * 系统语言。
		 */
		@JSONField(name = "language")
		@Nullable
		public String language;
		/**
		 * 扩展字段。
		 */
		@JSONField(name = "ext")
		public DeviceExt ext;

		public static class DeviceExt {

			/**
			 * android_id字段。
			 */
			@JSONField(name = "android_id")
			public String androidId;

			@JSONField(name = "oaid")
			public String oaid;

			/**
			 * 时区。
			 */
			@JSONField(name = "time_zone")
			@Nullable
			public String timeZone;
		}

		/**
		 * Coordinates are kept as strings, so any number formatting is up to whoever fills them
		 * in.
		 */
		public static class Geo {
			/**
			 * 纬度。
			 */
			@JSONField(name = "lat")
			public String latitude;

			/**
			 * 经度。
			 */
			@JSONField(name = "long")
			public String longitude;

			/**
			 * 国家代码。
			 */
			@JSONField(name = "country")
			public String country;
		}
	}

	public static class Impression {
		/**
		 * 广告的曝光ID。
		 */
		@JSONField(name = "id")
		public String id;

		/**
		 * 广告位ID。
		 */
		@JSONField(name = "tagid")
		public String tagId;

		/**
		 * 底价币种。
		 */
		@JSONField(name = "bidfloorcur")
		public String bidFloorCurrency;

		/**
		 * 视频素材的属性。
		 */
		@JSONField(name = "video")
		@Nullable
		public Video video;

		/**
		 * Width and height are primitives and always sent, even as 0. The duration bounds are
		 * boxed Integers, so leaving them null drops them from the JSON.
		 */
		public static class Video {

			/**
			 * 宽。
			 */
			@JSONField(name = "w")
			public int width;
			/**
			 * 高。
			 */
			@JSONField(name = "h")
			public int height;

			/**
			 * 可以接受的最小视频长度。
			 */
			@JSONField(name = "minduration")
			@Nullable
			public Integer minDuration;

			/**
			 * 可以接受的最大视频长度。
			 */
			@JSONField(name = "maxduration")
			@Nullable
			public Integer maxDuration;
		}

	}

	/**
	 * The flags are Boolean wrappers rather than boolean, so an unset flag stays null and is left
	 * out instead of being sent as false.
	 */
	public static class BidExt {

		/**
		 * 广告的buying id。
		 */
		@JSONField(name = "buyer_id")
		public String buyerId;

		/**
		 * opensdk版本号
		 */
		@JSONField(name = "opensdk_ver")
		@Nullable
		public String opensdkVersion;

		/**
		 * 是否安装微信
		 */
		@JSONField(name = "wx_installed")
		@Nullable
		public Boolean wxInstalled;

		/**
		 * 是否支持H265
		 */
		@JSONField(name = "support_h265")
		@Nullable
		public Boolean supportH265;

		@JSONField(name = "support_splash_zoomout")
		@Nullable
		public Boolean supportSplashZoomout;
	}

}
