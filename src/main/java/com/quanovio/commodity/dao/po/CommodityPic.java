/*
 * Plain persistence object for one picture of a commodity: its own id, the commodity it belongs
 * to, the picture URL, the supplier, who created it and when, and a delete flag. Each field has a
 * bare getter and setter with no checks or defaults, so every field is null until something sets
 * it.
 */
package com.quanovio.commodity.dao.po;

import java.util.Date;

public class CommodityPic {

    private Long commodityPicId;

    private Long commodityId;

    private String commodityPicUrl;

    private Long supplierId;

    private Long createLoginId;

    private Date createTime;

    /**
     * Kept as an Integer flag, not a boolean; this class gives its values no meaning and never
     * fills it in.
     */
    private Integer isDelete;

    public Long getCommodityPicId() {
        return commodityPicId;
    }

    public void setCommodityPicId(Long commodityPicId) {
        this.commodityPicId = commodityPicId;
    }

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityPicUrl() {
        return commodityPicUrl;
    }

    public void setCommodityPicUrl(String commodityPicUrl) {
        this.commodityPicUrl = commodityPicUrl;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getCreateLoginId() {
        return createLoginId;
    }

    public void setCreateLoginId(Long createLoginId) {
        this.createLoginId = createLoginId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
