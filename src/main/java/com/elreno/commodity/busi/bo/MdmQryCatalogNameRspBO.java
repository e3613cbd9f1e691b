/*
 * Response pairing a String respCode and respDesc with a list of MdmQryCatalogNameRspVO results;
 * the bean gives no meaning to any code value.
 */
package com.elreno.commodity.busi.bo;

import com.elreno.commodity.busi.vo.MdmQryCatalogNameRspVO;
import java.util.List;

/**
 * 主数据分类名称查询服务出参
 */
public class MdmQryCatalogNameRspBO {

    private String respCode;
    private String respDesc;
    /**
     * The list reference is stored and returned as given, so it may be null or shared with whoever
     * set it.
     */
    private List<MdmQryCatalogNameRspVO> mdmQryCatalogNameRspVOs;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public List<MdmQryCatalogNameRspVO> getMdmQryCatalogNameRspVOs() {
        return mdmQryCatalogNameRspVOs;
    }

    public void setMdmQryCatalogNameRspVOs(List<MdmQryCatalogNameRspVO> mdmQryCatalogNameRspVOs) {
        this.mdmQryCatalogNameRspVOs = mdmQryCatalogNameRspVOs;
    }
}
