package com.elreno.commodity.po;

/**
 * 外部单品转换（只在未调用的 ExtSkuConversionMapper 声明中出现）
 */
public class ExtSkuConversion {
}
