/*
 * Unread message counts per category (interact, order, system, fans and part-time); each int is 0
 * when not set.
 */
package com.galtanor.business.model.message;

public class UnreadMessageInfo {

    /**
     * unreadInteract : 1
     * unreadOrder : 2
     * unreadSystem :
     * unreadFans : 1
     * unreadPartTime : 1
     */

    public int unreadInteract;
    public int unreadOrder;
    public int unreadSystem;
    public int unreadFans;
    public int unreadPartTime;

}
