/*
 * Parses query strings into ContentValues and builds session IDs.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.Random;

public final class UrlParams {

    public static ContentValues parseQuery(String query) {
        // Returns null for an empty string or one without '='. Otherwise each '&' piece becomes an
        // entry, so "a=1&b" gives a=1 and b="".
        if (!TextUtils.isEmpty(query) && query.contains("=")) {
            InfocLog.debug("".concat(String.valueOf(query)));
            ContentValues values = new ContentValues();
            String[] params = query.split("&");
            for (int i = 0; i < params.length; i++) {
                // Only the first two pieces are used, so "a=b=c" stores a=b; a repeated key keeps
                // its last value.
                String[] splitHad = params[i].split("=");
                if (splitHad.length > 1) {
                    values.put(splitHad[0], splitHad[1]);
                } else {
                    values.put(splitHad[0], "");
                }
            }
            return values;
        }
        return null;
    }

    public static String generateSessionId() {
        // Millisecond time followed by six random digits from 0 to 9, appended as characters so
        // leading zeros are kept.
        String sessionId = System.currentTimeMillis() + randomDigits();
        InfocLog.debug("产生sessionid:" + sessionId);
        return sessionId;
    }

    private static String randomDigits() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 6) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

}
