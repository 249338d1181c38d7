/*
 * Helpers that change how a TextView draws its text. They cover a manual line wrapper measured
 * against the view's content width, plus setters for stroke, fake bold, strike-through and
 * typefaces loaded from assets. Each method changes the view's own Paint or typeface, so the
 * effect lasts on that view until reset. wrapText needs the view to be laid out, since it reads
 * getWidth.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import com.obraren.tool.utils.ToastUtils2;

/**
 * 文本显示的工具类.
 */
public class TextViewUtils {
    /*
        按 TextView 的可用宽度手动换行：逐字累加宽度，超出可用宽度时插入换行，
        超出的字放到下一行重新计算
     */
    public static String wrapText(final TextView view) {
        final String text = view.getText().toString();
        final Paint paint = view.getPaint();
        // Padding is subtracted. Before layout getWidth is 0, so the width is negative and every
        // character ends up on its own line through the line-start rule.
        final float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();

        //分割每行
        String[] lines = text.replaceAll("\r", "").split("\n");
        // Lines are split after removing \r, so CRLF text splits cleanly. split drops trailing
        // empty strings, so text ending in \n adds no empty last line.
        StringBuilder content = new StringBuilder();
        for (String line : lines) {
            // A line that fits is appended whole, with no per-character measuring.
            if (paint.measureText(line) <= width) {
                content.append(line);
            } else {
                // s is the running width of the output line now being built.
                float s = 0;
                for (int index = 0; index != line.length(); index++) {
                    char c = line.charAt(index);
                    float charWidth = paint.measureText(String.valueOf(c));
                    s += charWidth;
                    // 行首的字即使超宽也放入，避免无限换行
                    if (s <= width || s == charWidth) {
                        content.append(c);

                    } else {
                        //超出宽度：换行，并让当前字符在下一行重新计算
                        content.append("\n");
                        // index-- plus the loop's index++ revisits the same character, which then
                        // starts the new line with s at 0. Example: with width 100 and 40-wide
                        // characters, the third gives s=120, so a break is added and it is redone
                        // with s=40.
                        index--;
                        s = 0;
                    }

                }
            }
            // Each input line gets a trailing \n here, including the last one.
            content.append("\n");
        }

        /*
            原文本不以\n结尾时，删除最后追加的一个\n
         */
        if (!text.endsWith("\n")) {
            // Example: "ab\n" gives "ab\n" and is kept; "ab" gives "ab\n", trimmed to "ab"; empty
            // text gives "\n", trimmed to "".
            content.deleteCharAt(content.length() - 1);
        }

        return content.toString();
    }

    /**
     * 清除字体描边
     *
     * @param tv 操作textView
     */
    public static void clearStroke(TextView tv) {
        // Sets the stroke width to 0 but keeps the FILL_AND_STROKE style instead of going back to
        // FILL.
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(0);
    }

    /**
     * 字体粗体
     *
     * @param tv 操作textView
     */
    public static void enableBold(TextView tv) {
        // Fake bold is a Paint flag, so it works even with typefaces that have no bold face.
        tv.getPaint().setFakeBoldText(true);
    }

    /**
     * 取消字体粗体
     *
     * @param tv 操作textView
     * @see #enableBold(TextView)
     */
    public static void disableBold(TextView tv) {
        tv.getPaint().setFakeBoldText(false);
    }


    /**
     * 使用din font字体
     */
    public static void setDinBoldFont(TextView textView) {
        // createFromAsset throws if the asset is missing; unlike setFontFromAsset, this is not
        // caught.
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/DIN-Alternate-Bold.ttf");
        textView.setTypeface(tf);
    }


    /**
     * 字体描边
     *
     * @param tv    操作textView
     * @param width 正整数 描边宽度，若输入负值，则置为0
     * @see #clearStroke(TextView)
     */
    public static void setStrokeWidth(TextView tv, int width) {
        // Negative widths are clamped, so -3 draws as 0.
        if (width < 0) {
            width = 0;
        }
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // Paint stroke width is in pixels, not dp, so the same value looks thinner on denser
        // screens.
        tv.getPaint().setStrokeWidth(width);
    }

    /**
     * 使用预置字体
     *
     * @param textView 操作textView
     */
    public static void setPresetFont(TextView textView) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), "");
        textView.setTypeface(tf);
    }

    /**
     * 使用自定义字体
     */
    public static void setFontFromAsset(TextView textView, String fileName) {
        try {
            Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), fileName);
            textView.setTypeface(tf);
        } catch (Exception e) {
            // A load failure shows a toast instead of throwing, and the current typeface stays.
            ToastUtils2.show("");
        }
    }


    /**
     * 字体描边 宽度4
     *
     * @param tv 操作textView
     * @see #setStrokeWidth (TextView, int)
     * @see #clearStroke(TextView)
     */
    public static void setStrokeWidth4(TextView tv) {
        // Fixed pixel widths 1 to 4 all go through setStrokeWidth.
        setStrokeWidth (tv, 4);
    }

    /**
     * 字体描边 宽度2
     *
     * @param tv 操作textView
     * @see #setStrokeWidth (TextView, int)
     * @see #clearStroke(TextView)
     */
    public static void setStrokeWidth2(TextView tv) {
        setStrokeWidth (tv, 2);
    }

    /**
     * 使用庞门正道字体
     */
    public static void setPangmenFont(TextView textView) {
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/Pangmenzhengdao.ttf");
        textView.setTypeface(tf);
    }

    /**
     * 字体描边 宽度1
     *
     * @param tv 操作textView
     * @see #setStrokeWidth (TextView, int)
     * @see #clearStroke(TextView)
     */
    public static void setStrokeWidth1(TextView tv) {
        setStrokeWidth (tv, 1);
    }

    /**
     * 字体描边 宽度3
     *
     * @param tv 操作textView
     * @see #setStrokeWidth (TextView, int)
     * @see #clearStroke(TextView)
     */
    public static void setStrokeWidth3(TextView tv) {
        setStrokeWidth (tv, 3);
    }

    /**
     * 字体中划线
     *
     * @param tv 操作textView
     */
    public static void setStrikeThrough(TextView tv) {
        // setFlags replaces every Paint flag with these two, so flags set earlier, such as fake
        // bold, are cleared.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
