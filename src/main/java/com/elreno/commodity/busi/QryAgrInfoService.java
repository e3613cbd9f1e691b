/*
 * Contract that takes agrId and supplierId in QryAgrInfoReqBO and returns QryAgrInfoRspBO.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryAgrInfoReqBO;
import com.elreno.commodity.busi.bo.QryAgrInfoRspBO;

/**
 * 查询协议基本信息及附件信息业务服务
 */
public interface QryAgrInfoService {
    QryAgrInfoRspBO qryAgrInfo(QryAgrInfoReqBO qryAgrInfoReqBO);
}
