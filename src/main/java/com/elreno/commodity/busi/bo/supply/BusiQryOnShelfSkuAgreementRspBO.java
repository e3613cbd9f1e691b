/*
 * Declares an empty public class with only the implicit default constructor.
 */
package com.elreno.commodity.busi.bo.supply;

public class BusiQryOnShelfSkuAgreementRspBO {
}
