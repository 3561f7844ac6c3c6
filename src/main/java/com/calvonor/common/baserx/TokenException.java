/*
 * Checked exception with no message or fields of its own.
 */
package com.calvonor.common.baserx;

public class TokenException extends Exception {
}
