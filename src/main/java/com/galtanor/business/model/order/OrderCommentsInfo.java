/*
 * Serializable comment record for one order, holding buyer and seller ids, images and names, both
 * comments with their times, order data and vote rates.
 */
package com.galtanor.business.model.order;

import java.io.Serializable;

public class OrderCommentsInfo implements Serializable {
    /**
     * selleruserid :
     * buyeruserid :
     * buyeruserimg :
     * selleruserimg :
     * buyerusername :
     * sellershopname :
     * sellercomment :
     * buyercomment :
     * ordertype : 1
     * buyercommenttime : 0
     * sellercommenttime : 0
     * orderstatus : 0
     * ordercommentscount : 1
     * img1 :
     * ordernum : 29201612291120440003
     * orderdishes :
     * buyervoterate : 4
     * sellervoterate : 4
     * buyervoteratedelivery : 0
     * ordercommentid : 20000
     */

    public String selleruserid;
    public String buyeruserid;
    public String buyeruserimg;
    public String selleruserimg;
    public String buyerusername;
    public String sellershopname;
    public String sellercomment;
    public String buyercomment;
    public int ordertype;
    /**
     * Comment times are primitive longs, so a missing time reads 0, as in the sample.
     */
    public long buyercommenttime;
    public long sellercommenttime;
    public int orderstatus;
    public int ordercommentscount;
    public String img1;
    public String ordernum;
    public String orderdishes;
    /**
     * buyervoterate and sellervoterate are ints, 4 in the sample, and buyervoteratedelivery is
     * kept apart from them.
     */
    public int buyervoterate;
    public int sellervoterate;
    public int buyervoteratedelivery;
    public int ordercommentid;
}
