/*
 * Declares no members, so an instance carries no request data.
 */
package com.gd.commodity.busi.bo.agreement;

public class QryArgByFailureProducerReqBO {
}
