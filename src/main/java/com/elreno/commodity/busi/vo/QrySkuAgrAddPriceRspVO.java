/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.elreno.commodity.busi.vo;

public class QrySkuAgrAddPriceRspVO {
}
