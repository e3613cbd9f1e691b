package com.quanovio.commodity.busi.vo;

/**
 * 分类名称与ID（只在未调用的 MdmCatalogMapper.queryCatalogNameByName 声明中出现）
 */
public class QueryCatalogNameAndIdVO {
}
