/*
 * Declares an empty view type with no fields or methods.
 */
package com.gd.commodity.busi.vo.agreement;

public class AgreementChangeVO {
}
