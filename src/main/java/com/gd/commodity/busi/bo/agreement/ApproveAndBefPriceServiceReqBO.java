/*
 * Carries the inputs of the change-application check: the agreement, the acting user and company,
 * and two flags. Unlike the paged request types, it is not Serializable and has no paging fields.
 */
package com.gd.commodity.busi.bo.agreement;

public class ApproveAndBefPriceServiceReqBO {

    private Long agreementId;
    private Long userId;
    private Long companyId;
    /**
     * Stored as the raw String, and this class neither validates nor normalises it.
     */
    private String isprofess;
    /**
     * Boxed, so a flag that is never set stays null rather than 0.
     */
    private Integer isStorePlan;

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getIsprofess() {
        return isprofess;
    }

    public void setIsprofess(String isprofess) {
        this.isprofess = isprofess;
    }

    public Integer getIsStorePlan() {
        return isStorePlan;
    }

    public void setIsStorePlan(Integer isStorePlan) {
        this.isStorePlan = isStorePlan;
    }

    @Override
    public String toString() {
        // Prints every field, and a field that was never set appears as the text null.
        return "ApproveAndBefPriceServiceReqBO{agreementId=" + agreementId + ", userId=" + userId + ", companyId=" + companyId
                + ", isprofess=" + isprofess + ", isStorePlan=" + isStorePlan + "}";
    }
}
