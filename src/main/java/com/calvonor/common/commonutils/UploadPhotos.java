/*
 * Holds a private list of photo URL strings with no accessors.
 */
package com.calvonor.common.commonutils;

import java.util.ArrayList;

public class UploadPhotos {
    private ArrayList<String>photoUrlList;
}
