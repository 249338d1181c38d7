/*
 * Joins list items into one string, ending every item, including the last, with CRLF. An empty
 * list gives an empty string.
 */
package unnamed;

import java.util.List;

/**
 * 列表拼接类
 */
public class ListJoiner {
    public interface ItemFormatter<T> {
        String format(T bean);
    }


    /**
     * Returns null when no formatter is given. Each item's format result is appended, and a null
     * result is appended as the text "null".
     */
    public static <T> String join(List<T> list, ItemFormatter<T> formatter) {
        if (formatter == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (T t : list) {
            builder.append(formatter.format(t));
            builder.append("\r\n");
        }
        return builder.toString();
    }


    public static String joinLines(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            builder.append(s);
            builder.append("\r\n");
        }
        return builder.toString();
    }
}
