/*
 * Mutable row object for one SKU: links to commodity, supplier, vendor, material, brand, measure
 * and type, display text, stock and ordering numbers, shelf settings, status and audit fields.
 * Every field is a boxed type with a plain getter and setter; nothing validates, defaults or
 * derives a value, so unset fields read null.
 */
package com.elreno.commodity.po;

import java.util.Date;

/**
 * 单品（SKU）
 */
public class Sku {

    /**
     * SkuPicMapper.deleteBySkuIdBatch and SkuPriceMapper.selectBySkuIdsAndSupplierId take lists of
     * these together with one supplier ID.
     */
    private Long skuId;
    /**
     * Passed together with skuId and supplierId to SkuSpecMapper.selectBySkuIdAndSupplierId.
     */
    private Long commodityId;
    private Long supplierId;
    /**
     * A copied name kept beside supplierId; changing one does not change the other.
     */
    private String supplierName;
    private Long vendorId;
    private String vendorName;
    /**
     * Same name and type as EMdmMaterial.materialId, the key of
     * EMdmMaterialMapper.selectByPrimaryKey.
     */
    private Long materialId;
    /**
     * A String ID, also carried by SkuSyncExceptionLogBO along with skuName, skuLocation and
     * supplierId.
     */
    private String extSkuId;
    private String skuName;
    private String skuLongName;
    /**
     * A single URL held on the SKU itself; CreatePASkuPicVO carries per-picture URLs with an
     * isPrimary marker, and nothing here keeps the two in step.
     */
    private String skuMainPicUrl;
    private String skuDetail;
    private String skuDetailUrl;
    private String packParam;
    private Long brandId;
    private String brandName;
    private Long measureId;
    /**
     * Same name as CommodityMeasure.measureName; measureId is set separately and is not checked
     * against it.
     */
    private String measureName;
    private String mfgSku;
    /**
     * A Long count with no lower bound enforced, so zero or negative values pass through
     * unchanged.
     */
    private Long storeNumber;
    private Long moq;
    private Integer preDeliverDay;
    /**
     * Also held on Commodity.commodityTypeId; the two copies are not kept in step here.
     */
    private Long commodityTypeId;
    /**
     * Integer, while Commodity.commodityLocation is a Long and SupplierAgreementSkuMapper's
     * agrLocation is a Byte, so values need converting between them.
     */
    private Integer skuLocation;
    private Integer onShelveWay;
    private Integer preOnShelveDay;
    /**
     * Independent of onShelveWay and preOnShelveDay; no code here computes this time from the day
     * count.
     */
    private Date onShelveTime;
    /**
     * Holds Constant codes: 0 draft, 1 shelf approval pending, 2 rejected, 3 awaiting shelf, 4
     * shelved, 5 taken off by supplier. Compare these with equals, since they are boxed Integer
     * values.
     */
    private Integer skuStatus;
    /**
     * Constant.IS_NOT_SUPPLIER_AGREEMENT, 0, marks a SKU that is not an agreement item.
     */
    private Integer isSupplierAgreement;
    /**
     * The create and update audit fields are plain values; nothing here stamps them automatically.
     */
    private Long createLoginId;
    private Date createTime;
    private Long updateLoginId;
    private Date updateTime;
    /**
     * Constant.IS_DELETE, 0, is the not-deleted value; an Integer here, as in Commodity.
     */
    private Integer isDelete;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getExtSkuId() {
        return extSkuId;
    }

    public void setExtSkuId(String extSkuId) {
        this.extSkuId = extSkuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuLongName() {
        return skuLongName;
    }

    public void setSkuLongName(String skuLongName) {
        this.skuLongName = skuLongName;
    }

    public String getSkuMainPicUrl() {
        return skuMainPicUrl;
    }

    public void setSkuMainPicUrl(String skuMainPicUrl) {
        this.skuMainPicUrl = skuMainPicUrl;
    }

    public String getSkuDetail() {
        return skuDetail;
    }

    public void setSkuDetail(String skuDetail) {
        this.skuDetail = skuDetail;
    }

    public String getSkuDetailUrl() {
        return skuDetailUrl;
    }

    public void setSkuDetailUrl(String skuDetailUrl) {
        this.skuDetailUrl = skuDetailUrl;
    }

    public String getPackParam() {
        return packParam;
    }

    public void setPackParam(String packParam) {
        this.packParam = packParam;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getMeasureId() {
        return measureId;
    }

    public void setMeasureId(Long measureId) {
        this.measureId = measureId;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public String getMfgSku() {
        return mfgSku;
    }

    public void setMfgSku(String mfgSku) {
        this.mfgSku = mfgSku;
    }

    public Long getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(Long storeNumber) {
        this.storeNumber = storeNumber;
    }

    public Long getMoq() {
        return moq;
    }

    public void setMoq(Long moq) {
        this.moq = moq;
    }

    public Integer getPreDeliverDay() {
        return preDeliverDay;
    }

    public void setPreDeliverDay(Integer preDeliverDay) {
        this.preDeliverDay = preDeliverDay;
    }

    public Long getCommodityTypeId() {
        return commodityTypeId;
    }

    public void setCommodityTypeId(Long commodityTypeId) {
        this.commodityTypeId = commodityTypeId;
    }

    public Integer getSkuLocation() {
        return skuLocation;
    }

    public void setSkuLocation(Integer skuLocation) {
        this.skuLocation = skuLocation;
    }

    public Integer getOnShelveWay() {
        return onShelveWay;
    }

    public void setOnShelveWay(Integer onShelveWay) {
        this.onShelveWay = onShelveWay;
    }

    public Integer getPreOnShelveDay() {
        return preOnShelveDay;
    }

    public void setPreOnShelveDay(Integer preOnShelveDay) {
        this.preOnShelveDay = preOnShelveDay;
    }

    public Date getOnShelveTime() {
        return onShelveTime;
    }

    public void setOnShelveTime(Date onShelveTime) {
        this.onShelveTime = onShelveTime;
    }

    public Integer getSkuStatus() {
        return skuStatus;
    }

    public void setSkuStatus(Integer skuStatus) {
        this.skuStatus = skuStatus;
    }

    public Integer getIsSupplierAgreement() {
        return isSupplierAgreement;
    }

    public void setIsSupplierAgreement(Integer isSupplierAgreement) {
        this.isSupplierAgreement = isSupplierAgreement;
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

    public Long getUpdateLoginId() {
        return updateLoginId;
    }

    public void setUpdateLoginId(Long updateLoginId) {
        this.updateLoginId = updateLoginId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
