/*
 * Turns a Base64 string into plain text by decoding it and decrypting the bytes with Blowfish in
 * CBC mode with PKCS5 padding, using a key and IV taken from constant strings.
 */
package com.apps.wd.k_addict.util;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BlowfishDecryptor {

    public static String decrypt (String cipherText) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
    String key = "YOUR_BLOWFISH_KEY";
    byte[] byteText = Base64.decode(cipherText, Base64.DEFAULT);
    byte[] byteKey = key.getBytes();
    SecretKeySpec skeyspec = new SecretKeySpec(byteKey,"Blowfish");
    Cipher cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
    // Blowfish uses 8-byte blocks, so the IV must be exactly 8 bytes; this constant gives the same
    // IV on every call.
    cipher.init(Cipher.DECRYPT_MODE,skeyspec,new IvParameterSpec("abcdefgh".getBytes()));
    byte[] stringBytes = cipher.doFinal(byteText);
    // The key bytes and the result both use the platform default charset, since getBytes and new
    // String are called without one.
    String stringText = new String(stringBytes);
        return stringText;
        }
    
        }
