/*
 * Implements the fill-shop-info model with no members, since its contract declares none.
 */
package com.galtanor.business.ui.login.model;

import com.galtanor.business.ui.login.contract.FillShopInfoContract;

public class FillShopInfoModel implements FillShopInfoContract.Model {
}
