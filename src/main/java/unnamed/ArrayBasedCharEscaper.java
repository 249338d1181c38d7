package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.s;

import java.util.Map;

/**
 * An escaper backed by a replacement array. Characters that have an entry in the array are
 * replaced by it; other characters outside the safe range are handed to {@link #escapeSlow(int)}.
 */
@Beta
@GwtCompatible
public abstract class ArrayBasedCharEscaper extends CharEscaper {

  private final char[][] replacementArray;
  private final char safeMinChar;
  private final int safeMin;
  private final char safeMaxChar;
  private final int safeMax;
  private final int replacementArrayLength;

  /**
   * Creates an escaper from a replacement map and a safe range.
   *
   * @param escapeReplacementMap a replacement map for the safe [min, max] range.
   * @param safeMin  the lowest safe character.
   * @param safeMax  the highest safe character.
   * @param unsafeReplacement not used.
   */
  protected ArrayBasedCharEscaper(Map<Character, String> escapeReplacementMap, int safeMin,
                                  int safeMax, String unsafeReplacement) {
    this(CharArrayBuilder.create(escapeReplacementMap), safeMin, safeMax,
        unsafeReplacement);
  }

  /**
   * Creates an escaper from a replacement array and a safe range. If {@code safeMax < safeMin},
   * the safe range is empty.
   *
   * @param escapeReplacementMap a replacement array for the safe [min, max] range.
   * @param safeMin  the lowest safe character.
   * @param safeMax  the highest safe character.
   * @param unsafeReplacement not used.
   */
  protected ArrayBasedCharEscaper(CharArrayBuilder escapeReplacementMap,
                                  int safeMin, int safeMax, String unsafeReplacement) {
    s.E(escapeReplacementMap);
    this.replacementArray = escapeReplacementMap.getReplacementArray();
    this.replacementArrayLength = replacementArray.length;
    // If the safe range is empty, set the range limits to opposite extremes
    if (safeMax < safeMin) {
      safeMax = -1;
      safeMin = Integer.MAX_VALUE;
    }
    this.safeMin = safeMin;
    this.safeMax = safeMax;
    // The char bounds stay below the surrogate range; a safe range starting at or above it
    // leaves no char safe.
    if (safeMin >= Character.MIN_HIGH_SURROGATE) {
      this.safeMinChar = Character.MAX_VALUE;
      this.safeMaxChar = (char) 0;
    } else {
      this.safeMinChar = (char) safeMin;
      this.safeMaxChar = (char) Math.min(safeMax, Character.MIN_HIGH_SURROGATE - 1);
    }
  }

  @Override
  public final String escape(String s) {
    com.google.common.base.s.E(s);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if ((c < replacementArrayLength && replacementArray[c] != null)
          || c > safeMaxChar || c < safeMinChar) {
        return escapeFrom(s, i);
      }
    }
    return s;
  }

  /**
   * Escapes a code point that has no replacement and lies outside the safe range.
   */
  protected abstract char[] escapeSlow(int cp);

  /**
   * Returns the replacement for the code point, or {@code null} if it lies in the safe range.
   */
  @Override
  protected final char[] getReplacementChars(int cp) {
    if (cp < replacementArrayLength) {
      char[] chars = replacementArray[cp];
      if (chars != null) {
        return chars;
      }
    }
    if (cp >= safeMin && cp <= safeMax) {
      return null;
    }
    return escapeSlow(cp);
  }

  @Override
  protected final int nextEscapedIndex(CharSequence csq, int start, int end) {
    int index = start;
    while (index < end) {
      char c = csq.charAt(index);
      if ((c < replacementArrayLength && replacementArray[c] != null)
          || c > safeMaxChar || c < safeMinChar) {
        break;
      }
      index++;
    }
    return index;
  }
}
