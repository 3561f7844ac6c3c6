/*
 * Response wrapper carrying a list of user addresses with a success flag, error code and error
 * message.
 */
package com.galtanor.business.model;

import java.util.List;

public class AddressDataInfo {

    public List<AppUserAddressModel> data;

    public Boolean succeed;
    public int errCode;
    public String errMsg;
}
