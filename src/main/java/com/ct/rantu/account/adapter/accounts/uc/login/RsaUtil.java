/*
 * Encrypts bytes with an RSA public key given as X.509 SubjectPublicKeyInfo bytes, using ECB mode
 * with PKCS#1 v1.5 padding. A new KeyFactory and Cipher are created on every call.
 */
package com.ct.rantu.account.adapter.accounts.uc.login;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {

    public static final String ALGORITHM = "RSA";

    public static byte[] rsaEncryptWithKey(byte[] data, byte[] publicKey) throws Exception {
        X509EncodedKeySpec pubKS = new X509EncodedKeySpec(publicKey);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);

        PublicKey pubKey = keyFactory.generatePublic(pubKS);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);

        return cipher.doFinal(data);
    }

}
