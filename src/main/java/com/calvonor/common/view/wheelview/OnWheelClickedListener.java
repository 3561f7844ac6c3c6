package com.calvonor.common.view.wheelview;

/**
 * Wheel clicked listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked
 */
public interface OnWheelClickedListener {
    /**
     * 输入的结果
     * @param wheel 滚轮
     * @param itemIndex 索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
