/*
 * Holds a list of AppPushmsgs together with the lastindicate string returned with them.
 */
package com.galtanor.business.model.message;

import java.util.List;

public class UserMessagesInfoBean {
    public String lastindicate;
    public List<AppPushmsgs> messages;

}
