/*
 * Stand-in for the platform framework's money helper (com.quanovio.plugin, not in this repository): amounts in
 * yuan (BigDecimal) are stored as Long in fen, one yuan = 100 fen; null stays null.
 */
package com.quanovio.plugin.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtils {

    private static final BigDecimal SCALE = new BigDecimal(100);

    public static Long BigDecimal2Long(BigDecimal amount) {
        return amount == null ? null : amount.multiply(SCALE).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    public static BigDecimal Long2BigDecimal(Long amount) {
        return amount == null ? null : new BigDecimal(amount).divide(SCALE, 2, RoundingMode.HALF_UP);
    }
}
