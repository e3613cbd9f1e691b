/*
 * Declares off-shelf log access: a filter of agreement IDs down to those with records, a
 * per-agreement count returned as a single-key map, and an approval-status update by process
 * instance.
 */
package com.elreno.commodity.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 商品下架记录
 */
public interface SkuOffShelveLogMapper {

    /**
     * 给定协议中有下架记录的协议ID（supplierId 为空时不限供应商）
     */
    List<Long> selectByAgrIds(@Param("agreementIds") List<Long> agreementIds, @Param("supplierId") Long supplierId);

    /**
     * 协议的下架商品数，键 OFF_SHELVE_SKU_NUM
     */
    Map<String, Long> qrySkuNumsByAgrId(@Param("agreementId") Long agreementId, @Param("supplierId") Long supplierId);

    int updateSkusApproveStsByProcInstId(@Param("approveResult") Integer approveResult, @Param("userId") Long userId,
                                         @Param("userName") String userName, @Param("procInstlId") String procInstlId,
                                         @Param("supplierId") Long supplierId);
}
