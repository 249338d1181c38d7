package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder for escapers backed by character arrays.
 */
@Beta
@GwtCompatible
public final class CharEscaperBuilder {

    private final Map<Character, String> replacementMap;
    private int maxChar = -1;

    /**
     * Create a new CharEscaperBuilder instance.
     */
    public CharEscaperBuilder() {
        this.replacementMap = new HashMap<>();
    }

    /**
     * Add a new mapping from a character to its replacement.
     *
     * @return {@code this} (for chaining)
     */
    @CanIgnoreReturnValue
    public CharEscaperBuilder addReplacement(char c, String replacement) {
        replacementMap.put(c, Preconditions.checkNotNull(replacement));
        if (c > maxChar) {
            maxChar = c;
        }
        return this;
    }

    /**
     * Add the same replacement for several characters at once.
     *
     * @return {@code this} (for chaining)
     */
    @CanIgnoreReturnValue
    public CharEscaperBuilder addReplacements(char[] input, String replacement) {
        Preconditions.checkNotNull(replacement);
        for (char c : input) {
            addReplacement(c, replacement);
        }
        return this;
    }

    /**
     * Build the replacement array, indexed by character, from the mappings
     * added to this builder.
     */
    public char[][] buildReplacementArray() {
        char[][] map = new char[maxChar + 1][];
        for (Map.Entry<Character, String> entry : replacementMap.entrySet()) {
            map[entry.getKey()] = entry.getValue().toCharArray();
        }
        return map;
    }

    /**
     * Create a new Escaper instance based on the mapping contained in this
     * builder. Subsequent calls to addReplacement or addReplacements will
     * not affect the state of the returned Escaper.
     *
     * @return a new escaper instance
     */
    public Escaper build() {
        return new ArrayCharEscaper(buildReplacementArray());
    }

    /**
     * Internal implementation of the character array based Escaper.
     */
    private static class ArrayCharEscaper extends ArrayCharEscaperBase {

        private final char[][] replacementArray;
        private final int replacementLength;

        ArrayCharEscaper(char[][] replacementArray) {
            this.replacementArray = replacementArray;
            this.replacementLength = replacementArray.length;
        }

        @Override
        public String escape(String s) {
            final int slen = s.length();
            for (int index = 0; index < slen; index++) {
                final char c = s.charAt(index);
                if (c < replacementArray.length && replacementArray[c] != null) {
                    return escapeFrom(s, index);
                }
            }
            return s;
        }

        @Override
        protected char[] getReplacement(char c) {
            return c < replacementLength ? replacementArray[c] : null;
        }
    }
}
