package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 0x7f0301ad;

    public static final int cardCornerRadius = 0x7f0301ae;

    public static final int cardElevation = 0x7f0301af;

    public static final int cardMaxElevation = 0x7f0301b1;

    public static final int cardPreventCornerOverlap = 0x7f0301b2;

    public static final int cardUseCompatPadding = 0x7f0301b3;

    public static final int cardViewStyle = 0x7f0301b4;

    public static final int contentPadding = 0x7f030239;

    public static final int contentPaddingBottom = 0x7f03023a;

    public static final int contentPaddingLeft = 0x7f03023b;

    public static final int contentPaddingRight = 0x7f03023c;

    public static final int contentPaddingTop = 0x7f03023d;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 0x7f050048;

    public static final int cardview_light_background = 0x7f050049;

    public static final int cardview_shadow_end_color = 0x7f05004a;

    public static final int cardview_shadow_start_color = 0x7f05004b;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 0x7f06034c;

    public static final int cardview_default_elevation = 0x7f06034d;

    public static final int cardview_default_radius = 0x7f06034e;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 0x7f11001e;

    public static final int CardView = 0x7f1100f8;

    public static final int CardView_Dark = 0x7f1100f9;

    public static final int CardView_Light = 0x7f1100fa;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CardView = { };

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
