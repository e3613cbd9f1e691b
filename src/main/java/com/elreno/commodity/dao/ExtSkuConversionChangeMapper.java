/*
 * MyBatis mapper for ExtSkuContversionChange rows, with insert, select, update and delete keyed by
 * id, plus one single-row lookup bound by skuId and supplierId.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.ExtSkuContversionChange;

import org.apache.ibatis.annotations.Param;

public interface ExtSkuConversionChangeMapper {
    
    int deleteByPrimaryKey(Long id);

    int insert(ExtSkuContversionChange record);

    int insertSelective(ExtSkuContversionChange record);

    ExtSkuContversionChange selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ExtSkuContversionChange record);

    int updateByPrimaryKey(ExtSkuContversionChange record);
    
    ExtSkuContversionChange qrySkuConversion(@Param("skuId") Long skuId,@Param("supplierId") Long supplierId);
}
