/*
 * Pairs a catalog id with its catalog name. Both are Strings here, unlike the Long ids used in the
 * other classes in this package.
 */
package com.elreno.commodity.busi.vo;

import java.io.Serializable;

/**
 * 主数据分类名称（缓存中存放）
 */
public class MdmQryCatalogNameRspVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String catalogId;
    private String catalogName;

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
}
