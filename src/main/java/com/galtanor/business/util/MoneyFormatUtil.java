/*
 * Formats an amount to exactly two decimals with half-up rounding and returns it in plain
 * notation, never in exponent form.
 */
package com.galtanor.business.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化
 */
public class MoneyFormatUtil {

    /**
     * 保留两位小数（四舍五入），如 5 显示 "5.00"
     *
     * @param money double、BigDecimal 或其他数值
     */
    public static String doubleFormat(Number money) {
        // A BigDecimal is used as it is. Any other Number goes through its decimal text, so a
        // double 2.675 becomes "2.675" and rounds to 2.68 rather than following its binary value.
        // A null money throws NullPointerException here.
        BigDecimal value = money instanceof BigDecimal ? (BigDecimal) money : new BigDecimal(money.toString());
        // HALF_UP turns 2.345 into "2.35" and 5 into "5.00". toPlainString keeps a value such as
        // 1E+3 as "1000.00".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
