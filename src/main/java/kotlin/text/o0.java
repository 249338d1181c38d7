package kotlin.text;

/**
 * 字符串查找（交给 kotlin 的 StringsKt）
 */
class o0 {
    /** 从 startIndex 起查找字符 ch 的位置，找不到为 -1 */
    static int b(CharSequence charSequence, int ch, int startIndex) {
        return StringsKt.indexOf(charSequence, (char) ch, startIndex, false);
    }

    /** 查找字符串 text 的位置，找不到为 -1 */
    static int c(CharSequence charSequence, String text) {
        return StringsKt.indexOf(charSequence, text, 0, false);
    }
}
