package com.elreno.commodity.po;

/**
 * 外部单品转换变更（只在未调用的 ExtSkuConversionChangeMapper 声明中出现）
 */
public class ExtSkuContversionChange {
}
