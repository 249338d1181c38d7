/*
 * Parses a CRLF-separated reply into an int result and a long time. Line one must contain
 * "[common]", line two must start with "result=" and line three with "time=". Empty input or any
 * mismatched header gives null. Fewer than three lines gives an object with both fields at zero,
 * and an unparsable number is logged and left at zero, so "result=abc" keeps result 0.
 */
package unnamed;

import android.text.TextUtils;

public final class CommonResult2 {
    // 时间参数
    public long time = 0L;
    // 返回结果
    public int result = 0;

    // 解析返回的数据
    public static CommonResult2 parse(String houtaiReturn) {
        if (TextUtils.isEmpty(houtaiReturn)) {
            return null;
        }

        String[] array = houtaiReturn.split("\r\n");
        CommonResult2 commonResult = new CommonResult2();
        if (array == null || array.length < 3) {
        } else if (array[0].contains("[common]")) {
            if (array[1].startsWith("result=")) {
                // substring(7) drops the "result=" prefix, so "result= 12 " trims to 12.
                String result = array[1].substring(7);
                result = result.trim();
                try {
                    commonResult.result = Integer.parseInt(result);
                } catch (NumberFormatException e) {
                    InfocLog.logException(e);
                }
            } else {
                return null;
            }
            if (array[2].startsWith("time=")) {
                String time = array[2].substring(5);
                time = time.trim();
                try {
                    commonResult.time = Long.parseLong(time);
                } catch (NumberFormatException e) {
                    InfocLog.logException(e);
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
        return commonResult;
    }
}
