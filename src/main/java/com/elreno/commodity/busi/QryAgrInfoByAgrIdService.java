/*
 * Single-method contract from QryAgrInfoByAgrIdReqBO to QryAgrInfoByAgrIdRspBO, both in the
 * agreement sub-package.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.agreement.QryAgrInfoByAgrIdReqBO;
import com.elreno.commodity.busi.bo.agreement.QryAgrInfoByAgrIdRspBO;

/**
 * 根据协议ID查询协议详情服务
 */
public interface QryAgrInfoByAgrIdService {
    QryAgrInfoByAgrIdRspBO qryAgrInfoByAgrId(QryAgrInfoByAgrIdReqBO qryAgrInfoByAgrIdReqBO);
}
