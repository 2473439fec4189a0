package framework.common.basic.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a 128-bit key taken from the first 16 bytes of the SHA-256 of the
 * key text, so the same data and key always give the same bytes.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    /**
     * mode 1 encrypts and mode 2 decrypts (Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE).
     */
    public static byte[] crypt(byte[] data, String key, int mode) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
        return cipher.doFinal(data);
    }
}
