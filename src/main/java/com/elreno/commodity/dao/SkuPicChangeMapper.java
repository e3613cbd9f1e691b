/*
 * Declares one read of changed picture rows for a change, supplier and SKU.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuPicChange;

import java.util.List;

public interface SkuPicChangeMapper {

    List<SkuPicChange> selectChgPicByChangeIdAndSkuId(Long changeId, Long supplierId, Long skuId);
}
