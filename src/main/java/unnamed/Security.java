/*
 * Decodes the Base64 key as an X.509 public key, then verifies the Base64 signature over the bytes
 * of signedData with SHA1withRSA. Missing data, a missing or empty signature, and a signature that
 * can't be decoded or checked all return false. A key that can't be decoded or parsed throws
 * IOException instead.
 */
package unnamed;

import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature with the app's public key.
 */
public final class Security {

    /**
     * True only when the signature is a valid SHA1withRSA signature of signedData under the key;
     * an invalid key throws IOException.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        // This check runs before the key is parsed, so missing input returns false even when the
        // key is bad.
        if (signedData == null || signature == null || signature.isEmpty()) {
            return false;
        }
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Both decoding and parsing errors become the same IOException, with the original
            // exception's text in the message.
            throw new IOException("Invalid key specification: " + e);
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
