// Stand-in for the maker's ad SDK RSA helper (com.obraren.sceneadsdk.encode.RSAUtils): decrypts with a Base64 PKCS#8 private key.
package com.obraren.sceneadsdk.encode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class RSAUtils {

    /**
     * Base64 密文用 Base64 PKCS#8 私钥分块解密，失败返回 null
     */
    public static String decryptByPrivate(String data, String privateKey) {
        try {
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bytes = Base64.getMimeDecoder().decode(data);
            int block = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < bytes.length; i += block) {
                out.write(cipher.doFinal(bytes, i, Math.min(block, bytes.length - i)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
