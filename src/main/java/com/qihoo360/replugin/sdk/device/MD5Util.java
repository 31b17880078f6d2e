/*
 * Hashes a string's bytes, in the platform default charset, with MD5 and returns the digest as 32
 * lowercase hex characters, or "" if hashing fails.
 */
package com.qihoo360.replugin.sdk.device;

import java.security.MessageDigest;

public class MD5Util {
	public static String getMD5code(String string) {
		String md5Code = "";
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.update(string.getBytes());

			byte[] bytes = digest.digest();

			StringBuffer md5sb = new StringBuffer("");

			int j = 0;
			for (int i = 0; i < bytes.length; i++) {
				j = bytes[i];
				// Maps the signed byte to 0..255, so byte -1 becomes 255 and prints as "ff".
				if (j < 0) {
					j = j + 256;
				}

				// Pads small values so that 0x0a becomes "0a", keeping two characters per byte.
				if (j < 16) {
					md5sb.append("0");
				}
				md5sb.append(Integer.toHexString(j));
			}

			md5Code = md5sb.toString();
		} catch (Exception e) {
		}
		return md5Code;
	}
}
