/*
 * Static helpers that validate and convert strings, plus two small derivations: a label from a uid
 * and a digit string from device build properties.
 */
package com.pellazo.kaikai.util;

import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class StringUtils {

    public static boolean isBlankString(String str) {
        // Also treats the literal text "null" and whitespace-only strings as blank.
        return (str == null) || ("".equals(str)) || ("null".equals(str)) || (str.trim().length() == 0);
    }

    public static boolean isEmptyString(String str) {
        return (str == null) || (str.length() == 0);
    }

    public static String currentTimestamp() {
        // Seconds since the epoch, cut to at most ten characters.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (timestamp.length() >= 10) {
            timestamp = timestamp.substring(0, 10);
        }
        return timestamp;
    }

    public static int parseNonNegativeInt(String data) {
        int result = 0;
        if (!isBlankString(data)) {
            // Non-numeric text throws NumberFormatException; only blank input returns 0.
            result = Integer.valueOf(data);
            if (result < 0) {
                result = 0;
            }
        }
        return result;
    }

    public static int parseIntClamped(String data, int max) {
        int result = 0;
        if (!isBlankString(data)) {
            // The result lies in 0 to max - 1; for example, "15" with max 10 gives 9 and "-3"
            // gives 0.
            result = Integer.valueOf(data);
            if (result < 0) {
                result = 0;
            } else if (result >= max) {
                result = max - 1;
            }
        }
        return result;
    }

    // Derives a label index from the last digit of a numeric uid; other uids use index 0.
    public static String uidToDistance(String uid) {
        int num = 0;
        if (isPositiveInteger(uid)) {
            // Worked example: uid "127" has last digit 7, and (7 * 3 + 5) % 10 = 6, so label 6 is
            // used. A uid that fails isPositiveInteger, such as "0", keeps index 0.
            num = uid.charAt(uid.length() - 1) - '0';
            num = ((num % 10) * 3 + 5) % 10;
        }
        return Labels.getDistanceText(num);
    }

    // One digit per build property: the length of its value modulo 10.
    public static String deviceFingerprint() {
        StringBuilder fingerprint = new StringBuilder();

        // Example: a property whose value has 11 characters contributes the digit 1, and the
        // thirteen properties give thirteen digits.
        fingerprint.append(Build.ID.length() % 10);
        fingerprint.append(Build.DISPLAY.length() % 10);
        fingerprint.append(Build.PRODUCT.length() % 10);
        fingerprint.append(Build.DEVICE.length() % 10);

        fingerprint.append(Build.BOARD.length() % 10);
        fingerprint.append(Build.CPU_ABI.length() % 10);
        fingerprint.append(Build.MANUFACTURER.length() % 10);
        fingerprint.append(Build.BRAND.length() % 10);

        fingerprint.append(Build.MODEL.length() % 10);
        fingerprint.append(Build.HOST.length() % 10);
        fingerprint.append(Build.TAGS.length() % 10);
        fingerprint.append(Build.TYPE.length() % 10);
        fingerprint.append(Build.USER.length() % 10);

        return fingerprint.toString();
    }

    public static boolean isChineseString(String s) {
        if (s == null) {
            return false;
        } else {
            // The + needs at least one character, so an empty string gives false.
            Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
            Matcher m = p.matcher(s);
            return m.matches();
        }
    }

    // Keeps letters, digits, CJK characters and punctuation, but drops '?'.
    public static String filterValidChars(String str) throws PatternSyntaxException {
        if (isEmptyString(str)) {
            return null;
        } else {
            String regEx = "^[A-Za-z\\d\\u4E00-\\u9FA5\\p{P}\u2018\u2019\u201c\u201d]+$";
            Pattern.compile(regEx);
            StringBuilder filtered = new StringBuilder(str);
            // Walking backward means deleting index i never shifts characters not yet visited.
            for (int i = str.length() - 1; i >= 0; i--) {
                String temp = String.valueOf(str.charAt(i));
                if (!Pattern.matches(regEx, temp)) {
                    filtered.deleteCharAt(i);
                } else {
                    char c = str.charAt(i);
                    // '?' counts as punctuation and passes the pattern, so it is removed
                    // separately; for example, "a? b" becomes "ab" because the space also fails
                    // the pattern.
                    if (c == '?') {
                        filtered.deleteCharAt(i);
                    }
                }
            }
            return filtered.toString();
        }
    }

    public static boolean isPositiveInteger(String s) {
        // Leading zeros fail, so "0" and "07" do not count as positive.
        Pattern p = Pattern.compile("[1-9]{1}[0-9]*");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    public static boolean isLengthInRange(String text, int min, int max) {
        boolean inRange = true;
        int length = getTextWidth(text);
        // Both bounds are inclusive, and they are compared with the weighted width, not length().
        if (length < min || length > max) {
            inRange = false;
        }
        return inRange;
    }

    // Characters in the range below count as two, all others as one.
    public static int getTextWidth(String value) {
        int valueLength = 0;
        String chinese = "[\u0391-\uffe5]";
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            // For example, "ab" followed by one CJK character gives 1 + 1 + 2 = 4.
            if (temp.matches(chinese)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }

    public static boolean isPhoneNumber(String phone) {
        // Accepts exactly eleven digits, the first of which is 1.
        Pattern p = Pattern.compile("^(1[0-9][0-9])\\d{8}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }
}
