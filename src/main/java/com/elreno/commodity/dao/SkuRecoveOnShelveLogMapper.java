/*
 * Declares a per-agreement count of SKUs with recovery records, and an approval-status update by
 * process instance and supplier.
 */
package com.elreno.commodity.dao;

/**
 * 商品恢复上架记录
 */
public interface SkuRecoveOnShelveLogMapper {

    /**
     * 协议下有恢复上架记录的商品数
     */
    Integer selectCntOfSkuRecoOnShelveLog(Long agreementId);

    int updateSkusApproveStsByProcInstId(Integer approveResult, Long userId, String userName, String procInstlId, Long supplierId);
}
