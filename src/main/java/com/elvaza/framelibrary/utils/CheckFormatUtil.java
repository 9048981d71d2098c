package com.elvaza.framelibrary.utils;

public class CheckFormatUtil {

    /**
     * Mainland mobile number: 11 digits, starting with 13 to 19.
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone.matches("^1[3-9]\\d{9}$");
    }
}
