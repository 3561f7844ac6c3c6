/*
 * Push notification payload: title, message type and id, user id, content and an optional jump
 * type.
 */
package com.galtanor.business.model.message;

public class PushInfo {
    public String title;
    public int msgType;
    public String uid;
    public int msgid;
    public String indentObj;
    public String pushContent;
    public Integer openjumptype;

}
