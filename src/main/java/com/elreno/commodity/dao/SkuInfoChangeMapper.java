/*
 * Declares two change-record reads whose @Param names fix how each argument is referenced: an edit
 * count per agreement, and one change row for a change, supplier and SKU.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuInfoChange;

import org.apache.ibatis.annotations.Param;

/**
 * 商品信息变更记录
 */
public interface SkuInfoChangeMapper {

    /**
     * 协议的商品编辑次数（supplierId 为空时不限供应商）
     */
    Integer selectByAgreementId(@Param("agreementId") Long agreementId, @Param("supplierId") Long supplierId);

    SkuInfoChange selectByChangeIdAndSkuId(@Param("changeId") Long changeId, @Param("supplierId") Long supplierId,
                                           @Param("skuId") Long skuId);
}
