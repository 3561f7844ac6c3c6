/*
 * Checked exception that only carries a message string.
 */
package com.calvonor.common.baserx;

public class ServerException  extends Exception{
    public ServerException(String msg) {
        super(msg);
    }
}
