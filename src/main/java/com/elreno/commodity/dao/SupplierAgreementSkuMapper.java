/*
 * Declares reads of agreement detail rows: single rows by detail ID and supplier, with or without
 * purchase price; pages of pending rows for an agreement, optionally narrowed to given detail IDs,
 * driven by a Page of maps; a count by agreement, supplier and location; and agreement-ID lookups
 * by material.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SupplierAgreementSku;
import com.quanovio.plugin.db.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 协议明细（协议商品）
 */
public interface SupplierAgreementSkuMapper {

    SupplierAgreementSku selectById(@Param("agreementSkuId") Long agreementSkuId, @Param("supplierId") Long supplierId);

    /**
     * 协议明细，不带协议采购价
     */
    SupplierAgreementSku selectNotSkuPriceById(@Param("agreementSkuId") Long agreementSkuId, @Param("supplierId") Long supplierId);

    /**
     * 协议中待发布的协议明细
     */
    List<SupplierAgreementSku> selectWaitAgrSkuByIds(@Param("page") Page<Map<String, Object>> page,
                                                     @Param("agreementId") Long agreementId, @Param("supplierId") Long supplierId);

    /**
     * 协议中给定ID的待发布协议明细
     */
    List<SupplierAgreementSku> selectWaitAgrSkuBySkuIds(@Param("page") Page<Map<String, Object>> page,
                                                        @Param("agreementId") Long agreementId, @Param("supplierId") Long supplierId,
                                                        @Param("agreementSkuIds") List<Long> agreementSkuIds);

    /**
     * Takes agrLocation as a nullable Byte and returns a primitive int count, so callers holding
     * an Integer location must narrow it first.
     */
    int selectCountByAgreementIdAndSku(@Param("agreementId") Long agreementId, @Param("supplierId") Long supplierId,
                                       @Param("agrLocation") Byte agrLocation);

    /**
     * 给定协议中含该物料的协议ID
     */
    List<Long> qryAgrIdsByIdsAndMaterialName(@Param("agreementIds") List<Long> agreementIds, @Param("materialId") String materialId);

    /**
     * 含该物料的协议ID（supplierId 为空时不限供应商）
     */
    List<Long> qryAgrIdsByIdAndMaterialName(@Param("supplierId") Long supplierId, @Param("materialId") String materialId);
}
