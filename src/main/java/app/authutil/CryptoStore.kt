/*
 * Encrypts and decrypts strings with AES-GCM keys kept in the Android keystore, returning
 * ciphertext as hex and saving each encryption's IV as hex in a private shared-preferences file
 * named "PREFNAME" under an IV entry name. encryptData loads or creates the key for an alias, lets
 * the cipher choose the IV, saves that IV and returns the hex ciphertext. decryptData reads that
 * saved IV back, so it must use the same ivKey as the latest encryptData under that name. The
 * companion holds one keystore, loaded lazily and shared by all instances; initKeyStore must run
 * before any alias lookup.
 */
package app.authutil

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.common.Logger2
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.util.Base64
import java.util.Collections
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class CryptoStore(private var context:Context) {

    /**
     * Returns the plaintext, or null when any step throws; every failure is only logged. A missing
     * IV entry reads as "", hexToBytes turns that into null, and GCMParameterSpec then throws, so
     * the result is null.
     */
    fun decryptData(cipherText:String,secretKey:String,ivKey:String="IVKEY"): String? {
        try {
            initKeyStore();
            val encryption = hexToBytes(cipherText)
            val secretKey = loadKeyFromStore(secretKey);
            val cipher = Cipher.getInstance("AES/GCM/NoPadding");
            val v = getDataFromStorePrefs("PREFNAME",ivKey)
            val iv = if(v!=null) hexToBytes(v) else null;
            // 128 is the GCM tag length in bits. A wrong key, a wrong IV or altered ciphertext
            // makes doFinal throw AEADBadTagException, a BadPaddingException subclass, which lands
            // in the catches below.
            var spec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
            val decrypted: ByteArray = cipher.doFinal(encryption)
            // Decodes with the platform default charset, which is UTF-8 on Android and matches the
            // encoding encryptData uses.
            return String(decrypted)
        } catch (e_d1: NoSuchAlgorithmException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e_d1.message)
        } catch (e_d2: InvalidKeyException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e_d2.message)
        } catch (e_d3: NoSuchPaddingException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e_d3.message)
        } catch (e_d4: IllegalBlockSizeException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e_d4.message)
        } catch (e_d4: BadPaddingException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e_d4.message)
        } catch (e_d4: UnsupportedEncodingException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e_d4.message)
        } catch (e_d5: InvalidAlgorithmParameterException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e_d5.message)
        }catch (e_d6: KeyStoreException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e_d6.message)
        }catch (e_d7: java.security.cert.CertificateException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e_d7.message)
        }catch (e_d8: IOException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e_d8.message)
        }catch (e_d9: UnrecoverableEntryException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e_d9.message)
        }catch (e: Exception) {
            Logger2.logVerbose(TAG,"$$$$ ERROR decryptData >>>>"+e.message)
        }
        return null
    }

    /**
     * Returns hex ciphertext or null on failure. The IV entry under ivKey is overwritten on each
     * call, so only the latest ciphertext under that ivKey can still be decrypted.
     */
    fun encryptData(message:String, secretKey:String, ivKey:String="IVKEY"): String? {
        try {
            initKeyStore()
            // keyStore!! depends on initKeyStore just above. If generateSecretKey returns null,
            // cipher.init throws and the method returns null.
            val key = if (keyStore!!.containsAlias(secretKey)) loadKeyFromStore(secretKey) else generateSecretKey(secretKey)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed, so the provider creates a fresh one, which is read back on the next
            // line.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val iv = cipher.iv
            val valueStr: String? = toHex(iv)
            if (valueStr != null) {
                storeDataInStorePrefs("PREFNAME",ivKey,valueStr)
            };
            val plainTextArray = message.toByteArray(Charsets.UTF_8)
            // Java's GCM appends the 16-byte tag, so a 5-byte message gives 21 bytes, or 42 hex
            // characters.
            val cipherText = cipher.doFinal(plainTextArray)
            return toHex(cipherText)
        } catch (e: NoSuchAlgorithmException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR encryptData1 >>>>"+e.message)
        } catch (e: InvalidKeyException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR encryptData2 >>>>"+e.message)
        } catch (e: NoSuchPaddingException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR encryptData3 >>>>"+e.message)
        } catch (e: IllegalBlockSizeException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR encryptData4 >>>>"+e.message)
        }catch(e: BadPaddingException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR encryptData5 >>>>"+e.message)
        }catch (e_d4: UnsupportedEncodingException) {
            Logger2.logVerbose(TAG,"$$$$ ERROR encryptData6 >>>>"+e_d4.message)
        }catch(e: Exception) {
            Logger2.logVerbose(TAG,"$$$$ ERROR encryptData7 >>>>"+e.message)
        }
        return null
    }


    // The passcode store names its keystore key (alias) the same way.
    fun encryptDataWithAlias(message: String, alias: String, ivKey: String = "IVKEY"): String? = encryptData(message, alias, ivKey)

    /**
     * Plain delegation to decryptData; the alias names the keystore key.
     */
    fun decryptDataWithAlias(cipherText: String, alias: String, ivKey: String = "IVKEY"): String? = decryptData(cipherText, alias, ivKey)

    /**
     * Returns "" when the entry is absent, because that is the default argument, and null only if
     * reading throws.
     */
    fun getDataFromStorePrefs(prefName:String, key:String): String? {
        return try{
            val preferences: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            preferences.getString(key, "")
        }catch (e:java.lang.Exception){
            Logger2.logVerbose(TAG,"$$$$ ERROR getDataFromStorePrefs >>>>"+e.message)
            e.printStackTrace();
            return null
        }
    }

    /**
     * Runs PBKDF2 with HMAC-SHA512 at 12000 iterations and returns the 512-bit result, 64 bytes,
     * as an 88-character Base64 string. The salt is the same fixed array on every call, so one
     * input always gives the same output. Exceptions from the key factory are not caught here.
     * Wrapping the bytes in SecretKeySpec leaves them unchanged.
     */
    fun deriveKey(passNumber:String):String{
        val password = passNumber.toCharArray()
        val T_LEN_BYTES = 64 // B = 512 bits
        val salt = ByteArray(T_LEN_BYTES)
        // 12000 is below Short's maximum of 32767, so the toShort and toInt round trip keeps the
        // value.
        val C = 12000.toShort()
        val dLen_bits = 512
        val pbeKeySpec = PBEKeySpec(password, salt, C.toInt(), dLen_bits)
        val pbeKeyFactory = SecretKeyFactory.getInstance(kdfAlgorithm)
        val pbeKeyBytes = pbeKeyFactory.generateSecret(pbeKeySpec).encoded
        val pbeKey: Key = SecretKeySpec(pbeKeyBytes, "AES")
        val byteArray = pbeKey.encoded
        return Base64.getEncoder().encodeToString(byteArray)
    }




     /**
      * Returns the result of the final synchronous commit: true once the string is written, false
      * if the write fails or anything throws.
      */
     fun storeDataInStorePrefs(prefName:String,key:String, values:String): Boolean {
         return try{
             val preferences: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
             val edit: SharedPreferences.Editor = preferences.edit()
             edit.remove(key)
             edit.apply() // this will remove value
             edit.putString(key, values)
             edit.commit()
         }catch(e:Exception){
             Logger2.logVerbose(TAG,"$$$$ ERROR storeDataInStorePrefs >>>>"+e.message)
             e.printStackTrace();
             false
         }
    }

    /**
     * Everything here is shared by all CryptoStore instances.
     */
    companion object KeyUtils{
        /**
         * Stays null until initKeyStore runs; every keyStore!! below relies on that call having
         * been made.
         */
        private var keyStore: KeyStore? = null
        val TAG= CryptoStore::class.java.getSimpleName();
        private val kdfAlgorithm = "PBKDF2WithHmacSHA512"

       /**
        * If no entry exists, getEntry gives null and the non-null cast throws. decryptData catches
        * this in its generic branch, and encryptData checks containsAlias first.
        */
       private fun loadKeyFromStore(alias: String): SecretKey {
           val entry: KeyStore.SecretKeyEntry = keyStore!!.getEntry(alias, null) as KeyStore.SecretKeyEntry
           return entry.secretKey
       }

        /**
         * Writes each byte as two lowercase hex digits and pads values below 16 with "0", so bytes
         * 0x0A, 0xFF give "0aff". An empty array gives "".
         */
        fun toHex(data: ByteArray): String? {
            var hexStr = ""
            try {
                val len = data.size - 1
                for (i in 0 until len+1) {
                    if ((data[i].toInt() and 0xff) < 16) hexStr = hexStr + "0" + Integer.toHexString(data[i].toInt() and 0xff) else hexStr += Integer.toHexString(data[i].toInt() and 0xff)
                }
            } catch (ee: Exception) {

            }
            return hexStr
        }

        /**
         * Checks every alias and keeps the last one, in enumeration order, that contains a digit.
         * An alias longer than 6 characters is replaced by passnumberManager.getToken() as a
         * string. So "1234" returns "1234", "abc12345" returns the token, and no match returns "".
         */
        fun findNumericAlias(passnumberManager:PaymentSessionStore): String? {
            initKeyStore()
            val aliases = keyStore!!.aliases()
            val alist = Collections.list(aliases)
            var numericAlias="";
            for (alias in alist) {
                if (Regex("[0-9]").containsMatchIn(alias)) {
                    numericAlias = if(alias.length>6){
                        passnumberManager.getToken().toString()
                    }else {
                        alias
                    }
                }
            }
            return numericAlias;
        }


        /**
         * Builds a keystore-bound AES key for encryption and decryption, limited to GCM with no
         * padding. Returns null only for the three caught exceptions; any other exception reaches
         * the caller.
         */
        fun generateSecretKey(alias: String): SecretKey? {
             val params =
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                       .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
                try {
                val keyGenerator =
                    KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore"
                    )
                 keyGenerator.init(params)
                 return keyGenerator.generateKey()
                } catch (ex: InvalidAlgorithmParameterException) {
                    Logger2.logVerbose(TAG,"$$$$ ERROR getSecretKeyForEncryption >>>>"+ex.message)
                } catch (ex: NoSuchAlgorithmException) {
                    Logger2.logVerbose(TAG,"$$$$ ERROR getSecretKeyForEncryption >>>>"+ex.message)
                } catch (ex: NoSuchProviderException) {
                    Logger2.logVerbose(TAG, "$$$$ ERROR getSecretKeyForEncryption >>>>" + ex.message)
                }
             return null
        }

            /**
             * The keystore is loaded only on the first call; load(null) must run before the
             * AndroidKeyStore can be queried.
             */
            fun initKeyStore() {
            if (keyStore == null) {
                keyStore = KeyStore.getInstance("AndroidKeyStore")
                //gives access to the keystore
                keyStore!!.load(null)
            }
        }


        /**
         * Reads two characters per byte and drops a trailing odd character, so "abc" reads only
         * "ab". "0aff" gives bytes 10 and -1, because 255.toByte() is -1. A non-hex pair throws
         * NumberFormatException, and input shorter than 2 characters returns null.
         */
        fun hexToBytes(str: String): ByteArray? {
            if (str.length < 2) return null
            //bytes length
            val length = str.length / 2
            //the result array
            val result = ByteArray(length)
            for (i in result.indices) {
                val hexPair = str.substring(2 * i, 2 * i + 2)
                val byteValue = hexPair.toInt(16)
                result[i] = byteValue.toByte()
            }
            return result
        }




    }
}
