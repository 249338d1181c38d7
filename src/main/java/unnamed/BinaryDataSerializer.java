/*
 * Builds the binary byte sequences used for reporting. buildPacket emits a common header, built
 * once from the InfocAgent listener and then cached, followed by two fields read on each call.
 * serialize turns one ContentValues row into a record laid out by the field list of a DatFileItem.
 * Strings and binary values are written as a two-byte length from ByteUtils.shortToBytes followed
 * by the bytes, and strings first go through an XOR over their UTF-8 bytes. Failures are logged
 * through InfocLog instead of thrown, so callers get a partial, empty or null result.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import com.cm.base.infoc.bean.DatFileItem;
import com.cm.base.infoc.model.InfocListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据格式化类
 */
public final class BinaryDataSerializer {

    /**
     * Null or empty strings become a lone zero length, so a reader always finds a two-byte length
     * field even when no text follows.
     */
    public static void writeString(ByteArrayOutputStream writer, String string) throws IOException {

        if (TextUtils.isEmpty(string)) {
            // 占位2字节，用于写入字符串字节数量
            writer.write(ByteUtils.shortToBytes((short) 0));
        } else {
            byte[] stringBytes = toStringBytes(string);
            // toStringBytes returns null when encoding fails, and that case is also written as a
            // zero length with no body.
            if (stringBytes == null || stringBytes.length == 0) {
                writer.write(ByteUtils.shortToBytes((short) 0));
                return;
            }
            writer.write(ByteUtils.shortToBytes((short) stringBytes.length));
            // 写入字符串
            writer.write(stringBytes);
        }
    }

    /**
     * 上报货包头缓存
     */
    private static byte[] cachedHeader;

    /**
     * 构造小包头
     */
    public static byte[] buildPacket() {
        // Starts as an empty array so that an IOException returns zero bytes rather than null.
        byte[] data = new byte[0];
        try {
            InfocListener listener = InfocAgent.getListener();
            // The header is built only on the first call and reused for the life of the class, so
            // later changes to the listener's device or channel values are not picked up; only the
            // main and sub channel ids below are read on every call.
            if (cachedHeader == null) {
                ByteArrayOutputStream headerWriter = new ByteArrayOutputStream();
                // The leading two bytes carry a fixed format version of 1.
                int version = 1;
                headerWriter.write(ByteUtils.shortToBytes((short) version));
                writeString(headerWriter, listener.getKeyField());
                writeString(headerWriter, listener.getEntryChannel());
                headerWriter.write(ByteUtils.shortToBytes((short) listener.getVersionCode()));

                headerWriter.write(ByteUtils.shortToBytes((short) listener.getSubVersion()));
                writeString(headerWriter, listener.getVersionName());

                // The promotion channel takes four bytes, while the version code and sub version
                // above take two each.
                headerWriter.write(ByteUtils.intToBytes((int) listener.getPromotionChannel()));

                writeString(headerWriter, listener.getExposureChannel());

                writeString(headerWriter, listener.getCreateChannel());

                writeString(headerWriter, listener.getPersonalChannel());

                writeString(headerWriter, listener.getDeviceId());

                writeString(headerWriter, listener.getPhoneModel());

                writeString(headerWriter, listener.getOsVersion());

                writeString(headerWriter, listener.getResolution());

                // The network type takes a single byte.
                headerWriter.write(ByteUtils.byteToBytes(listener.getNetworkType()));

                headerWriter.write(ByteUtils.shortToBytes((short) listener.getSettingOptions()));

                writeString(headerWriter, listener.getApiLevel());

                headerWriter.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still works
                // afterwards.
                headerWriter.close();
                cachedHeader = headerWriter.toByteArray();
            }

            ByteArrayOutputStream bodyWriter = new ByteArrayOutputStream();
            // Each packet copies the cached header, then appends the main channel id as four bytes
            // and the sub channel id as a length-prefixed string.
            bodyWriter.write(cachedHeader);

            bodyWriter.write(ByteUtils.intToBytes(listener.getMainChannelId()));

            writeString(bodyWriter, listener.getSubChannelId());

            data = bodyWriter.toByteArray();

        } catch (IOException e) {
            InfocLog.logException(e);
        }
        return data;

    }

    /**
     * 将name - type - value块转换为货包输入流
     *
     * @param datFileItem datFileItem
     * @param contentValues 数据
     * @return 输入流
     */
    public static byte[] serialize(DatFileItem datFileItem, ContentValues contentValues) {
        // Callers must handle a null result, which is returned here and whenever a row has fewer
        // values than declared fields.
        if (datFileItem == null || contentValues == null) {
            InfocLog.logFatal("serializeData error : " + "datFileItem == null || contentValues == null");
            return null;
        }
        String log = "";
        
        //报文id未解析时，从首行解析出id和字段列表
        if(datFileItem.id == -1){
            // Runs once per item. The first space-separated token has the form name:id, and the
            // remaining tokens are field specs key:type. Afterwards the header is cleared and the
            // parsed id and fields are kept on the item. Example: "evt:12 a:int b:bit" gives id 12
            // and fields [a:int, b:bit].
            String[] array = datFileItem.header.split(" ");
            String infoId = array[0];
            if (!TextUtils.isEmpty(infoId) && infoId.contains(":")) {
                String[] s = infoId.split(":");
                InfocLog.debug(log + s[0]);
                datFileItem.id = Integer.parseInt(s[1]);
            }
            int length = array.length;
            if (length > 1) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 1; i < length; i++) {
                    String item = array[i];
                    // Empty tokens produced by repeated spaces are dropped.
                    if (!TextUtils.isEmpty(item)) {
                        list.add(item);
                    }
                }
                datFileItem.fields = list;
            }
            datFileItem.header = null;
        }

        List<String> fields = datFileItem.fields; // 字段名称 属性值

        int fieldSize = fields.size();
        int dataSize = contentValues.size();

        // Extra values beyond the declared fields are allowed, because only keys named in the
        // fields are read.
        if (fieldSize > dataSize) {
            InfocLog.logFatal(log + datFileItem.name + log + fieldSize + " ," + "传入数据长度是：" + dataSize);
            return null;
        }

        ByteArrayOutputStream contentWriter = new ByteArrayOutputStream();
        int bitCounter = 0;
        // Reserves one flag byte per eight fields, rounded up, in case every field is a bit. For
        // example, 9 fields give (9-1)/8+1 = 2 bytes, and 0 fields still give 1.
        int maxBitCount = (fieldSize - 1) / 8 + 1;
        byte[] bitByteBuffer = new byte[maxBitCount];

        try {
            // 按照字段头信息的格式进行遍历数据
            for (int i = 0; i < fieldSize; i++) {

                String keyAndType = fields.get(i);

                String key;
                String typeName;
                String typeNameAndMaxLength;
                // Specs without a colon are skipped entirely: nothing is written and the bit
                // counter does not advance.
                if (keyAndType.contains(":")) {
                    String[] s = keyAndType.split(":");
                    key = s[0];
                    // Only the text between the first and second colon is used as the type.
                    // Unknown types match no case and write nothing.
                    typeNameAndMaxLength = s[1];
                    typeName = typeNameAndMaxLength;
                } else {
                    continue;
                }
                try {
                    switch (typeName) {
                        case "int64":
                            // ContentValues.getAsLong returns null for a missing or unconvertible
                            // key. The resulting NullPointerException is caught below, and a
                            // placeholder of the field's width is written instead.
                            contentWriter.write(ByteUtils.longToBytes(contentValues.getAsLong(key)));
                            break;
                        case "int":
                            // The long is narrowed to its low 32 bits.
                            int value = (int) contentValues.getAsLong(key).longValue();
                            contentWriter.write(ByteUtils.intToBytes(value));
                            break;
                        case "short":
                            short i16 = (short) contentValues.getAsInteger(key).intValue();
                            contentWriter.write(ByteUtils.shortToBytes(i16));
                            break;
                        case "byte":
                            byte i8 = (byte) contentValues.getAsShort(key).shortValue();
                            // write(int) keeps only the low eight bits.
                            contentWriter.write(i8);
                            break;
                        case "string":
                            String text = contentValues.getAsString(key);
                            writeString(contentWriter, text);
                            break;
                        case "bit":
                            Object obj = contentValues.get(key);
                            boolean bool;
                            try {
                                // A Boolean unboxes directly. Any other type throws
                                // ClassCastException: strings then count as true for "true" (any
                                // case) or "1", and numbers count as true when their intValue is
                                // non-zero. A null value fails here, and the outer catch leaves
                                // the bit clear.
                                bool = (boolean) obj;
                            } catch (ClassCastException e) {
                                if (obj instanceof CharSequence) {
                                    bool = Boolean.valueOf(obj.toString().trim()) || "1".equals(obj.toString().trim());
                                } else {
                                    bool = (obj instanceof Number) && ((Number) obj).intValue() != 0;
                                }
                            }
                            if (bool) {
                                // Bit n goes into byte n/8 at position n%8, counting from the
                                // least significant bit. For example, n=4 sets 0x10 in byte 0 and
                                // n=9 sets 0x02 in byte 1.
                                bitByteBuffer[bitCounter / 8] = (byte) (bitByteBuffer[bitCounter / 8] | 1 << (bitCounter % 8));
                            }
                            bitCounter++;
                            break;
                        case "binary":
                            byte[] binary;
                            try {
                                // getAsByteArray gives null when the stored value is not a byte
                                // array, so a string value is then read as hex.
                                binary = contentValues.getAsByteArray(key);
                                if (binary == null) {
                                    binary = ByteUtils.hexToBytes(contentValues.getAsString(key));
                                }
                            } catch (Exception e) {
                                binary = ByteUtils.hexToBytes(contentValues.getAsString(key));
                            }
                            // A null or empty result is written as a zero length with no body.
                            if (binary != null && binary.length != 0) {
                                contentWriter.write(ByteUtils.shortToBytes((short) binary.length));
                                contentWriter.write(binary);
                            } else {
                                contentWriter.write(ByteUtils.shortToBytes((short) 0));
                            }
                            break;
                    }
                } catch (Exception e) {
                    InfocLog.logFatal(log + datFileItem.name + log + key);
                    // A failed bit still advances the counter so that later flags keep their
                    // positions; its own bit stays 0.
                    if ("bit".equals(typeName)) {
                        bitCounter++;
                        continue;
                    }
                    // Other failures write zeros of the field's width so the record keeps its
                    // layout: 8 bytes for int64, 4 for int, 1 for byte, and 2 otherwise, which for
                    // string and binary reads as an empty length.
                    try {
                        // 按字段宽度占位
                        contentWriter.write(new byte["int64".equals(typeName) ? 8 : "int".equals(typeName) ? 4 : "byte".equals(typeName) ? 1 : 2]);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    continue;
                }
            }

            contentWriter.flush();
            contentWriter.close();

        } catch (IOException e) {
            InfocLog.logException(e);
        }

        ByteArrayOutputStream packageWriter = new ByteArrayOutputStream();

        try {
            // 小包ID
            packageWriter.write(ByteUtils.shortToBytes((short) datFileItem.id));
            // The record is the two-byte id, then only as many flag bytes as bits were used (3
            // bits trim the buffer to 1 byte), then the values in field order. When there are no
            // bit fields, no flag bytes are written.
            if (bitCounter > 0) {
                // FLAG IN BIT
                byte[] fixedBuffer = Arrays.copyOf(bitByteBuffer, (bitCounter - 1) / 8 + 1);
                packageWriter.write(fixedBuffer);
            }

            // 正文数据
            packageWriter.write(contentWriter.toByteArray());

            packageWriter.flush();
            packageWriter.close();
        } catch (IOException e) {
            InfocLog.logException(e);
        }

        return packageWriter.toByteArray();
    }

    /**
     * Returns null for empty input or when xorBytes throws, and writeString turns either case into
     * a zero length.
     */
    private static byte[] toStringBytes(String original) {
        if (TextUtils.isEmpty(original)) {
            return null;
        }
        try {
            return xorBytes(original);
        } catch (Exception e) {
            InfocLog.logException(e);
        }
        return null;
    }

    /**
     * XORs each UTF-8 byte with 0x88. Empty input or an encoding failure yields two zero bytes
     * instead.
     */
    private static byte[] xorBytes(String original) {

        if (TextUtils.isEmpty(original)) {
            return ByteUtils.shortToBytes((short) 0);
        }

        byte[] xorByte;
        try {
            xorByte = original.getBytes("UTF-8");
            for (int i = 0; i < xorByte.length; i++) {
                xorByte[i] = (byte) (xorByte[i] ^ 0x88);
            }
        } catch (Exception e) {
            InfocLog.logException(e);
            return ByteUtils.shortToBytes((short) 0);
        }

        return xorByte;
    }


}
