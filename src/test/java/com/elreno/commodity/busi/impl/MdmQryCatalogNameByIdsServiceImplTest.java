package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elreno.commodity.ServiceTestBase;
import com.elreno.commodity.busi.MdmQryCatalogNameByIdsService;
import com.elreno.commodity.busi.bo.MdmQryCatalogNameReqBO;
import com.elreno.commodity.busi.bo.MdmQryCatalogNameRspBO;
import com.elreno.commodity.busi.vo.MdmQryCatalogNameRspVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;

/**
 * Integration tests for the catalogue-name lookup by ids. The helpers send a list of ids and
 * flatten the answer into id=name strings in response order, so one list comparison checks both
 * the formatted ids and the names.
 */
public class MdmQryCatalogNameByIdsServiceImplTest extends ServiceTestBase {

    @Resource(name = "mdmQryCatalogNameByIdsService")
    private MdmQryCatalogNameByIdsService mdmQryCatalogNameByIdsService;

    private MdmQryCatalogNameRspBO query(Long... ids) {
        MdmQryCatalogNameReqBO req = new MdmQryCatalogNameReqBO();
        req.setIds(Arrays.asList(ids));
        return mdmQryCatalogNameByIdsService.qryCatalogNameByids(req);
    }

    private List<String> idsAndNames(MdmQryCatalogNameRspBO rsp) {
        List<String> result = new ArrayList<>();
        for (MdmQryCatalogNameRspVO vo : rsp.getMdmQryCatalogNameRspVOs()) {
            result.add(vo.getCatalogId() + "=" + vo.getCatalogName());
        }
        return result;
    }

    /** Codes of 1, 3, 5 or 8 digits get a leading 0; found names are cached, so they come back once the rows are gone. */
    @Test
    public void namesArePaddedAndCached() {
        // Worked cases: 7 becomes 07, 712 becomes 0712, 71234 becomes 071234 and 71234567 becomes
        // 071234567, while two-digit 71 stays as it is.
        jdbc.update("INSERT INTO mdm_catalog (catalog_id, catalog_name) VALUES (7, '一级'), (71, '二级'), (712, '三级'),"
                + " (71234, '四级'), (71234567, '五级')");
        List<String> expected = Arrays.asList("07=一级", "71=二级", "0712=三级", "071234=四级", "071234567=五级");

        MdmQryCatalogNameRspBO rsp = query(7L, 71L, 712L, 71234L, 71234567L);
        assertEquals(expected, idsAndNames(rsp));
        // A found result leaves respCode null rather than setting a success code.
        assertNull(rsp.getRespCode());

        // With the rows deleted, the same ids still return the same names, so the second call is
        // answered from the cache.
        jdbc.update("DELETE FROM mdm_catalog");
        assertEquals(expected, idsAndNames(query(7L, 71L, 712L, 71234L, 71234567L)));
    }

    /** No catalogue found: respCode 8888 and an empty list. */
    @Test
    public void unknownIdsGive8888() {
        // 99999 is not inserted, and nothing for it can be cached yet.
        MdmQryCatalogNameRspBO rsp = query(99999L);
        assertEquals("8888", rsp.getRespCode());
        assertTrue(rsp.getMdmQryCatalogNameRspVOs().isEmpty());
    }
}
