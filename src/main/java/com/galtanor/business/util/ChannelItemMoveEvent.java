/*
 * Holds the start and end positions of one move as final fields, so a receiver cannot change them
 * after the event is sent.
 */
package com.galtanor.business.util;

/**
 * 列表拖动换位事件，经 RxBus 以 "item_swap" 发出
 */
public class ChannelItemMoveEvent {
    public final int fromPosition;
    public final int toPosition;

    public ChannelItemMoveEvent(int fromPosition, int toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }
}
