/*
 * Keeps strings encrypted in files under the app's data directory. On the first store a random
 * 256-bit data key is generated, encrypted with the fixed masterKey constant and written to the
 * key file. Each later store or load reads that file back and decrypts it before encrypting or
 * decrypting the caller's text. Every step returns a status code instead of throwing, and the
 * public methods return the first status that is not STATUS_OK. Each path is the data directory,
 * then storeDirSuffix, then a file name, joined by plain concatenation.
 */
package com.talratia.taz.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.talratia.probes.StringPool;
import com.talratia.sensing.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedStore {
    public static final int STATUS_OK = 0;
    public static final int STATUS_NOT_FOUND = 1;
    public static final int STATUS_IO_ERROR = 2;
    public static final int STATUS_CRYPTO_ERROR = 3;
    public static final int STATUS_NO_KEY = 4;
    private static final String masterKey = StringPool.constant143.o();
    private static final String keyFileName = StringPool.constant144.o();
    private static final String cipherAlgorithm = StringPool.constant145.o();
    private static final String storeDirSuffix = StringPool.constant146.o();

    /**
     * Pairs a string result with one of the STATUS_ codes; on any failure the helpers set the
     * value to an empty string.
     */
    public static class StoreResult {
        private String value;
        private int status;

        public String getValue() {
            return value;
        }

        /**
         * Private, so only the enclosing class can replace the value, as load does after decoding.
         */
        private void setValue(String value) {
            this.value = value;
        }

        public int getStatus() {
            return status;
        }

        public StoreResult(String value, int status) {
            this.value = value;
            this.status = status;
        }
    }

    public static int store(Context context, String keyName, String plainText) {
        File keyFile = new File(getDataDir(context) + storeDirSuffix + keyFileName);
        // The data key is created only when its file is missing; an existing key file that cannot
        // be read is not replaced, and loadMasterKey fails instead.
        if (!keyFile.exists()) {
            SecretKey key = generateKey();
            if (key == null)
                return STATUS_NO_KEY;
            // The raw key bytes are passed as Base64 text; saveWrappedKey encrypts with binaryData
            // true, which decodes this text back to the raw bytes before wrapping them.
            int status = saveWrappedKey(context, Base64.encodeToString(key.getEncoded(), Base64.DEFAULT));
            if (status != STATUS_OK)
                return status;
        }
        // Unwrapping yields the Base64 of the raw key bytes, which is the form encrypt and decrypt
        // expect for their key argument.
        StoreResult loadKeyStatus = loadMasterKey(context);
        if (loadKeyStatus.getStatus() != EncryptedStore.STATUS_OK)
            return loadKeyStatus.getStatus();
        StoreResult encryptStatus = encrypt(loadKeyStatus.getValue(), plainText, false);
        if (encryptStatus.getStatus() != EncryptedStore.STATUS_OK)
            return encryptStatus.getStatus();
        return writeFile(context, keyName, encryptStatus.getValue());
    }

    public static int remove(Context context, String keyName) {
        // File.delete returns false both when deletion fails and when the file does not exist, so
        // removing an absent entry reports STATUS_IO_ERROR.
        File keyFile = new File(getDataDir(context) + storeDirSuffix + keyName);
        if (!keyFile.delete())
            return STATUS_IO_ERROR;
        return STATUS_OK;
    }

    public static StoreResult load(Context context, String keyName) {
        StoreResult readStatus = readFile(context, keyName);
        if (readStatus.getStatus() != EncryptedStore.STATUS_OK)
            return readStatus;
        StoreResult loadKeyStatus = loadMasterKey(context);
        if (loadKeyStatus.getStatus() != EncryptedStore.STATUS_OK)
            return loadKeyStatus;
        StoreResult decryptStatus = decrypt(loadKeyStatus.getValue(), readStatus.getValue());
        // decrypt returns the plaintext bytes as Base64, so they are decoded and then turned into
        // a String with the default charset, the same charset encrypt used through getBytes(). If
        // decrypt failed, its empty value decodes to an empty string and its CRYPTO_ERROR status
        // is kept.
        decryptStatus.setValue(new String(Base64.decode(decryptStatus.getValue(), Base64.DEFAULT)));
        return decryptStatus;
    }

    private static SecretKey generateKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(cipherAlgorithm);
            // Requests a 256-bit key; an unsupported algorithm yields null, which store turns into
            // STATUS_NO_KEY.
            keyGenerator.init(256, new SecureRandom());
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }


    private static StoreResult encrypt(String key, String plainText, boolean binaryData) {
        try {
            byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
            Key secretKey = new SecretKeySpec(keyBytes, cipherAlgorithm);
            Cipher cipher = Cipher.getInstance(cipherAlgorithm);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encrypted;
            // binaryData true means plainText is Base64 of raw bytes, as on the key-wrapping path;
            // false means it is ordinary text, encrypted as its default-charset bytes.
            if (binaryData)
                encrypted = cipher.doFinal(Base64.decode(plainText, Base64.DEFAULT));
            else
                encrypted = cipher.doFinal(plainText.getBytes());
            return new StoreResult(Base64.encodeToString(encrypted, Base64.DEFAULT), STATUS_OK);
        } catch (Exception | LinkageError e) {
            return new StoreResult("", STATUS_CRYPTO_ERROR);
        }
    }

    private static String getDataDir(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // On failure it logs and returns an empty string, so the paths built from it then
            // start at storeDirSuffix alone.
            return pm.getApplicationInfo(context.getPackageName(), 0).dataDir;
        } catch (Exception e) {
            Logger2.logWarning(e.getMessage());
            return "";
        }
    }

    private static int writeFile(Context context, String keyName, String encryptedText) {
        try {
            String storeDirName = getDataDir(context) + storeDirSuffix;
            File storeDir = new File(storeDirName);
            // mkdir creates only the last directory level and its result is not checked; a missing
            // parent shows up as FileNotFoundException below.
            if (!storeDir.exists())
                storeDir.mkdir();
            // append is false, so an existing entry is overwritten rather than extended.
            FileOutputStream wrappedKeyFos = new FileOutputStream(storeDirName + keyName, false);
            wrappedKeyFos.write(encryptedText.getBytes(StringPool.constant147.o()));
            wrappedKeyFos.close();
            return STATUS_OK;
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before its parent IOException, so a path that cannot
            // be opened maps to STATUS_NOT_FOUND.
            return STATUS_NOT_FOUND;
        } catch (IOException e) {
            return STATUS_IO_ERROR;
        }
    }

    private static StoreResult decrypt(String key, String cipherText) {
        try {
            byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
            Key secretKey = new SecretKeySpec(keyBytes, cipherAlgorithm);
            Cipher cipher = Cipher.getInstance(cipherAlgorithm);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decrypted = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            // Returns Base64 of the decrypted bytes rather than a String, so the same routine
            // serves both the wrapped raw key and encoded text.
            return new StoreResult(Base64.encodeToString(decrypted, Base64.DEFAULT), STATUS_OK);
        } catch (Exception | LinkageError e) {
            return new StoreResult("", STATUS_CRYPTO_ERROR);
        }
    }

    private static StoreResult loadMasterKey(Context context) {
        StoreResult readStatus = readFile(context, keyFileName);
        if (readStatus.getStatus() != EncryptedStore.STATUS_OK)
            return readStatus;
        // The key file holds the data key encrypted under masterKey, so decrypting it with
        // masterKey recovers the data key.
        return decrypt(masterKey, readStatus.getValue());
    }

    private static StoreResult readFile(Context context, String keyName) {
        try {
            String keyFileName = getDataDir(context) + storeDirSuffix + keyName;
            FileInputStream wrappedKeyFis = new FileInputStream(keyFileName);
            int b;
            String wrappedKey = "";
            // Reads one byte at a time and maps each byte to one char, with no charset decoding.
            while ((b = wrappedKeyFis.read()) != -1) {
                wrappedKey += Character.toString((char) b);
            }
            wrappedKeyFis.close();
            return new StoreResult(wrappedKey, STATUS_OK);
        } catch (FileNotFoundException e) {
            return new StoreResult("", STATUS_NOT_FOUND);
        } catch (IOException e) {
            return new StoreResult("", STATUS_IO_ERROR);
        }
    }

    private static int saveWrappedKey(Context context, String key) {
        // binaryData true makes encrypt decode the Base64 key text, so the raw key bytes are what
        // get encrypted.
        StoreResult wrappedKey = encrypt(masterKey, key, true);
        if (wrappedKey.getStatus() != EncryptedStore.STATUS_OK)
            return wrappedKey.getStatus();
        return writeFile(context, keyFileName, wrappedKey.getValue());
    }
}
