/*
 * One withdrawal record: account type, real name, an exact BigDecimal amount, a statue code, a
 * Long createTime and the third-party account.
 */
package com.galtanor.business.model.mine;

import java.math.BigDecimal;

public class WithdrawInfo {

    /**
     * withdrawaccounttype : 1
     * realname : 1
     * money : 1
     * statue : 1
     * createTime : 1
     * thirdaccount：第三方账号
     */

    public int withdrawaccounttype;
    public String realname;
    public BigDecimal money;
    public int statue;
    public Long createTime;
    public String thirdaccount;
}
