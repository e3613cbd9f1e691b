/*
 * Describes one agreement scope with an integer type, a Long code and a name. Its fields match
 * AgreementScopeVO, which AgreementQueryDetailVO lists, but it is a separate type that cannot be
 * assigned in its place.
 */
package com.elreno.commodity.busi.vo.agreement;

public class QryAgrScopeRspVO {

    private Integer scopeType;
    private Long scopeCode;
    private String scopeName;

    public Integer getScopeType() {
        return scopeType;
    }

    public void setScopeType(Integer scopeType) {
        this.scopeType = scopeType;
    }

    public Long getScopeCode() {
        return scopeCode;
    }

    public void setScopeCode(Long scopeCode) {
        this.scopeCode = scopeCode;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }
}
