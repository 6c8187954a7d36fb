/*
 * Null gives false; matches needs the whole string to fit, so the number must be exactly 11
 * digits.
 */
package com.minerio.lrtsring.tool;

public class PhoneUtil {

    /**
     * 是否为11位电信号码
     */
    public static boolean telecomPhone(String phone) {
        return phone != null && phone.matches("1(33|49|53|73|77|80|81|89|91|93|99)\\d{8}");
    }
}
