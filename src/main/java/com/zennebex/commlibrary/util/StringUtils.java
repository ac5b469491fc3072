package com.zennebex.commlibrary.util;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().isEmpty();
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * The value, or defaultValue when the value is empty.
     */
    public static String orDefault(String defaultValue, String value) {
        return isEmpty(value) ? defaultValue : value;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    /**
     * An 18-character resident ID number whose last character is its check code.
     */
    public static boolean isIdCard(String str) {
        if (str == null || !ID_CARD.matcher(str).matches()) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (str.charAt(i) - '0') * ID_WEIGHTS[i];
        return Character.toUpperCase(str.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
