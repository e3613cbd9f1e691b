/*
 * Empty type with no fields or behaviour, separate from CommodityGuideCatalogPO.
 */
package com.elreno.commodity.po;

public class CommodityGuideCatalog {
}
