/*
 * Checks ValidatorUtil.isMobileNO against one accepted and one refused eleven-digit number.
 */
package com.calvonor.common.commonutils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidatorUtilTest {

    @Test
    public void isMobileNOAcceptsAMobileNumberAndRejectsAnOther() {
        // Same length, with only the second digit changed from 3 to 2, so the refusal comes from
        // the prefix rule, not the length.
        assertTrue(ValidatorUtil.isMobileNO("13812345678"));
        assertFalse(ValidatorUtil.isMobileNO("12812345678"));
    }
}
