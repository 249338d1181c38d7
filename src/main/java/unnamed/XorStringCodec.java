/*
 * Converts strings with a repeating-key XOR combined with Base64 flag 2 (NO_WRAP). reverse XORs
 * the UTF-8 bytes with the key and Base64-encodes them; transform Base64-decodes and XORs back
 * into a UTF-8 string. Because XOR with the same key undoes itself, transform(reverse(s, k), k)
 * returns s.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 基于异或与Base64的字符串编解码实现
 */
public final class XorStringCodec implements StringPairCodec {
    private static final String charsetName = "UTF-8";

    private static byte[] xorBytes(byte[] src, String key) {
        int len = src.length;
        int keyLen = key.length();
        // The key index wraps, so key "ab" over five bytes applies a, b, a, b, a. Only the low 8
        // bits of each key char take effect, because ^= narrows the result to a byte. The key must
        // be non-empty whenever src is non-empty.
        for (int keyIdx = 0, i = 0; i < len; ++i, ++keyIdx) {
            if (keyIdx >= keyLen) {
                keyIdx = 0;
            }

            // a ^ b ^ b = a，异或运算可以逆向计算，所以加密和解密是同一个算法
            src[i] ^= key.charAt(keyIdx);
        }

        return src;
    }

    @Override
    public boolean matches(String url, String codePrefix) {
        // codePrefix is ignored. Integer division makes this true exactly when the length is 49152
        // or more, since 49152·4/3 = 65536 and 49151·4/3 = 65534.
        return url != null && (url.length() * 4 / 3 >= 0xFFFF);
    }

    @Override
    public String transform(String url, String codePrefix) {
        String result;
        try {
            result = new String(
                    xorBytes(Base64.decode(url, 2), codePrefix),
                    charsetName
            );
        } catch (UnsupportedEncodingException e) {
            result = new String(
                    xorBytes(Base64.decode(url, 2), codePrefix)
            );
        }

        return result;
    }

    @Override
    public String reverse(String url, String codePrefix) {
        String result;
        try {
            result = new String(
                    Base64.encode(
                            xorBytes(url.getBytes(charsetName), codePrefix),
                            2)
            );
        } catch (UnsupportedEncodingException e) {
            result = new String(
                    Base64.encode(
                            xorBytes(url.getBytes(), codePrefix),
                            2
                    )
            );
        }

        return result;
    }
}
