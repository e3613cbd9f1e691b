/*
 * Returns the three outcomes of the change-application check as Boolean flags.
 */
package com.gd.commodity.busi.bo.agreement;

public class ApproveAndBefPriceServiceRspBO {

    /**
     * All three flags are boxed, so any of them may be null, and testing one directly in an if
     * statement then throws NullPointerException.
     */
    private Boolean approve;
    private Boolean befPrice;
    private Boolean success;

    public Boolean getApprove() {
        return approve;
    }

    public void setApprove(Boolean approve) {
        this.approve = approve;
    }

    public Boolean getBefPrice() {
        return befPrice;
    }

    public void setBefPrice(Boolean befPrice) {
        this.befPrice = befPrice;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
