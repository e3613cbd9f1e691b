/*
 * MyBatis mapper that returns CatalogCommodityType lists, queried either by one catalog id or by a
 * list of catalog ids together with a channel id.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.CatalogCommodityType;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CatalogCommodityTypeMapper {

	List<CatalogCommodityType> selectByCatalogId(Long guideCatalogId);

	List<CatalogCommodityType> checkSkuExit(@Param("catalogIds")List<Long> catalogIds, @Param("channelId") Integer channelId);

}
