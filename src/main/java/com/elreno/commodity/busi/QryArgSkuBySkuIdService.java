/*
 * Contract whose request type comes from the salearea sub-package while its QryArgSkuBySkuIdRspBO
 * response lives directly in bo.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryArgSkuBySkuIdRspBO;
import com.elreno.commodity.busi.bo.salearea.QryArgSkuBySkuIdReqBO;

/**
 * 根据协议查询商品
 */
public interface QryArgSkuBySkuIdService {

    QryArgSkuBySkuIdRspBO qryArgSkuBySkuId(QryArgSkuBySkuIdReqBO qryArgSkuBySkuIdReqBO);
}
