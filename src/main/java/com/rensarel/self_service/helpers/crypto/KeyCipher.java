package com.rensarel.self_service.helpers.crypto;

import android.content.Context;
import android.util.Base64;

import com.rensarel.self_service.R;
import com.rensarel.self_service.prefs.PrefsStore;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Encrypts stored values with AES/GCM. The preference key a value is stored under is its
 * associated data, so a value only decrypts under the key it was saved with. The AES key is kept
 * (Base64) in the prefs, where clearing the user data removes it together with the values.
 * Output is Base64 of the 12-byte IV followed by the cipher text and tag.
 */
public abstract class KeyCipher {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final Context context;
    private final SecureRandom random = new SecureRandom();

    KeyCipher(Context context) {
        this.context = context;
    }

    /**
     * Wipes user data encrypted the old way, makes sure a key exists and drops stored credentials
     * that no longer decrypt.
     */
    public void initialize(PrefsStore prefs) {
        prefs.checkEncryptionCompatibility();
        getKey(prefs);
        prefs.validateUsername();
    }

    public String encryptValue(String value, String key, PrefsStore prefs) {
        try {
            return Base64.encodeToString(encrypt(value, getKey(prefs), key.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null for a missing value or one that does not decrypt.
     */
    public String decryptValue(String value, String key, PrefsStore prefs) {
        if (value == null) {
            return null;
        }
        try {
            return decrypt(value, getKey(prefs), key.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Timber.e(e, "Could not decrypt %s", key);
            return null;
        }
    }

    public void verifyValue(String value, String key, PrefsStore prefs) throws AEADBadTagException {
        try {
            decrypt(value, getKey(prefs), key.getBytes(StandardCharsets.UTF_8));
        } catch (AEADBadTagException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encrypts with the key shared with the banner pages (setting static_encryption_key, Base64),
     * URL-safe Base64 without padding.
     */
    public String encryptWithStaticKey(String value) {
        String staticKey = System.getProperty("selfservice.static_encryption_key", context.getString(R.string.static_encryption_key));
        SecretKey secretKey = new SecretKeySpec(Base64.decode(staticKey, Base64.DEFAULT), "AES");
        try {
            return Base64.encodeToString(encrypt(value, secretKey, null), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private SecretKey getKey(PrefsStore prefs) {
        String stored = prefs.getEncryptionKey();
        if (stored == null) {
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                stored = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            prefs.setEncryptionKey(stored);
        }
        return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }

    private byte[] encrypt(String value, SecretKey secretKey, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(TAG_BITS, iv));
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        return ByteBuffer.allocate(IV_LENGTH + encrypted.length).put(iv).put(encrypted).array();
    }

    private String decrypt(String value, SecretKey secretKey, byte[] associatedData) throws GeneralSecurityException {
        byte[] data = Base64.decode(value, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        cipher.updateAAD(associatedData);
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
