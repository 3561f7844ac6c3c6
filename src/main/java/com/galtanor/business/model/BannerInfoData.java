/*
 * Response wrapper for a list of banners with a success flag, error code and message.
 */
package com.galtanor.business.model;

import java.util.List;

public class BannerInfoData {
    public List<BannerInfo> data;

    public Boolean succeed;
    public int errCode;
    public String errMsg;
}
