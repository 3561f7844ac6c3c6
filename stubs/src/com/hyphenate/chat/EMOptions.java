// Stand-in for Hyphenate (Easemob) chat's com.hyphenate.chat.EMOptions: the served 3.9.2 can't load on a JVM (verifier error, Android-only native library); holds the chat options.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean requireAck;
    private boolean requireDeliveryAck;

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }

    @Override
    public String toString() {
        return "acceptInvitationAlways=" + acceptInvitationAlways + ", requireAck=" + requireAck
                + ", requireDeliveryAck=" + requireDeliveryAck;
    }
}
