package unnamed;

import com.obraren.app.StringDecoder;

public class StringKeys {
    private static final String KEY_ONE = StringDecoder.decode("");
    public static final String KEY_TWO = StringDecoder.decode("");
    public static final String KEY_THREE = StringDecoder.decode("");
    public static final String KEY_FOUR = StringDecoder.decode("");
    public static final String KEY_FIVE = StringDecoder.decode("");
    public static final String KEY_SIX = StringDecoder.decode("");
    public static final String KEY_SEVEN = StringDecoder.decode("");
    public static final String KEY_EIGHT = StringDecoder.decode("");
    public static final String KEY_NINE = StringDecoder.decode("");
    public static final String KEY_TEN = StringDecoder.decode("");
    public static final String KEY_ELEVEN = StringDecoder.decode("");
    public static final String KEY_TWELVE = StringDecoder.decode("");
}
