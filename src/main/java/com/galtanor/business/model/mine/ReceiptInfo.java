/*
 * One receipt or payment record between a buyer and a seller, with order number, amount, accounts,
 * both parties' names and images, and state codes.
 */
package com.galtanor.business.model.mine;

import java.math.BigDecimal;

public class ReceiptInfo {

    /**
     * ordernum : 0
     * money : 0
     * createtime : 0
     * fromaccount : 0
     * toaccount : 0
     * buyerHeadImg : 0
     * buyername : 0
     * buyeruserid : 0
     * orderstate : 0
     * memo : 0
     * id : 0
     * type : 1
     * sellerHeadImg : 0
     * sellername : 0
     * selleruserid : 0
     * sellStatus : 0
     * skillName：技能名
     */

    public String ordernum;
    /**
     * money is a BigDecimal, so sums over many receipts stay exact.
     */
    public BigDecimal money;
    /**
     * createtime is a Long and can be null, while id, type and the state codes are ints that
     * default to 0.
     */
    public Long createtime;
    public String fromaccount;
    public String toaccount;
    public String buyerHeadImg;
    public String buyername;
    public String buyeruserid;
    public int orderstate;
    public String memo;
    public int id;
    public int type;
    public String sellerHeadImg;
    public String sellername;
    public String selleruserid;
    public int sellStatus;
    public String skillName;
    public String skillNameTo;

    public int pubPartTimeId;


}
