/*
 * Declares price access: single and batch inserts, an update keyed by SKU ID, price rows for SKU
 * IDs, agreement IDs for one SKU, a filter of agreement IDs down to those with SKUs, and a
 * per-agreement count returned as a single-key map.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuPrice;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 商品价格
 */
public interface SkuPriceMapper {

    int insert(SkuPrice record);

    int insertSkuPriceBatch(List<SkuPrice> records);

    int updateBySkuIdKey(SkuPrice record);

    /**
     * Differs from selectBySkuIdAndsupplierId below only in spelling: this one takes a list of SKU
     * IDs and returns price rows, not agreement IDs.
     */
    List<SkuPrice> selectBySkuIdsAndSupplierId(@Param("skuIds") List<Long> skuIds, @Param("supplierId") Long supplierId);

    /**
     * 单品所在的协议ID
     */
    List<Long> selectBySkuIdAndsupplierId(@Param("skuId") Long skuId, @Param("supplierId") Long supplierId);

    /**
     * 给定协议中有商品的协议ID（supplierId 为空时不限供应商）
     */
    List<Long> selectByAgrIds(@Param("agreementIds") List<Long> agreementIds, @Param("supplierId") Long supplierId);

    /**
     * 协议的供货商品数，键 SUPPLY_SKU_NUM
     */
    Map<String, Long> qrySkuNumsByAgrId(@Param("agreementId") Long agreementId, @Param("supplierId") Long supplierId);
}
