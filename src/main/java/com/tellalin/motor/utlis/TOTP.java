/*
 * generateMyTOTP decodes the base32 secret resource into key bytes and passes the current
 * 30-second step count to generate. generate computes the HMAC of that count and truncates the
 * digest to six decimal digits. Both helpers are package-visible, so each can be called with its
 * own key or counter. A character outside the base32 alphabet in the resource makes generateMyTOTP
 * throw IllegalArgumentException.
 */
package com.tellalin.motor.utlis;

import com.tellalin.motor.R;
import com.tellalin.motor.config.JGApplication;

import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * RFC 6238 one-time code (HMAC-SHA1, 30 s step, 6 digits) sent as checkCode with SMS code
 * requests. The shared secret is the base32 string resource totp_secret.
 */
public class TOTP {

    public static String generateMyTOTP() {
        byte[] key = base32Decode(JGApplication.context.getString(R.string.totp_secret));
        // Example: 90 seconds after the epoch gives counter 90 / 30 = 3, which holds until 120
        // seconds.
        return generate(key, System.currentTimeMillis() / 1000L / 30L);
    }

    static String generate(byte[] key, long counter) {
        byte[] msg = new byte[8];
        // Writes the counter big-endian into eight bytes, with the lowest byte last.
        for (int i = 7; i >= 0; i--) {
            msg[i] = (byte) counter;
            counter >>>= 8;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] hash = mac.doFinal(msg);
            // The low four bits give an offset from 0 to 15, so offset+3 stays within SHA-1's
            // 20-byte digest.
            int offset = hash[hash.length - 1] & 0x0f;
            // The top bit is masked off so the 31-bit number is never negative.
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // Pads to six digits, so 1234 becomes "001234".
            return String.format(Locale.US, "%06d", binary % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** RFC 4648 base32; padding, spaces and case are ignored. */
    static byte[] base32Decode(String text) {
        String s = text.replace("=", "").replace(" ", "").toUpperCase(Locale.US);
        // Each character carries five bits, and leftover bits that do not fill a byte are dropped;
        // for example, 16 characters give 80 bits, which is 10 bytes.
        byte[] out = new byte[s.length() * 5 / 8];
        int buffer = 0, bits = 0, n = 0;
        for (char c : s.toCharArray()) {
            int v = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c);
            if (v < 0) {
                throw new IllegalArgumentException("not base32: " + c);
            }
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return out;
    }
}
