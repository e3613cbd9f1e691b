/*
 * Response of QryArgSkuBySkuIdService that extends RspBaseBO with a login flag, the agreement's
 * code and name, a list of QryArgSkuVO rows and three int paging counters.
 */
package com.elreno.commodity.busi.bo;

import com.elreno.commodity.busi.vo.QryArgSkuVO;
import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

/**
 * 根据协议查询商品出参：商品所在协议的编号、名称及该协议下商品的一页
 */
public class QryArgSkuBySkuIdRspBO extends RspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Boolean, so it is null when never set, and unboxing it then throws
     * NullPointerException.
     */
    private Boolean isLogin;

    private String plaAgreementCode;

    private String agreementName;

    private List<QryArgSkuVO> qryArgSkuVOs;

    /**
     * pageNo, recordsTotal and total are primitive ints, so a response that never sets them
     * reports 0 for each instead of null; the bean does not check them against the list size.
     */
    private int pageNo;

    private int recordsTotal;

    private int total;

    public Boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(Boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getPlaAgreementCode() {
        return plaAgreementCode;
    }

    public void setPlaAgreementCode(String plaAgreementCode) {
        this.plaAgreementCode = plaAgreementCode;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public List<QryArgSkuVO> getQryArgSkuVOs() {
        return qryArgSkuVOs;
    }

    public void setQryArgSkuVOs(List<QryArgSkuVO> qryArgSkuVOs) {
        this.qryArgSkuVOs = qryArgSkuVOs;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
