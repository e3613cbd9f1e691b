/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.elreno.commodity.busi;

public interface QryWaitAgrSkuService {
}
