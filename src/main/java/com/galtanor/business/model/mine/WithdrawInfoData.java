/*
 * Response wrapper pairing the succeed flag, errCode and errMsg with a list of WithdrawInfo
 * records in data.
 */
package com.galtanor.business.model.mine;

import java.util.List;

public class WithdrawInfoData {
    /**
     * data : [{"withdrawaccounttype":1,"realname":"用户A","money":5,"statue":0,"createTime":1479286745000,"thirdaccount":"大连市"}]
     * succeed : true
     * errCode : 0
     * errMsg : 成功
     */

    public Boolean succeed;
    public int errCode;
    public String errMsg;
    public List<WithdrawInfo> data;

}
