/*
 * Builds and adapts character escapers. Builder collects per-character replacements, a safe range
 * and an optional replacement for unsafe chars, and build turns them into an ArrayBasedEscaper.
 * asUnicodeEscaper lets code that works on whole code points use a char-based escaper by wrapping
 * it, so that supplementary code points are escaped one surrogate at a time. The static helpers
 * turn one escape result into a String, mapping the null "no escaping needed" result to null.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.HashMap;
import java.util.Map;

@Beta
@GwtCompatible
public final class Escapers {

  private Escapers() {
  }

  /**
   * Shared escaper that returns any non-null string unchanged and reports that no single char
   * needs escaping.
   */
  private static final Escaper NO_OP_ESCAPER =
      new ArrayCharEscaperBase() {
        @Override
        public String escape(String string) {
          return Preconditions.checkNotNull(string);
        }

        @Override
        protected char[] escape(char c) {
          return null;
        }
      };

  public static Builder builder() {
    return new Builder();
  }

  public static Escaper getNoOpEscaper() {
    return NO_OP_ESCAPER;
  }

  /**
   * A CharEscaper is returned as is and an ArrayCharEscaperBase is wrapped; any other Escaper type
   * is rejected with IllegalArgumentException.
   */
  static CharEscaper asUnicodeEscaper(Escaper escaper) {
    Preconditions.checkNotNull(escaper);
    if (escaper instanceof CharEscaper) {
      return (CharEscaper) escaper;
    }
    if (escaper instanceof ArrayCharEscaperBase) {
      return wrapCharEscaper((ArrayCharEscaperBase) escaper);
    }
    throw new IllegalArgumentException(
        "Cannot create a UnicodeEscaper from: " + escaper.getClass().getName());
  }

  /**
   * Returns null when the escaper leaves this code point unchanged.
   */
  public static String escapeCodePoint(CharEscaper escaper, int cp) {
    return toStringOrNull(escaper.escape(cp));
  }

  public static String escapeChar(ArrayCharEscaperBase escaper, char c) {

    return toStringOrNull(escaper.escape(c));
  }

  private static String toStringOrNull(char[] chars) {
    return (chars == null) ? null : new String(chars);
  }

  private static CharEscaper wrapCharEscaper(final ArrayCharEscaperBase charEscaper) {
    return new CharEscaper() {
      @Override
      protected char[] escape(int codePoint) {
        // Code points below U+10000 fit in one char, so the char escaper handles them directly.
        if (codePoint < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
          return charEscaper.escape((char) codePoint);
        }
        // Try to return the array of chars in ArrayCharEscaper. If null is
        // returned, it means we don't have this character in the tables.
        // Convert the high and low surrogate to char and try again.
        char[] chars = new char[2];
        // A supplementary code point becomes a high and a low surrogate, and each half is escaped
        // on its own. For example, if only the high half maps to a 6-char array, the output has 6
        // + 1 = 7 chars and the low surrogate is copied unchanged.
        Character.toChars(codePoint, chars, 0);
        char[] escapedChars0 = charEscaper.escape(chars[0]);
        char[] escapedChars1 = charEscaper.escape(chars[1]);
        // Neither half needs escaping, so the whole code point is reported as unchanged.
        if (escapedChars0 == null && escapedChars1 == null) {
          return null;
        }
        int len0 = escapedChars0 != null ? escapedChars0.length : 1;
        int len1 = escapedChars1 != null ? escapedChars1.length : 1;
        char[] output = new char[len0 + len1];
        if (escapedChars0 != null) {
          for (int n = 0; n < escapedChars0.length; ++n) {
            output[n] = escapedChars0[n];
          }
        } else {
          output[0] = chars[0];
        }
        if (escapedChars1 != null) {
          for (int n = 0; n < escapedChars1.length; ++n) {
            output[len0 + n] = escapedChars1[n];
          }
        } else {
          output[len0] = chars[1];
        }
        return output;
      }
    };
  }

  @Beta
  public static final class Builder {
    /**
     * Calling addReplacement again for the same char overwrites the earlier replacement.
     */
    private final Map<Character, String> replacementMap;

    private char safeMin;

    private char safeMax;

    private String unsafeReplacement;

    private Builder() {
      replacementMap = new HashMap<Character, String>();
      // Until setSafeRange is called, the safe range covers every char value.
      safeMin = Character.MIN_VALUE;
      safeMax = Character.MAX_VALUE;
      unsafeReplacement = null;
    }

    @CanIgnoreReturnValue
    public Builder addReplacement(char c, String replacement) {
      Preconditions.checkNotNull(replacement);
      replacementMap.put(c, replacement);
      return this;
    }

    @CanIgnoreReturnValue
    public Builder setSafeRange(char safeMin, char safeMax) {
      this.safeMin = safeMin;
      this.safeMax = safeMax;
      return this;
    }

    @CanIgnoreReturnValue
    public Builder setUnsafeReplacement(String unsafeReplacement) {
      this.unsafeReplacement = unsafeReplacement;
      return this;
    }

    public Escaper build() {
      return new ArrayBasedEscaper(replacementMap, safeMin, safeMax) {
        // Read once when build runs, so a later setUnsafeReplacement call does not change an
        // escaper that is already built.
        private final char[] replacementChars =
            (unsafeReplacement != null) ? unsafeReplacement.toCharArray() : null;

        @Override
        protected char[] escapeUnsafe(char c) {
          // The same array is returned for every unsafe char; it is null when no unsafe
          // replacement was set.
          return replacementChars;
        }
      };
    }
  }
}
