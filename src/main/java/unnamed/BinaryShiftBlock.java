/*
 * An encoding step for a run of raw bytes; appendBytes passes each byte to bits.d with width 8,
 * after length fields.
 */
package unnamed;

final class BinaryShiftBlock extends EncodingStep {

  private final short startIndex;
  private final short length;

  BinaryShiftBlock(EncodingStep prev, int startIndex, int length) {
    super(prev);
    this.startIndex = (short) startIndex;
    this.length = (short) length;
  }

  @Override
  public void appendBytes(com.google.zxing.common.a bits, byte[] bytes) {
    for (int i = 0; i < length; i++) {
      // A run of up to 62 bytes splits its count over two 5-bit fields. For length 40 it passes 31
      // and 31 at i=0, then 31 and 9 at i=31. For length 100 it passes 31 once, then 69 in 16
      // bits.
      if (i == 0 || i == 31 && length <= 62) {
        // 先写入5bit的标记31，再写入长度
        bits.d(31, 5);
        if (length > 62) {
          bits.d(length - 31, 16);
        } else if (i == 0) {
          bits.d(Math.min(length, 31), 5);
        } else {
          bits.d(length - 31, 5);
        }
      }
      bits.d(bytes[startIndex + i], 8);
    }
  }

  @Override
  public String toString() {
    return "<" + (int) startIndex + "::" + (startIndex + length - 1) + ">";
  }
}
