/*
 * Drives the service that imports agreement lines from a template as draft SKUs, on the rows that
 * QuanovioSkuWriteTest.seed writes inside each test's transaction. Tests build a request for
 * agreement 7001 and supplier 701 from AgrDetailBO rows, check the answered code, and read back
 * the written rows with SQL through the shared jdbc. The cache key IS_CREATE_FLAG_7001 is checked
 * to be absent after success and after refusal. One test runs without a transaction, so it seeds
 * committed rows under separate ids and deletes them in finally.
 */
package com.quanovio.commodity.busi.distribute.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.elreno.commodity.ServiceTestBase;
import com.quanovio.commodity.busi.distribute.web.CreatePASkuFromExcelService;
import com.quanovio.commodity.busi.distribute.web.bo.AgrDetailBO;
import com.quanovio.commodity.busi.distribute.web.bo.CreatePASkuFromExcelReqBO;
import com.quanovio.commodity.busi.distribute.web.bo.CreatePASkuFromExcelRspBO;
import com.quanovio.commodity.busi.impl.QuanovioSkuWriteTest;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.context.transaction.TestTransaction;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/** The agreement-line template import (seed: QuanovioSkuWriteTest.seed). */
public class CreatePASkuFromExcelServiceImplTest extends ServiceTestBase {

    @Resource(name = "createPASkuFromExcelService")
    private CreatePASkuFromExcelService createPASkuFromExcelService;

    @Resource
    private CacheClient cacheClient;

    /** The tests that run outside a transaction seed their own committed rows. */
    @Before
    public void seed() {
        // Without an active transaction the shared seed would be committed and outlive the test,
        // so the test that runs outside one skips it and writes its own rows.
        if (TestTransaction.isActive()) {
            QuanovioSkuWriteTest.seed(jdbc);
        }
    }

    /**
     * The material code is set as the row's material id. The SKU name is a fixed prefix plus the
     * line id, and the pack weight is fixed.
     */
    private static AgrDetailBO row(long agreementSkuId, long materialCode) {
        AgrDetailBO row = new AgrDetailBO();
        row.setAgreementSkuId(agreementSkuId);
        row.setMaterialId(materialCode);
        row.setSkuName("导入" + agreementSkuId);
        row.setPackParamWeight("2kg");
        return row;
    }

    /**
     * Agreement, supplier and user are fixed. Calling with no rows gives an empty list.
     */
    private CreatePASkuFromExcelReqBO request(AgrDetailBO... rows) {
        CreatePASkuFromExcelReqBO req = new CreatePASkuFromExcelReqBO();
        req.setAgreementId(7001L);
        req.setSupplierId(701L);
        req.setUserId(1001L);
        req.setAgrDetails(Arrays.asList(rows));
        return req;
    }

    /**
     * The SKU count of supplier 701 must stay 0 after an import that is refused or fails.
     */
    private int skuCount() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM sku WHERE supplier_id = 701", Integer.class);
    }

    /** Each row becomes a draft SKU with its price and specs (from MDM properties, or from the agreement line), under the SPU of its type. */
    @Test
    public void importsRowsAsDraftSkus() {
        // An existing SPU of type 7801 is added first. Materials 800001 and 800002 both sit in
        // catalog 7301, which the seed maps to type 7801, so both SKUs join this SPU.
        jdbc.update("INSERT INTO commodity (commodity_id, commodity_type_id, supplier_id, is_delete) VALUES (7701, 7801, 701, 0)");
        CreatePASkuFromExcelRspBO rsp = createPASkuFromExcelService.createPASkuFromExcel(request(row(7101, 800001), row(7102, 800002)));

        assertEquals("0000", rsp.getRespCode());
        assertEquals(2, rsp.getSkuIds().size());
        List<String> skus = jdbc.queryForList("SELECT CONCAT(p.agreement_sku_id, ':', s.sku_name, ':', s.sku_status, ':', s.on_shelve_way,"
                + " ':', p.agreement_price) FROM sku s JOIN sku_price p ON p.sku_id = s.sku_id WHERE s.sku_id IN (?, ?)"
                + " ORDER BY p.agreement_sku_id", String.class, rsp.getSkuIds().get(0), rsp.getSkuIds().get(1));
        assertEquals(Arrays.asList("7101:导入7101:0:0:1000", "7102:导入7102:0:0:2000"), skus);
        List<String> specs = jdbc.queryForList("SELECT CONCAT(g.prop_name, '=', g.prop_value, '/', g.commodity_prop_grp_id) FROM sku_spec g"
                + " JOIN sku_price p ON p.sku_id = g.sku_id WHERE g.supplier_id = 701 ORDER BY p.agreement_sku_id, g.prop_name", String.class);
        assertEquals(Arrays.asList("长度=10m/7401", "颜色=红/7401", "图号=F-2/7401", "型号=M-2/7401"), specs);
        assertEquals(Arrays.asList(7701L, 7701L), jdbc.queryForList("SELECT commodity_id FROM sku WHERE supplier_id = 701", Long.class));
        // The import writes no on-shelve log rows for the agreement.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM sku_on_shelve_log WHERE agreement_id = 7001", Integer.class).intValue());
        assertNull(cacheClient.get("IS_CREATE_FLAG_7001"));
    }

    /** A material whose catalog has no commodity type: the SKU and its new SPU take the agreement line's type. */
    @Test
    public void importsMaterialWhoseCatalogHasNoCommodityType() {
        // Material 800005 is in catalog 7399, which maps to no commodity type, so the type 7804
        // given to the line here is the one the SKU and its SPU must share, as the join on both
        // ids requires.
        jdbc.update("UPDATE supplier_agreement_sku SET commodity_type_id = 7804 WHERE agreement_sku_id = 7105");
        CreatePASkuFromExcelRspBO rsp = createPASkuFromExcelService.createPASkuFromExcel(request(row(7105, 800005)));

        assertEquals("0000", rsp.getRespCode());
        assertEquals(Long.valueOf(7804), jdbc.queryForObject("SELECT c.commodity_type_id FROM sku s JOIN commodity c"
                + " ON c.commodity_id = s.commodity_id AND c.commodity_type_id = s.commodity_type_id WHERE s.sku_id = ?", Long.class,
                rsp.getSkuIds().get(0)));
    }

    /** "7777" without rows; "8888" with the materials that are not on a waiting line of the agreement, and nothing written. */
    @Test
    public void refusesInvalidInput() {
        // request() with no rows gives an empty list, which is then replaced by null. A null list
        // is answered with "7777".
        CreatePASkuFromExcelReqBO noRows = request();
        noRows.setAgrDetails(null);
        assertEquals("7777", createPASkuFromExcelService.createPASkuFromExcel(noRows).getRespCode());

        CreatePASkuFromExcelRspBO rsp = createPASkuFromExcelService.createPASkuFromExcel(
                request(row(7101, 800001), row(7104, 800004), row(7102, 800009)));
        assertEquals("8888", rsp.getRespCode());
        assertEquals(Integer.valueOf(3), rsp.getTotalCount());
        assertEquals(Arrays.asList(800004L, 800009L), Arrays.asList(rsp.getFailMaterials().get(0).getMaterialId(),
                rsp.getFailMaterials().get(1).getMaterialId()));
        assertEquals(0, skuCount());
        assertNull(cacheClient.get("IS_CREATE_FLAG_7001"));
    }

    /** All or nothing: a row whose material is missing fails the import, and no SKU of the other rows is written. */
    @Test
    public void failsWholeImportOnMissingMaterial() {
        try {
            createPASkuFromExcelService.createPASkuFromExcel(request(row(7101, 800001), row(7106, 800006)));
            fail();
        } catch (BusinessException e) {
            assertEquals("RSP_CODE_BUSI_SERVICE_ERROR", e.getMsgCode());
        }
        assertEquals(0, skuCount());
        assertNull(cacheClient.get("IS_CREATE_FLAG_7001"));
    }

    /** A failed import leaves none of the SPUs written for its earlier rows. */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public void failedImportLeavesNoSpu() {
        // The committed rows are seeded before the try, so the finally deletes them whether the
        // assertions pass or not.
        QuanovioSkuWriteTest.seedCommitted(jdbc);
        try {
            CreatePASkuFromExcelReqBO req = request(row(15101, 1520001), row(15103, 1520009));
            req.setAgreementId(15001L);
            req.setSupplierId(15002L);
            try {
                createPASkuFromExcelService.createPASkuFromExcel(req);
                fail();
            } catch (BusinessException e) {
                assertEquals("RSP_CODE_BUSI_SERVICE_ERROR", e.getMsgCode());
            }
            assertEquals(Arrays.asList(0, 0), QuanovioSkuWriteTest.committedCounts(jdbc, "sku", "commodity"));
        } finally {
            QuanovioSkuWriteTest.deleteCommitted(jdbc);
        }
    }
}
