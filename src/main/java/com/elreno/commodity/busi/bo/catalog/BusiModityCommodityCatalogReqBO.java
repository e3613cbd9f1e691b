/*
 * Declares an empty public class whose only member is the implicit default constructor.
 */
package com.elreno.commodity.busi.bo.catalog;

public class BusiModityCommodityCatalogReqBO {
}
