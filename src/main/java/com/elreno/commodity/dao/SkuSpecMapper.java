/*
 * Declares spec access: a sequence generator, batch insert and batch update, a read by SKU,
 * commodity and supplier, and a query whose criteria all travel in one SkuSpecRspVO.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.vo.SkuSpecRspVO;
import com.elreno.commodity.po.SkuSpec;

import java.util.List;

/**
 * 商品规格
 */
public interface SkuSpecMapper {

    Long generateSkuSpecSeq();

    int insertSkuSpecBatch(List<SkuSpec> skuSpecs);

    List<SkuSpec> selectBySkuIdAndSupplierId(Long skuId, Long commodityId, Long supplierId);

    int batchUpdate(List<SkuSpec> skuSpecs);

    /**
     * 按供应商和属性名、属性值，或按属性名列表和商品ID列表查询规格
     */
    List<SkuSpec> selectByPropAndSupplierId(SkuSpecRspVO skuSpecRspVO);
}
