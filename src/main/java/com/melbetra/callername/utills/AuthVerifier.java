/*
 * Validates values from the native library and fails by throwing an unchecked SecurityException
 * through require, so callers learn the result only by whether the call returns. The key-taking
 * entry points check the key's numeric suffix and the descriptor. They then pass on to verifyFibo
 * or verifyUser, which first confirm the running package, then parse the bracketed text with parse
 * and check its numbers.
 */
package com.melbetra.callername.utills;

import android.content.Context;

/**
 * Checks of the values the splash reads from the native library (conference-video). Each check
 * throws a SecurityException where a value does not hold; nothing is returned. The arrays arrive
 * as Arrays.toString text, e.g. "[1, 2, 3]". The keys are "authentication" followed by a native
 * value.
 */
public class AuthVerifier {
    public static final String KEY_PREFIX = "authentication";

    /**
     * The Fibonacci run from returnfibo, the counters it was made from, and a key carrying the
     * native multiplier.
     */
    public static void verifyFiboWithKey(String fiboValues, String key, String descMode, Context context, int incValue, int codeValue) {
        require(descMode != null && !descMode.isEmpty(), "no package descriptor");
        require(keyNumber(key) > 0, "key carries no native value");
        // The key passed in is checked only for its number. verifyFibo receives a key rebuilt from
        // the prefix and descMode, e.g. descMode "abc" gives "authenticationabc".
        verifyFibo(fiboValues, KEY_PREFIX + descMode, context, incValue, codeValue);
    }

    /**
     * The user values from returnUser, their counters, and a key carrying the native addend.
     */
    public static void verifyUserWithKey(String userValues, String key, String descMode, Context context, int incValue, int codeValue) {
        require(descMode != null && !descMode.isEmpty(), "no package descriptor");
        require(keyNumber(key) > 0, "key carries no native value");
        require(incValue > 0 && codeValue > 0, "native counters are zero");
        // The counters are appended as text, e.g. "abc", 4 and 7 give "abc47", which verifyUser
        // strips back to "abc".
        verifyUser(userValues, KEY_PREFIX, descMode + incValue + codeValue, context);
    }

    /**
     * Each value must be the sum of the two before it, over at least three positive values, made
     * for this app from non-zero counters.
     */
    public static void verifyFibo(String fiboValues, String key, Context context, int incValue, int codeValue) {
        requireThisApp(context);
        require(key.startsWith(KEY_PREFIX) && key.length() > KEY_PREFIX.length(), "key carries no descriptor");
        require(incValue > 0 && codeValue > 0, "native counters are zero");
        int[] values = parse(fiboValues);
        require(values.length >= 3 && values[0] > 0 && values[1] > 0, "no fibonacci run");
        for (int i = 2; i < values.length; i++) {
            // e.g. [1, 2, 3, 5, 8] passes, while [1, 2, 4] fails at index 2 because 4 is not 1 +
            // 2.
            require(values[i] == values[i - 1] + values[i - 2], "not a fibonacci run at " + i);
        }
    }

    /**
     * The user values must be present and non-zero, and the descriptor must hold more than the two
     * counters appended to it.
     */
    public static void verifyUser(String userValues, String key, String descriptor, Context context) {
        requireThisApp(context);
        require(key.startsWith(KEY_PREFIX), "wrong key");
        // Strips only trailing digits, so a descriptor made only of digits, e.g. "12" becoming
        // "1247", leaves nothing and fails.
        require(!descriptor.replaceAll("[0-9]+$", "").isEmpty(), "no package descriptor");
        int[] values = parse(userValues);
        require(values.length > 0, "no user values");
        for (int value : values) {
            require(value != 0, "zero user value");
        }
    }

    public static void requireThisApp(Context context) {
        require("com.melbetra.callername".equals(context.getPackageName()), "foreign package");
    }

    /**
     * The number after the prefix, e.g. 7 for "authentication7"; -1 when there is none.
     */
    public static int keyNumber(String key) {
        require(key.startsWith(KEY_PREFIX), "wrong key");
        try {
            // Bare "authentication" leaves an empty suffix, which fails to parse and gives -1.
            // "authentication-3" gives -3, which the callers' > 0 check rejects.
            return Integer.parseInt(key.substring(KEY_PREFIX.length()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * "[1, 2, 3]" gives {1, 2, 3} and "[]" an empty array; text without brackets, such as
     * "null" for a missing array, throws.
     */
    public static int[] parse(String text) {
        require(text != null && text.startsWith("[") && text.endsWith("]"), "no native values");
        String body = text.substring(1, text.length() - 1).trim();
        if (body.isEmpty()) {
            return new int[0];
        }
        String[] parts = body.split(",");
        int[] values = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                // A value beyond int range, e.g. 2147483648, also throws NumberFormatException and
                // so fails as malformed.
                values[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            throw new SecurityException("malformed native values");
        }
        return values;
    }

    public static void require(boolean condition, String message) {
        if (!condition) {
            // The message names the failed rule, e.g. "Verification failed: zero user value".
            throw new SecurityException("Verification failed: " + message);
        }
    }
}
