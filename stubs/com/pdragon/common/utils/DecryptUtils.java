// Stand-in for the maker's SDK (not served): AES decryption of Base64 text with the key's UTF-8
// bytes; CBC with the given IV, else ECB. A text that does not decrypt gives "".
package com.pdragon.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptUtils {
    public static String decrypt(String src, String key, String iv) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher;
            if (iv == null) {
                cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
            } else {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(src)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
