package com.elreno.commodity.busi.bo.supply;

/**
 * Named only by a declaration of SkuMapper that no job calls.
 */
public class QryRegainOnShelvesSkuLogRspBO {
}
