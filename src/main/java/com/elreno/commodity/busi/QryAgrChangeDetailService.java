/*
 * Single-method contract from BusiQryAgrChangeReqBO to BusiQryAgrChangeRspBO, both in the
 * agreement sub-package.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.agreement.BusiQryAgrChangeReqBO;
import com.elreno.commodity.busi.bo.agreement.BusiQryAgrChangeRspBO;

/**
 * 查询协议变更申请详情业务服务
 */
public interface QryAgrChangeDetailService {
    BusiQryAgrChangeRspBO qryAgrChangeDetail(BusiQryAgrChangeReqBO busiQryAggrChangeReqBO);
}
