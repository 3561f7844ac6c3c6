/*
 * Holds one banner: an image string and the url string paired with it.
 */
package com.galtanor.business.model;

public class BannerInfo {
    public String url;

    public String img;
}
