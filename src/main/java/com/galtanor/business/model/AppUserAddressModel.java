package com.galtanor.business.model;

/**
 * 用户已保存的地址（useraddress.action 返回的列表项）
 */
public class AppUserAddressModel extends AddressEntity {
}
