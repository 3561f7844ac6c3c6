package com.galtanor.business.model.message;

public class AppPushmsgs {

    /**
     * pushmsgid : 32
     * userid : 12345
     * idobj : 1234204
     * title : 抽奖提醒
     * bread : 0
     * deviceid : ei
     * pushtime : 20161110
     * msgtype : 101
     * content : 大转盘
     */

    public int pushmsgid;
    public String userid;
    public String idobj;
    public String title;
    public int bread;
    public String deviceid;
    /**
     * Long, so null when absent, while bread and msgtype read as 0.
     */
    public Long pushtime;
    public int msgtype;
    public String content;

}
