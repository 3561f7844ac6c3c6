package com.calvonor.common.view.wheelview;

    /**
     * ADAPTER
     */
    public interface WheelAdapter
    {
    	/** 显示文字长度 */
        int getMaximumLength();

        /** 一共有多少项*/
        int getItemsCount();

        /**
         *  往WheelView上添加元素
         *  return text content for the  current item, maximumLength length is not exceeded.
         */
        String getItem(int index);
    }
