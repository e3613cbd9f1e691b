/*
 * Declares one lookup that takes a change id and a supplier id and returns that change's
 * explanation and attachments.
 */
package com.gd.commodity.busi;

import com.gd.commodity.busi.bo.agreement.BusiQryAgrExplainReqBO;
import com.gd.commodity.busi.bo.agreement.BusiQryAgrExplainRspBO;

/**
 * 查询协议变更申请说明业务服务
 */
public interface QryAgrChangeExplainService {
    BusiQryAgrExplainRspBO qryAgrChangeExplain(BusiQryAgrExplainReqBO busiQryAgrExplainReqBO);
}
