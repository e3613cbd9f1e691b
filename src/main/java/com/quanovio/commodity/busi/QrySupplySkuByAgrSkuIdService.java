/*
 * Declares an empty interface with no methods.
 */
package com.quanovio.commodity.busi;

public interface QrySupplySkuByAgrSkuIdService {
}
