/*
 * Static helpers for reading and writing RandomAccessFile and NIO buffers and for treating signed
 * Java bytes, shorts, ints and longs as unsigned. Narrow values widen into a long by masking, and
 * longs with the top bit set go through toUnsignedBigInteger before conversion to double, float or
 * text. Unsigned comparisons add MIN_VALUE to both operands so that an ordinary signed compare
 * gives unsigned order. Most buffer and file helpers pass straight through to the JDK call.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Reads, writes, and converts unsigned 1, 2, 4 and 8-byte values.
 */
public final class UnsignedIoUtils{

    /**
     * Throws even when reached by reflection, so no instance can be created.
     */
    private UnsignedIoUtils(){
        throw new Error("Do not instantiate");
    }

    /**
     * Absolute put: writes at index without moving the buffer position, unlike putShort below.
     */
    public static ByteBuffer putShortAt(
            ByteBuffer bb, int index, short shortAsInt){
        return bb.putShort(index, shortAsInt);
    }

    public static ByteBuffer putShort(ByteBuffer bb, short shortAsInt){
        return bb.putShort(shortAsInt);
    }

    public static void readFully(RandomAccessFile raf, byte[] b)
            throws IOException{
        raf.readFully(b);
    }

    /**
     * Returns the count actually read, which may be below len, or -1 at end of file. readFully
     * instead fills the whole array or throws EOFException.
     */
    public static int readBytes(
            RandomAccessFile raf, byte[] b, int off, int len)
            throws IOException{
        return raf.read(b, off, len);
    }

    public static byte readByte(RandomAccessFile raf) throws IOException{
        return raf.readByte();
    }

    public static char readChar(RandomAccessFile raf) throws IOException{
        return raf.readChar();
    }

    /**
     * Reads four bytes big-endian, as RandomAccessFile defines, and throws EOFException if fewer
     * remain.
     */
    public static int readInt(RandomAccessFile raf) throws IOException{
        return raf.readInt();
    }

    public static long readLong(RandomAccessFile raf) throws IOException{
        return raf.readLong();
    }

    public static short readShort(RandomAccessFile raf) throws IOException{
        return raf.readShort();
    }

    /**
     * Example: byte 0xFF masks to 255L and yields 255.0 rather than -1.0.
     */
    public static double unsignedByteToDouble(byte b){
        return toUnsignedBigInteger(unsignedByteToLong(b))
                .doubleValue();
    }

    public static double unsignedIntToDouble(int i){
        return toUnsignedBigInteger(unsignedIntToLong(i))
                .doubleValue();
    }

    /**
     * Only a long can exceed the signed range, so it takes the BigInteger path: -1L becomes
     * 18446744073709551615 and is then rounded to the nearest double.
     */
    public static double unsignedLongToDouble(long l){
        return toUnsignedBigInteger(l)
                .doubleValue();
    }

    public static double unsignedShortToDouble(short s){
        return toUnsignedBigInteger(unsignedShortToLong(s))
                .doubleValue();
    }

    public static float unsignedByteToFloat(byte b){
        return toUnsignedBigInteger(unsignedByteToLong(b))
                .floatValue();
    }

    public static float unsignedIntToFloat(int i){
        return toUnsignedBigInteger(unsignedIntToLong(i))
                .floatValue();
    }

    public static float unsignedLongToFloat(long l){
        return toUnsignedBigInteger(l)
                .floatValue();
    }

    public static float unsignedShortToFloat(short s){
        return toUnsignedBigInteger(unsignedShortToLong(s))
                .floatValue();
    }

    /**
     * Non-negative values convert directly. Negative ones are split into two 32-bit halves, each
     * masked unsigned, and recombined as high * 2^32 + low; for -1L that is 0xFFFFFFFF shifted
     * left 32 plus 0xFFFFFFFF, which equals 2^64 - 1.
     */
    private static BigInteger toUnsignedBigInteger(long l){
        if(l>=0)
            return BigInteger.valueOf(l);
        //signed long, let's do it the hard way
        BigInteger highBits = BigInteger.valueOf(unsignedIntToLong((int)(l >>> Integer.SIZE)))
                .shiftLeft(Integer.SIZE);
        BigInteger lowBits = BigInteger.valueOf(unsignedIntToLong((int)l));
        return highBits.add(lowBits);
    }

    /**
     * Both bytes first widen to 0..255, so 0x80 (128) compares above 0x7F (127).
     */
    public static int compareUnsignedBytes(byte b1, byte b2){
        return compareUnsignedInts(toUnsignedInt(b1), toUnsignedInt(b2));
    }

    /**
     * Adding MIN_VALUE flips the sign bit, with wrap-around mapping 0 to MIN_VALUE and -1
     * (unsigned 4294967295) to MAX_VALUE, so the signed compare follows unsigned order.
     */
    public static int compareUnsignedInts(final int i, final int j){
        return Integer.compare(i + Integer.MIN_VALUE, j + Integer.MIN_VALUE);
    }

    public static String unsignedByteToString(byte b){
        return Long.toString(unsignedByteToLong(b));
    }

    /**
     * Same sign-bit flip for 64 bits: -1L maps to Long.MAX_VALUE and sorts above every other
     * value.
     */
    public static int compareUnsignedLongs(final long l, final long j){
        return Long.compare(l + Long.MIN_VALUE, j + Long.MIN_VALUE);
    }

    public static String unsignedByteToStringRadix(byte b, int radix){
        return Long.toString(unsignedByteToLong(b), radix);
    }

    public static int compareUnsignedShorts(short s1, short s2){
        return compareUnsignedInts(
                unsignedShortToInt(s1),
                unsignedShortToInt(s2));
    }

    /**
     * Widening to long first avoids a minus sign: -1 prints as 4294967295.
     */
    public static String unsignedIntToString(int i){
        return Long.toString(unsignedIntToLong(i));
    }

    public static byte getByte(ByteBuffer bb){
        return bb.get();
    }

    public static String unsignedIntToStringRadix(int i, int radix){
        return Long.toString(unsignedIntToLong(i), radix);
    }

    public static byte getByteAt(ByteBuffer bb, int index){
        return bb.get(index);
    }

    /**
     * BigInteger is needed because no long holds values above Long.MAX_VALUE; -1L prints as
     * 18446744073709551615.
     */
    public static String unsignedLongToString(long l){
        return toUnsignedBigInteger(l)
                .toString();
    }

    public static int getIntAt(IntBuffer ib, int index){
        return ib.get(index);
    }

    /**
     * Example: -1L in radix 16 gives ffffffffffffffff.
     */
    public static String unsignedLongToStringRadix(long l, int radix){
        return toUnsignedBigInteger(l)
                .toString(radix);
    }

    /**
     * Relative bulk get that copies length bytes into dst starting at offset and advances the
     * position; it throws BufferUnderflowException if fewer bytes remain.
     */
    public static java.nio.ByteBuffer getBytesRange(
            ByteBuffer bb, byte[] dst, int offset, int length){
        return bb.get(dst, offset, length);
    }

    public static String unsignedShortToString(short s){
        return Long.toString(unsignedShortToLong(s));
    }

    public static void getBytesFully(ByteBuffer bb, byte[] dst){
        bb.get(dst);
    }

    public static String unsignedShortToStringRadix(short s, int radix){
        return Long.toString(unsignedShortToLong(s), radix);
    }

    /**
     * Uses the buffer's byte order, big-endian unless changed, and advances the position by 4.
     */
    public static int getInt(ByteBuffer bb){
        return bb.getInt();
    }

    /**
     * The returned buffer is backed by the array, so writes through either one are visible in the
     * other.
     */
    public static java.nio.ByteBuffer wrapBytes(byte[] array){
        return java.nio.ByteBuffer.wrap(array);
    }

    public static short getShort(ByteBuffer bb){
        return bb.getShort();
    }

    /**
     * Position starts at offset and limit at offset + length, but capacity and index 0 still cover
     * the whole array.
     */
    public static java.nio.ByteBuffer wrapBytesRange(
            byte[] array, int offset, int length){
        return java.nio.ByteBuffer.wrap(array, offset, length);
    }

    public static void writeBytes(
            RandomAccessFile raf, byte[] b, int off, int len)
            throws IOException{
        raf.write(b, off, len);
    }

    public static void writeByte(RandomAccessFile raf, byte v)
            throws IOException{
        // RandomAccessFile.writeByte writes only the low 8 bits, so the mask leaves the written
        // byte unchanged.
        raf.writeByte(toUnsignedInt(v));
    }

    public static void writeChar(RandomAccessFile raf, char v)
            throws IOException{
        raf.writeChar(unsignedCharToInt(v));
    }

    public static void writeInt(RandomAccessFile raf, int v)
            throws IOException{
        raf.writeInt(v);
    }

    public static java.nio.ByteBuffer putByte(ByteBuffer bb, byte b){
        return bb.put(b);
    }

    public static void writeLong(RandomAccessFile raf, long v)
            throws IOException{
        raf.writeLong(v);
    }

    public static java.nio.ByteBuffer putByteAt(
            ByteBuffer bb, int index, byte b){
        return bb.put(index, b);
    }

    public static void writeShort(RandomAccessFile raf, short v)
            throws IOException{
        // writeShort writes only the low 16 bits, so the widened value produces the same two
        // bytes.
        raf.writeShort(unsignedShortToInt(v));
    }

    public static java.nio.IntBuffer putIntValue(IntBuffer ib, int i){
        return ib.put(i);
    }

    public static java.nio.IntBuffer putIntValueAt(
            IntBuffer ib, int index, int i){
        return ib.put(index, i);
    }

    public static java.nio.IntBuffer putInts(IntBuffer ib, int[] src){
        return ib.put(src);
    }

    public static java.nio.IntBuffer putIntsRange(
            IntBuffer ib, int[] src, int srcOffset, int intCount){
        return ib.put(src, srcOffset, intCount);
    }

    public static java.nio.ByteBuffer putIntBytes(ByteBuffer bb, int i){
        return bb.putInt(i);
    }

    public static java.nio.ByteBuffer putIntBytesAt(
            ByteBuffer bb, int index, int i){
        return bb.putInt(index, i);
    }

    public static ByteBuffer putLongAt(
            ByteBuffer bb, int index, long value){
        return bb.putLong(index, value);
    }

    /**
     * The double narrows to int first, then wraps to short: 70000.0 becomes 70000, then 4464. NaN
     * gives 0.
     */
    public static short doubleToShort(double value) {
        return (short) value;
    }

    public static short floatToShort(float value) {
        return (short) value;
    }

    /**
     * Masking after the implicit widening drops sign extension: byte -1 becomes 255.
     */
    public static int toUnsignedInt(byte b){
        return b & 0xff;
    }

    public static int unsignedCharToInt(char c){
        return c & 0xffff;
    }

    public static int unsignedShortToInt(short s){
        return s & 0xffff;
    }

    public static long unsignedByteToLong(byte b){
        return (b & 0xffL);
    }

    public static long unsignedCharToLong(char c){
        return (c & 0xffffL);
    }

    /**
     * The long mask 0xffffffffL is required, because an int mask would keep the sign; -1 becomes
     * 4294967295.
     */
    public static long unsignedIntToLong(int i){
        return i & 0xffffffffL;
    }

    /**
     * The value narrows to int first, then wraps to byte: 200.0 becomes 200, then -56.
     */
    public static byte doubleToByte(double value) {
        return (byte) value;
    }

    public static long unsignedShortToLong(short s){
        return s & 0xffffL;
    }

    public static byte floatToByte(float value) {
        return (byte) value;
    }

    /**
     * The masked result 0..255 always fits in a positive short.
     */
    public static short unsignedByteToShort(byte b){
        return (short)(b & 0xff);
    }

    public static short charToShort(char c){
        return (short)(c & 0xff);
    }

    /**
     * The cast truncates toward zero and saturates: -2.7 gives -2, values beyond the int range
     * give MAX_VALUE or MIN_VALUE, and NaN gives 0.
     */
    public static int doubleToInt(double value) {
        return (int) value;
    }

    public static int floatToInt(float value) {
        return (int) value;
    }

    /**
     * Same rules at long width: truncation toward zero, saturation at the long limits, and 0 for
     * NaN.
     */
    public static long doubleToLong(double value) {
        return (long) value;
    }

    public static long floatToLong(float value) {
        return (long) value;
    }
}
