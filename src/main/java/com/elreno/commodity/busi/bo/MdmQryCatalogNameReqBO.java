/*
 * Request carrying the ids whose catalog names are looked up; toString prints the list as given,
 * e.g. MdmQryCatalogNameReqBO{ids=[3, 7]}.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

/**
 * 主数据分类名称查询服务入参
 */
public class MdmQryCatalogNameReqBO {

    private List<Long> ids;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        return "MdmQryCatalogNameReqBO{ids=" + ids + "}";
    }
}
