package dorsaTra;

import java.util.Base64;

/**
 * Static helpers that every field written to or read from the license files goes through.
 */
public class mEncryptEncode {

	/**************************************************************
	 * XOR each char of the message with the key's chars in turn.
	 * An empty key leaves the message as it is.
	 ****************
	 */
	public static String xorMessage(String message, String key) {
		if(key.length() <= 0) {
			return message;
		}

		char[] cTemp = message.toCharArray();
		for(int i = 0; i < cTemp.length; i++) {
			// Key chars repeat; with a 3-char key, message char 3 takes key char 0 again. The same
			// call with the same key undoes it.
			cTemp[i] = (char) (cTemp[i] ^ key.charAt(i % key.length()));
		}
		return new String(cTemp);
	}

	/**************************************************************
	 * Base64 of the bytes, in MIME lines when lineSep is true.
	 ****************
	 */
	public static String encodeToString(byte[] bytes, boolean lineSep) {
		if(lineSep) {
			return Base64.getMimeEncoder().encodeToString(bytes);
		} else {
			return Base64.getEncoder().encodeToString(bytes);
		}
	}

	/**************************************************************
	 * The bytes back from Base64.
	 ****************
	 */
	public static byte[] decode(String s) {
		// The MIME decoder skips line breaks, so it reads either encoder form.
		return Base64.getMimeDecoder().decode(s);
	}
}
