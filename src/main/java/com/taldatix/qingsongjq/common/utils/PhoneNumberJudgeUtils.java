/*
 * Checks whether a string looks like an 11-digit mobile number; judgePhoneNums requires both the
 * exact length and the prefix pattern.
 */
package com.taldatix.qingsongjq.common.utils;

import android.text.TextUtils;

public class PhoneNumberJudgeUtils {

    private static boolean judgePhoneNums(String phoneNums) {
        return isMatchLength(phoneNums, 11)
                && isMobileNO(phoneNums);
    }
    /**
     * Needs a non-null string, since isEmpty on null throws NullPointerException; an empty string
     * returns false for any length.
     */
    public static boolean isMatchLength(String myStr, int length)
    {
        if(!myStr.isEmpty())
        {
            if(myStr.length()==length)
            {
                return true;
            }
        }

        return false;
    }
    public static boolean isMobileNO(String mobileNums) {

        // The whole string must match: 1, then 3, 4, 5 or 8, then nine digits, e.g. 13812345678
        // passes and 17012345678 fails on its second digit.
        String telRegex = "[1][3458]\\d{9}";
        if (TextUtils.isEmpty(mobileNums))
            return false;
        else
            return mobileNums.matches(telRegex);
    }

}
