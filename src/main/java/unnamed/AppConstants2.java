/*
 * Groups display strings and small integer sizes as shared constants. Each string is read from
 * AppPrefs when its holder class is first initialized. The value then stays fixed, so AppPrefs
 * must be ready before any of these fields is first touched.
 */
package unnamed;

import com.obraren.app.AppPrefs;

public class AppConstants2 {
    /**
     * These are method-call results, not compile-time constants, so all ten are evaluated together
     * when AppConstants2 is initialized rather than at each use.
     */
    public static final String TEXT_01 = AppPrefs.getStringValue("");
    public static final String TEXT_02 = AppPrefs.getStringValue("");
    public static final String TEXT_03 = AppPrefs.getStringValue("");
    public static final String TEXT_04 = AppPrefs.getStringValue("");
    public static final String TEXT_05 = AppPrefs.getStringValue("");
    public static final String TEXT_06 = AppPrefs.getStringValue("");
    public static final String TEXT_07 = AppPrefs.getStringValue("");
    public static final String TEXT_08 = AppPrefs.getStringValue("");
    public static final String TEXT_09 = AppPrefs.getStringValue("");
    public static final String TEXT_10 = AppPrefs.getStringValue("");

    /**
     * Each nested interface initializes its own string fields the first time one of them is
     * accessed, independently of the outer class.
     */
    public interface TitleTexts {
        String FIRST = AppPrefs.getStringValue("");

        String SECOND = AppPrefs.getStringValue("");

        String THIRD = AppPrefs.getStringValue("");

        String FOURTH = AppPrefs.getStringValue("");
    }

    public interface LabelTexts {
        String FIRST = AppPrefs.getStringValue("");

        String SECOND = AppPrefs.getStringValue("");
    }

    public interface ButtonTexts {
        String FIRST = AppPrefs.getStringValue("");
    }

    public interface MessageTexts {
        String FIRST = AppPrefs.getStringValue("");

        String SECOND = AppPrefs.getStringValue("");

        String THIRD = AppPrefs.getStringValue("");

        String FOURTH = AppPrefs.getStringValue("");
    }

    public interface PromptTexts {
        String FIRST = AppPrefs.getStringValue("");

        String SECOND = AppPrefs.getStringValue("");

        String THIRD = AppPrefs.getStringValue("");

        String FOURTH = AppPrefs.getStringValue("");
    }

    /**
     * The int fields from here down are compile-time constants, so the compiler inlines them into
     * callers and changing one means recompiling those callers.
     */
    public interface LayoutSizes {
        int FIRST = 4;
        int SECOND = 8;
    }

    public interface GridSizes {
        int FIRST = 4;
        int SECOND = 8;
        int THIRD = 16;
        int FOURTH = 4;
    }

    public interface PaddingSizes {
        int FIRST = 4;
        int SECOND = 8;
    }
}
