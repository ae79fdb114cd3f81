/*
 * Turns a string into UTF-8 bytes; a null string throws NullPointerException.
 */
package com.nortebex.util;

import java.nio.charset.StandardCharsets;

public final class ProtocolUtils {
    private ProtocolUtils() {
    }

    public static byte[] encodeUTF8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
