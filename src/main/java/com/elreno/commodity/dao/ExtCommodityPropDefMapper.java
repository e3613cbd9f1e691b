/*
 * Declares one lookup that returns an extended property name as a String.
 */
package com.elreno.commodity.dao;

public interface ExtCommodityPropDefMapper {

    /**
     * 根据商品拓展属性ID和供应商ID查询拓展属性名称
     */
    String selectByCommodityDefId(Long commodityDefId, Long supplierId);
}
