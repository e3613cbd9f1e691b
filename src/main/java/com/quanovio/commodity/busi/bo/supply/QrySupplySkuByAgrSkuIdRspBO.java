/*
 * Declares an empty response type with no fields or methods.
 */
package com.quanovio.commodity.busi.bo.supply;

public class QrySupplySkuByAgrSkuIdRspBO {
}
