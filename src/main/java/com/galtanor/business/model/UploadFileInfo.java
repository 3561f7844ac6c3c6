/*
 * Response wrapper whose data is a list of strings, with a success flag, error code and message.
 */
package com.galtanor.business.model;

import java.util.List;

public class UploadFileInfo {
    public List<String> data;

    public Boolean succeed;
    public int errCode;
    public String errMsg;

}
