package com.quanovio.commodity.dao;

import com.quanovio.commodity.busi.bo.QryAgrIdAndSkuCountReqBO;
import com.quanovio.commodity.busi.bo.QryAgrIdAndSkuCountRspBO;

import java.util.List;

/**
 * 变更上架商品审批任务
 */
public interface SkuChangeApprTaskMapper {

    /**
     * 按审批人、状态（及供应商、商品采购城市）统计各协议下的任务商品数
     */
    List<QryAgrIdAndSkuCountRspBO> selectAgreementIdAndSkuCount(QryAgrIdAndSkuCountReqBO reqBO);
}
