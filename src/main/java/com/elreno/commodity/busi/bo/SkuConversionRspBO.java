package com.elreno.commodity.busi.bo;

/**
 * 单品转换（只在未调用的 ExtSkuConversionMapper 声明中出现）
 */
public class SkuConversionRspBO {
}
