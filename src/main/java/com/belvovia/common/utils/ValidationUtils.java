/*
 * Checks input strings against regular expressions, with one static method per kind of field. Each
 * returns whether the whole string matches its pattern.
 */
package com.belvovia.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ValidationUtils {
    public static boolean checkPhoneNumber(String phoneNumber) {
        // Exactly 11 digits, the first of which is 1.
        String check = "^1[0-9]{10}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(phoneNumber);
        return matcher.matches();
    }

    public static boolean checkEmail(String email) {
        String regex = "[A-Za-z0-9\\u4e00-\\u9fa5-_.]+@[a-zA-Z0-9\\u4e00-\\u9fa5_-]+(\\.[a-zA-Z0-9\\u4e00-\\u9fa5_-]+)+";
        return Pattern.matches(regex, email);
    }

    public static boolean checkVCode(String vCode) {
        // Exactly six digits and nothing else.
        String regex = "^[0-9]{6}$";
        return Pattern.matches(regex, vCode);
    }

    public static boolean checkPassword(String password) {
        // At least 8 characters, with at least one lowercase and one uppercase ASCII letter.
        // Digits are not required, so "abcdEFGH" passes.
        String regex = "^(?=.*[a-z])(?=.*[A-Z]).{8,}$";
        return Pattern.matches(regex, password);
    }

    public static boolean checkAccountMark(String accountMark) {
        // From 0 to 20 characters taken from the class of letters, digits, CJK characters and the
        // listed symbols, so an empty string matches.
        String regex = "^[a-zA-Z0-9\\u4e00-\\u9fa5%!@#%^*()_+\\-{}|&',:';=?$\\x22]{0,20}+$";
        Pattern compile = Pattern.compile(regex);
        return Pattern.matches(regex, accountMark);
    }
}
