/*
 * Response wrapper for receipt lists: succeed, errCode and errMsg describe the call, and data
 * holds the ReceiptInfo rows.
 */
package com.galtanor.business.model.mine;

import java.util.List;

public class ReceiptInfoData {
    /**
     * data : [{"ordernum":"10120161116020454000021112","money":0,"createtime":1479314695000,"fromaccount":"freeze_00000000000000000000000000000001","toaccount":"00000000000000000000000000000001","buyerHeadImg":"http://img.example/userHeadImg/logo.png","buyername":"用户A","buyeruserid":"00000000000000000000000000000002","orderstate":1,"memo":"","id":8,"type":1,"sellerHeadImg":"http://img.example/userHeadImg/logo.png","sellername":"user2","selleruserid":"00000000000000000000000000000001","sellStatus":0,"skillNameTo":"用户A","skillName":"未知技能"}]
     * succeed : true
     * errCode : 0
     * errMsg : 成功
     */

    public Boolean succeed;
    public int errCode;
    public String errMsg;
    /**
     * In the sample entry, fromaccount carries a freeze_ prefix ahead of the same id that
     * toaccount holds, so the two account strings differ only by that prefix.
     */
    public List<ReceiptInfo> data;

}
