/*
 * Holds the edited text fields and market price of a single item, with no validation or defaults,
 * so any field that was never set reads back as null.
 */
package com.elreno.commodity.po;

/**
 * 单品信息变更
 */
public class SkuInfoChange {

    private String skuName;
    private String skuDetail;
    private String packParam;
    /**
     * Boxed Long, so an unset price (null) can be told apart from a price of zero.
     */
    private Long marketPrice;

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuDetail() {
        return skuDetail;
    }

    public void setSkuDetail(String skuDetail) {
        this.skuDetail = skuDetail;
    }

    public String getPackParam() {
        return packParam;
    }

    public void setPackParam(String packParam) {
        this.packParam = packParam;
    }

    public Long getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Long marketPrice) {
        this.marketPrice = marketPrice;
    }
}
