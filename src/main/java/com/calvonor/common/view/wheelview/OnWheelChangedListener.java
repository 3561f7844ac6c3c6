package com.calvonor.common.view.wheelview;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {
    /**
     * 滚轮改变的接口
     * @param wheel 滚轮
     * @param oldValue 要改变的旧值
     * @param newValue 改变后的新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
