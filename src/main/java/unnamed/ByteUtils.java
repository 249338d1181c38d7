/*
 * Static helpers that turn primitive values and hex text into byte arrays; each multi-byte
 * conversion writes the least significant byte first (little-endian).
 */
package unnamed;

/**
 * Some functions for converting types to bytes.
 */
public final class ByteUtils {

    /**
     * Emits the eight bytes from lowest to highest by masking and shifting; 0x0102 gives 02, 01,
     * then six zero bytes.
     */
    public static byte[] longToBytes(long x) {
        byte[] result = new byte[8];
        for ( int i = 0; i < 8; ++i ) {
            result[i] = Long.valueOf(x & 0xFF).byteValue();
            x >>= 8;
        }
        return result;
    }

    /**
     * s is unboxed, so it must be non-null; 0x1234 gives 34, 12.
     */
    public static byte[] shortToBytes(Short s) {
        byte[] shortBuf = new byte[2];
        shortBuf[1] = (byte)((s.shortValue() >> 8 ) & 0xff);
        shortBuf[0] = (byte)((s.shortValue() ) & 0xff);
        return shortBuf;
    }

    /**
     * Parses two hex digits per byte, so an odd trailing digit is ignored. Null or blank input
     * gives an empty array, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexData) {
        if ( hexData == null || hexData.trim().equals("") ) {
            return new byte[0];
        }

        byte[] bts = new byte[hexData.length() / 2];
        for( int i=0; i<hexData.length()/2; i++ ) {
            bts[i] = (byte)Integer.parseInt(hexData.substring(2*i, 2*i+2 ), 16);
        }

        return bts;
    }

    public static byte[] byteToBytes(byte num) {
        byte[] byteArray = new byte[1];
        byteArray[0] = num;
        return byteArray;
    }

    public static byte[] intToBytes( int value ) {
        byte[] src = new byte[4];
        src[3] = (byte) (value>>24);
        src[2] = (byte) (value>>16);
        src[1] = (byte) (value>>8);
        src[0] = (byte) (value & 0xFF);
        return src;
    }
}
