package unnamed;

import com.google.zxing.common.BitArray;

import java.util.Deque;
import java.util.LinkedList;

/** Common state class for the encoding algorithm. */
final class EncodingState {

  // The list of tokens that we output.  If we are in a binary shift, the last
  // token is conceptually the binary shift start rather than the binary data
  // itself (in other words, the process of adding binary data to our encoder
  // state involves first shifting and then adding the binary data).
  private final EncodingStep token;

  // If non-zero, the number of most recent bytes that should be output
  // in binary mode
  private final int binaryShiftCount;

  // The rest of the fields are not part of the output itself but are
  // necessary for the dynamic programming to finish the job.
  private final int mode; // The current mode of the encoding
  private final int bitCount; // The number of bits received to output all this stuff.

  static final EncodingState INITIAL_STATE = new EncodingState(EncodingStep.EMPTY, 0, 0, 0);

  private static int binaryShiftCost(EncodingState state) {
    if (state.binaryShiftCount > 62) {
      return 21; // B/S with extended length
    }
    if (state.binaryShiftCount > 31) {
      return 20; // two B/S
    }
    if (state.binaryShiftCount > 0) {
      return 10; // one B/S
    }
    return 0;
  }

  private EncodingState(EncodingStep token, int mode, int binaryBytes, int bitCount) {
    this.token = token;
    this.mode = mode;
    this.binaryShiftCount = binaryBytes;
    this.bitCount = bitCount;
  }

  EncodingStep getToken() {
    return token;
  }

  int getMode() {
    return mode;
  }

  int getBinaryShiftCount() {
    return binaryShiftCount;
  }

  int getBitCount() {
    return bitCount;
  }

  // Create a new state representing this state with a latch to a (not
  // necessary different) mode, and then a code.
  EncodingState latchTo(int newMode, int value) {
    EncodingStep newToken = token;
    int addedBits = 0;
    int newModeBitCount;
    if (newMode != mode) {
      int latch = EncodingTables.LATCH_TABLE[mode][newMode];
      newToken = newToken.add(latch & 0xFFFF, latch >> 16);
      addedBits = latch >> 16;
    }
    if (newMode == 2) {
      newModeBitCount = 4;
    } else {
      newModeBitCount = 5;
    }
    newToken = newToken.add(value, newModeBitCount);
    return new EncodingState(
        newToken, newMode, 0, bitCount + addedBits + newModeBitCount);
  }

  // Create a new state representing this state, with a temporary shift
  // to a different mode to output a single value.
  EncodingState shiftTo(int newMode, int value) {
    EncodingStep newToken = token;
    int thisModeBitCount;
    if (mode == 2) {
      thisModeBitCount = 4; // mode 2 uses 4-bit codes
    } else {
      thisModeBitCount = 5;
    }
    newToken = newToken.add(EncodingTables.SHIFT_TABLE[mode][newMode], thisModeBitCount);
    newToken = newToken.add(value, 5);
    return new EncodingState(
        newToken, mode, 0, bitCount + thisModeBitCount + 5);
  }

  // Create a new state representing this state, but an additional character
  // output in Binary Shift mode.
  EncodingState addCharacter(int value) {
    EncodingStep token = this.token;
    int mode = this.mode;
    int bitCount = this.bitCount;
    if (this.mode == 4
        || this.mode == 2) {
      // latch back to mode 0 first
      int latch = EncodingTables.LATCH_TABLE[this.mode][0];
      token = token.add(latch & 0xFFFF, latch >> 16);
      bitCount += latch >> 16;
      mode = 0;
    }
    int deltaBitCount = (binaryShiftCount == 0 || binaryShiftCount == 31) ?
        18 : (binaryShiftCount == 62) ? 9 : 8;
    EncodingState result = new EncodingState(
        token, mode, binaryShiftCount + 1, bitCount + deltaBitCount);
    if (result.binaryShiftCount == 2078) {
      result = result.endBinaryShift(value + 1);
    }
    return result;
  }

  // Create the state identical to this one, but we are no longer in
  // Binary Shift mode.
  EncodingState endBinaryShift(int index) {
    if (binaryShiftCount == 0) {
      return this;
    }
    EncodingStep token = this.token;
    token =
        token.addBinaryShift(index - binaryShiftCount, binaryShiftCount);
    return new EncodingState(token, mode, 0, bitCount);
  }

  // Returns true if "this" state is better (or equal) to be in than "that"
  // state under all possible circumstances.
  boolean isBetterThan(EncodingState that) {
    int mySize = bitCount + (EncodingTables.LATCH_TABLE[mode][that.mode] >> 16);
    if (this.binaryShiftCount < that.binaryShiftCount) {
      mySize += binaryShiftCost(that) - binaryShiftCost(this);
    } else if (this.binaryShiftCount > that.binaryShiftCount && that.binaryShiftCount > 0) {
      mySize += 10; // Cost of entering Binary Shift mode.
    }
    return mySize <= that.bitCount;
  }

  BitArray toBitArray(byte[] text) {
    // Reverse the tokens, so that they are in the order that they should be output
    Deque<EncodingStep> symbols = new LinkedList<EncodingStep>();
    for (EncodingStep token = endBinaryShift(text.length).token; token != null; token =
            token.getPrevious()) {
      symbols.addFirst(token);
    }
    BitArray bitArray = new BitArray();
    // Add each token to the result.
    for (EncodingStep symbol : symbols) {
      symbol.appendTo(bitArray, text);
    }
    return bitArray;
  }

  @Override
  public String toString() {
    return String.format(
        "%s bits=%d bytes=%d",
        EncodingTables.MODE_NAMES[mode], bitCount, binaryShiftCount);
  }
}
