package core;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * Key and digest helpers of the ad config request.
 */
public final class CryptoUtils {
    /**
     * An RSA public key from its Base64 X.509 text.
     */
    public static PublicKey toPublicKey(String text) throws Exception {
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }

    /**
     * The MD5 digest as 32 hex digits.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
