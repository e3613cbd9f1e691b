/*
 * MyBatis mapper for ExtSkuConversion rows, with insert, select, update and delete keyed by id,
 * single-row lookups by sku id or by sku and supplier id, and a batch query returning
 * SkuConversionRspBO objects.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.SkuConversionRspBO;
import com.elreno.commodity.po.ExtSkuConversion;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ExtSkuConversionMapper {

	int deleteByPrimaryKey(Long id);

	int insert(ExtSkuConversion record);

	int insertSelective(ExtSkuConversion record);

	ExtSkuConversion selectByPrimaryKey(Long id);

	ExtSkuConversion selectBySkuId(Long skuId);

	int updateByPrimaryKeySelective(ExtSkuConversion record);

	int updateByPrimaryKey(ExtSkuConversion record);

	ExtSkuConversion qrySkuConversion(@Param("skuId") Long skuId, @Param("supplierId") Long supplierId);

	/**
	 * The filter arrives as a raw map, so its keys must match the names the SQL reads.
	 */
	List<SkuConversionRspBO> qrySkuConversionByIds(Map<String, Object> qrys);
	
}
