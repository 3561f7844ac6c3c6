/*
 * Holds one business type choice: an id, an int image resource id, a title and tips, all set
 * through the constructor.
 */
package com.galtanor.business.model;

public class BusinessTypeEntity {

    public int id;

    public int imageId;

    public String title;

    public String tips;

    public BusinessTypeEntity(int id, int imageId, String title, String tips) {
        this.id = id;
        this.imageId = imageId;
        this.title = title;
        this.tips = tips;
    }
}
