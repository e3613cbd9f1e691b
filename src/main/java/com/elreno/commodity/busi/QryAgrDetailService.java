/*
 * Single-method contract from QryAgrDetailReqBO to QryAgrDetailRspBO; the method takes its name
 * from the return type.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.agreement.QryAgrDetailReqBO;
import com.elreno.commodity.busi.bo.agreement.QryAgrDetailRspBO;

/**
 * 查询协议主体业务服务
 */
public interface QryAgrDetailService {
    QryAgrDetailRspBO qryAgrDetailRspBO(QryAgrDetailReqBO qryAgrDetailReqBO);
}
