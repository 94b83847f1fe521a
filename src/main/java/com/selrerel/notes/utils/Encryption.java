/*
 * Turns a note's text and a password into a Base64 string and back, and makes a salted hash of a
 * password. Both directions get their AES key from deriveKey, which runs PBKDF2 over the password
 * and a salt. The encrypt side writes that salt next to its IV in front of the cipher text so that
 * decryptString can read them back out. Encryption and hashing throw IllegalStateException when
 * the platform lacks the algorithms. Decryption instead reports every failure as null.
 */
package com.selrerel.notes.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password-based encryption of note texts. The key is derived from the password with PBKDF2 and a
 * random salt; the text is encrypted with AES in GCM mode, so a wrong password fails the
 * authentication tag. The result is Base64 text holding salt, iv and cipher text.
 */
public class Encryption {

	private static final String LOG_TAG = "b-noted Encryption";
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	/**
	 * The byte layout, which both methods rely on, is salt (16 bytes), then IV (12 bytes), then
	 * cipher text with the 16-byte GCM tag at its end.
	 */
	private static final int SALT_LENGTH = 16;
	private static final int IV_LENGTH = 12;
	private static final int KEY_BITS = 128;
	private static final int TAG_BITS = 128;
	private static final int ITERATIONS = 10000;

	/**
	 * One generator shared by all calls; each encryption and each hash takes fresh salt and IV
	 * bytes from it.
	 */
	private final SecureRandom mRandom = new SecureRandom();

	/**
	 * Returns the text encrypted with the password as Base64, or null when the text is null.
	 */
	public String encryptString(String text, String password) {
		if (text == null) {
			return null;
		}
		try {
			byte[] salt = new byte[SALT_LENGTH];
			byte[] iv = new byte[IV_LENGTH];
			// Because both values are new on every call, encrypting the same text twice with the
			// same password gives different strings.
			mRandom.nextBytes(salt);
			mRandom.nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, deriveKey(password, salt), new GCMParameterSpec(TAG_BITS, iv));
			byte[] encrypted = cipher.doFinal(text.getBytes(UTF_8));
			// Example: a 5-byte UTF-8 text gives 5 + 16 tag = 21 cipher bytes, so 16 + 12 + 21 =
			// 49 bytes in all, which becomes 68 Base64 characters.
			ByteBuffer out = ByteBuffer.allocate(SALT_LENGTH + IV_LENGTH + encrypted.length);
			out.put(salt).put(iv).put(encrypted);
			return Base64.encodeToString(out.array(), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Encryption not available", e);
		}
	}

	/**
	 * Returns the decrypted text, or null when the password is wrong or the text was not made by
	 * encryptString.
	 */
	public String decryptString(String text, String password) {
		if (text == null) {
			return null;
		}
		try {
			// Input that is not Base64 throws IllegalArgumentException here; the second catch
			// turns that into null.
			byte[] data = Base64.decode(text, Base64.NO_WRAP);
			// Anything shorter than 28 bytes cannot hold the salt and IV. Input that holds them
			// but is too short for the tag fails in doFinal and falls into the first catch.
			if (data.length < SALT_LENGTH + IV_LENGTH) {
				return null;
			}
			ByteBuffer in = ByteBuffer.wrap(data);
			byte[] salt = new byte[SALT_LENGTH];
			byte[] iv = new byte[IV_LENGTH];
			byte[] encrypted = new byte[data.length - SALT_LENGTH - IV_LENGTH];
			in.get(salt).get(iv).get(encrypted);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			// The salt read from the input rebuilds the same key only when the password matches
			// the one used in encryptString.
			cipher.init(Cipher.DECRYPT_MODE, deriveKey(password, salt), new GCMParameterSpec(TAG_BITS, iv));
			// doFinal checks the tag before returning any text. With a wrong password or altered
			// bytes it throws a GeneralSecurityException, and the method gives null.
			return new String(cipher.doFinal(encrypted), UTF_8);
		} catch (GeneralSecurityException e) {
			Log.i(LOG_TAG, "Text could not be decrypted with this password");
			return null;
		} catch (IllegalArgumentException e) {
			Log.i(LOG_TAG, "Text is not encrypted");
			return null;
		}
	}

	/**
	 * Returns a salted PBKDF2 hash of the password as Base64 salt and hash, for storing a user's
	 * password in place of the clear text.
	 */
	public String hashPassword(String password) {
		try {
			byte[] salt = new byte[SALT_LENGTH];
			mRandom.nextBytes(salt);
			// Result is "salt:hash"; the 16-byte salt and 16-byte derived key each become 24
			// Base64 characters, 49 characters in all.
			return Base64.encodeToString(salt, Base64.NO_WRAP) + ":"
					+ Base64.encodeToString(deriveKey(password, salt).getEncoded(), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Hashing not available", e);
		}
	}

	private static SecretKeySpec deriveKey(String password, byte[] salt) throws GeneralSecurityException {
		// A null password is handled as an empty one instead of throwing.
		char[] chars = (password == null ? "" : password).toCharArray();
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		// KEY_BITS of 128 yields a 16-byte key, so the cipher runs as AES-128.
		byte[] key = factory.generateSecret(new PBEKeySpec(chars, salt, ITERATIONS, KEY_BITS)).getEncoded();
		return new SecretKeySpec(key, "AES");
	}
}
