/*
 * Builds random strings either from digits only or from ASCII letters and digits.
 */
package com.frame.app.utils;

import java.util.Random;

public class RandomTools {
    private static final String NUMBERS = "0123456789";
    private static final String LETTERS_AND_NUMBERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * @param numberFlag true时只含数字
     * @param length     长度
     */
    public static String createRandom(boolean numberFlag, int length) {
        String chars = numberFlag ? NUMBERS : LETTERS_AND_NUMBERS;
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the chosen set. For example, length 16
            // without numberFlag draws 16 times from 62 characters, and length 0 gives an empty
            // string.
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
