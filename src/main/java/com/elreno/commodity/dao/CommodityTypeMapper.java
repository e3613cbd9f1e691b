/*
 * Declares commodity-type lookups: one row for a single catalog ID, or a list for a catalog-ID
 * list.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.CommodityType;

import java.util.List;

public interface CommodityTypeMapper {

    CommodityType selectByCatalogId(Long catalogId);

    List<CommodityType> selectCommodityTypesByCatalogIds(List<Long> catalogIds);
}
