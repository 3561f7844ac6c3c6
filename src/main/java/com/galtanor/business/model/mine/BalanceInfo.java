/*
 * Available and frozen balance, both kept as strings such as 13.00 and 0.00.
 */
package com.galtanor.business.model.mine;

public class BalanceInfo {


    /**
     * balance : 13.00
     * freezebalance : 0.00
     */

    public String balance;
    public String freezebalance;

}
