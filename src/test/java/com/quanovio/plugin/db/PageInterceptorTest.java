/*
 * Checks, against the database that ServiceTestBase provides, that a paged mapper query fills in
 * the Page it is handed with the total row and page counts and returns only the asked slice. It
 * also checks that a mapper query given an empty id list returns an empty result rather than
 * failing.
 */
package com.quanovio.plugin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elreno.commodity.ServiceTestBase;
import com.elreno.commodity.busi.bo.catalog.BusiQryCommodityCatalogReqBO;
import com.elreno.commodity.dao.CatalogCommodityTypeMapper;
import com.elreno.commodity.dao.CommodityGuideCatalogMapper;
import com.elreno.commodity.po.CommodityGuideCatalogPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class PageInterceptorTest extends ServiceTestBase {

    @Autowired
    private CommodityGuideCatalogMapper commodityGuideCatalogMapper;

    @Autowired
    private CatalogCommodityTypeMapper catalogCommodityTypeMapper;

    @Test
    public void countsAllRowsAndReturnsTheAskedPage() {
        // Five rows under channel 7 and parent 97, ids 971 to 975, get view_order 5 down to 1.
        for (int i = 1; i <= 5; i++) {
            jdbc.update("INSERT INTO commodity_guide_catalog (guide_catalog_id, catalog_name, catalog_level, channel_id, upper_catalog_id, view_order)"
                    + " VALUES (?, ?, 2, 7, 97, ?)", 970 + i, "c" + i, 6 - i);
        }
        BusiQryCommodityCatalogReqBO reqBO = new BusiQryCommodityCatalogReqBO();
        reqBO.setChannelId(7);
        reqBO.setUpperCatalogId(97L);
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(2, 2);
        // The count starts at 0, so the 5 checked below can only come from the mapper call.
        assertEquals(0, page.getTotalCount());

        List<CommodityGuideCatalogPO> rows = commodityGuideCatalogMapper.getListbyBusiCatReqBO(reqBO, page);

        assertEquals(5, page.getTotalCount());
        // Five rows at two per page gives three pages, the last holding one row.
        assertEquals(3, page.getTotalPages());
        assertEquals(2, rows.size());
        // Sorted by view_order ascending the ids run 975, 974, 973, 972, 971, so page 2 holds 973
        // then 972.
        assertEquals(Long.valueOf(973), rows.get(0).getGuideCatalogId());
        assertEquals(Long.valueOf(972), rows.get(1).getGuideCatalogId());
    }

    @Test
    public void emptyIdListFindsNothingWithoutSqlError() {
        // The call must return an empty list, not throw, when the id list is empty.
        assertTrue(catalogCommodityTypeMapper.checkSkuExit(new ArrayList<Long>(), -1).isEmpty());
    }
}
