/*
 * Tests single-SKU creation and batch creation over waiting lines of one agreement. The class also
 * holds the seed and committed-row helpers that the template import test reuses. Most tests run
 * inside the test transaction on rows from seed(jdbc). Three run with NOT_SUPPORTED: they seed
 * committed rows under separate ids, swap the workflow starter on the unwrapped service through
 * its setter, then restore the starter and delete the rows in finally. The batch uses the cache
 * key IS_CREATE_FLAG_ plus the agreement id as a lock, and the tests check it is cleared after
 * success, refusal and unexpected errors.
 */
package com.quanovio.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elreno.commodity.ServiceTestBase;
import com.elreno.commodity.busi.CreatePASkuService;
import com.elreno.commodity.busi.bo.supply.CreatePASkuReqBO;
import com.elreno.commodity.busi.bo.supply.CreatePASkuRspBO;
import com.elreno.commodity.busi.vo.supply.CreatePASkuPicVO;
import com.elreno.workflow.bo.BpmStartRspBO;
import com.elreno.workflow.busin.service.BpmStartBusinService;
import com.quanovio.commodity.busi.CreatePASkuBatchService;
import com.quanovio.commodity.busi.bo.CreatePASkuBatchReqBO;
import com.quanovio.commodity.busi.bo.CreatePASkuBatchRspBO;
import com.quanovio.plugin.cache.CacheClient;
import com.quanovio.plugin.mq.proxy.ProxyMessageProducer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.transaction.TestTransaction;
import org.springframework.test.util.AopTestUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/** quanovio CreatePASku (one SKU) and CreatePASkuBatch (waiting lines of one agreement). */
public class QuanovioSkuWriteTest extends ServiceTestBase {

    @Resource(name = "quanovioCreatePASkuService")
    private CreatePASkuService createPASkuService;

    @Resource(name = "createPASkuBatchService")
    private CreatePASkuBatchService createPASkuBatchService;

    /**
     * The test reads this producer's recorded messages to see that a missing-data failure sends
     * exactly one more.
     */
    @Resource(name = "skuSyncExceptionLogInstProducer")
    private ProxyMessageProducer syncProducer;

    @Resource
    private CacheClient cacheClient;

    /**
     * The real workflow starter, both delegated to by workflowFailingFor and put back after each
     * swap.
     */
    @Resource
    private BpmStartBusinService bpmStartBusinService;

    /**
     * Agreement 7001 of supplier 701. Waiting lines 7101-7103 and 7105, 7106; 7104 is published already (has a price row).
     * Materials (code = line's material_id): 800001 and 800003 have MDM properties, 800002 has none, 800005's catalog has no
     * commodity type, 800006 is missing; 800007 (line 7107, commodity type 7803) has no catalogue.
     */
    public static void seed(JdbcTemplate jdbc) {
        jdbc.update("INSERT INTO supplier_agreement (agreement_id, supplier_id, supplier_name, vendor_id, vendor_name, agr_location)"
                + " VALUES (7001, 701, '供应商Q', 702, '采购单位Q', 1)");
        jdbc.update("INSERT INTO supplier_agreement_sku (agreement_sku_id, agreement_id, supplier_id, material_id, brand_id, brand_name,"
                + " measure_name, supply_cycle, buy_price, sale_price, model, figure) VALUES"
                + " (7101, 7001, 701, '800001', 11, 'BrandQ', '个', 5, 1000, 1200, NULL, NULL),"
                + " (7102, 7001, 701, '800002', 11, 'BrandQ', '个', 5, 2000, 2400, 'M-2', 'F-2'),"
                + " (7103, 7001, 701, '800003', 11, 'BrandQ', '个', 5, 3000, 3600, NULL, NULL),"
                + " (7104, 7001, 701, '800004', 11, 'BrandQ', '个', 5, 4000, 4800, NULL, NULL),"
                + " (7105, 7001, 701, '800005', 11, 'BrandQ', '个', 5, 5000, 6000, NULL, NULL),"
                + " (7106, 7001, 701, '800006', 11, 'BrandQ', '个', 5, 6000, 7200, NULL, NULL)");
        jdbc.update("INSERT INTO supplier_agreement_sku (agreement_sku_id, agreement_id, supplier_id, material_id, commodity_type_id, brand_name,"
                + " sale_price, model) VALUES (7107, 7001, 701, '800007', 7803, 'BrandQ', 8400, 'M-7')");
        jdbc.update("INSERT INTO sku_price (sku_id, agreement_id, agreement_sku_id, supplier_id, is_delete) VALUES (7999, 7001, 7104, 701, 0)");
        // The catalog decides each SKU's type through commodity_type below: 7301 maps to 7801 and
        // 7302 to 7802, 7399 maps to no type, and material 7207 has no catalog at all.
        jdbc.update("INSERT INTO e_mdm_material (material_id, material_code, sys_id, catalog_id, long_desc, main_model) VALUES"
                + " (7201, 800001, 1, 7301, '物料一', 'MM1'), (7202, 800002, 1, 7301, '物料二', 'MM2'),"
                + " (7203, 800003, 1, 7302, '物料三', 'MM3'), (7204, 800004, 1, 7301, '物料四', 'MM4'),"
                + " (7205, 800005, 1, 7399, '物料五', 'MM5'), (7207, 800007, 1, NULL, '物料七', 'MM7')");
        // Material 7201 has two properties, material 7203 one, and material 7202 none.
        jdbc.update("INSERT INTO e_mdm_prop (material_id, prop_name, prop_value, prop_value_id) VALUES"
                + " (7203, '颜色', '蓝', 79), (7201, '颜色', '红', 77), (7201, '长度', '10m', 78)");
        jdbc.update("INSERT INTO commodity_type (commodity_type_id, catalog_id) VALUES (7801, 7301), (7802, 7302)");
        // Group 7401 belongs to type 7801 and group 7402 to 7802. Spec rows carry the group of
        // their SKU's type.
        jdbc.update("INSERT INTO commodity_prop_grp (commodity_prop_grp_id, commodity_type_id) VALUES (7402, 7802), (7401, 7801)");
        jdbc.update("INSERT INTO commodity_prop_def (commodity_prop_def_id, prop_name) VALUES (7501, '颜色'), (7502, '型号'),"
                + " (7503, '图号'), (7506, '长度')");
        // Only one value of one property definition is listed. A spec with that value gets
        // prop_value_list_id 7601, and other specs get none.
        jdbc.update("INSERT INTO prop_value_list (prop_value_list_id, commodity_prop_def_id, prop_code, prop_value)"
                + " VALUES (7601, 7501, '颜色', '红')");
    }

    /**
     * Committed rows for the tests that run outside a transaction (ids of their own): agreement 15001 of supplier 15002,
     * waiting lines 15101 and 15102 (material 1520001, commodity type 15301) and 15103 (material 1520009, missing).
     */
    public static void seedCommitted(JdbcTemplate jdbc) {
        // Written outside any transaction, so they are committed and seen by the services' own
        // transactions. deleteCommitted must run afterwards.
        jdbc.update("INSERT INTO supplier_agreement (agreement_id, supplier_id, supplier_name, agr_location) VALUES (15001, 15002, '供应商R', 1)");
        jdbc.update("INSERT INTO supplier_agreement_sku (agreement_sku_id, agreement_id, supplier_id, material_id, brand_name, sale_price)"
                + " VALUES (15101, 15001, 15002, '1520001', 'BrandR', 100), (15102, 15001, 15002, '1520001', 'BrandR', 200),"
                + " (15103, 15001, 15002, '1520009', 'BrandR', 300)");
        jdbc.update("INSERT INTO e_mdm_material (material_id, material_code, sys_id, catalog_id, long_desc) VALUES (15201, 1520001, 1, 15401, '物料R')");
        jdbc.update("INSERT INTO commodity_type (commodity_type_id, catalog_id) VALUES (15301, 15401)");
    }

    /** Removes the committed rows and every row the services wrote for supplier 15002. */
    public static void deleteCommitted(JdbcTemplate jdbc) {
        // Each table is filtered by supplier 15002, so the in-transaction seed of supplier 701 is
        // untouched. The table names come from this fixed list.
        for (String table : Arrays.asList("sku", "sku_price", "sku_pic", "sku_spec", "commodity", "commodity_pic", "sku_on_shelve_log",
                "supplier_agreement_sku", "supplier_agreement")) {
            jdbc.update("DELETE FROM " + table + " WHERE supplier_id = 15002");
        }
        // Material and commodity type rows are deleted by their own ids.
        jdbc.update("DELETE FROM e_mdm_material WHERE material_id = 15201");
        jdbc.update("DELETE FROM commodity_type WHERE commodity_type_id = 15301");
    }

    /** Counts the committed rows of supplier 15002 in each table, in the order given. */
    public static List<Integer> committedCounts(JdbcTemplate jdbc, String... tables) {
        List<Integer> counts = new ArrayList<Integer>();
        for (String table : tables) {
            // One count per table, in the order of the arguments, so callers compare against a
            // list such as [0, 0].
            counts.add(jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE supplier_id = 15002", Integer.class));
        }
        return counts;
    }

    /** The tests that run outside a transaction seed their own committed rows. */
    @Before
    public void seed() {
        // Same rule as in the template import test: the seed only runs when a transaction will
        // roll it back.
        if (TestTransaction.isActive()) {
            seed(jdbc);
        }
    }

    /** The workflow engine answering a failure for the given agreement line, and starting the others. */
    private BpmStartBusinService workflowFailingFor(Long agreementSkuId) {
        // Returned as a lambda. The line id is compared by equals with the agreementSkuId workflow
        // variable, so only a Long of the same value is answered with code 9999 instead of thrown.
        // Every other request is delegated to the real starter.
        return req -> {
            if (!agreementSkuId.equals(req.getVariables().get("agreementSkuId"))) {
                return bpmStartBusinService.bpmStart(req);
            }
            BpmStartRspBO rsp = new BpmStartRspBO();
            rsp.setRespCode("9999");
            rsp.setRespDesc("流程启动失败");
            return rsp;
        };
    }

    /**
     * picOrder is fixed at 1. The picture with isPrimary 1 becomes the SKU's main picture, as the
     * main-picture check in createsOneSkuWithAllItsRows shows.
     */
    private static CreatePASkuPicVO pic(String url, int isPrimary) {
        CreatePASkuPicVO pic = new CreatePASkuPicVO();
        pic.setSkuPicUrl(url);
        pic.setIsPrimary(isPrimary);
        pic.setPicOrder(1);
        return pic;
    }

    /**
     * materialId is the MDM material row id (7201), not the code. The SKU stores the code 800001
     * instead. The market price 15.00 is stored as 1500, a factor of 100.
     */
    private CreatePASkuReqBO request(Long materialId) {
        CreatePASkuReqBO req = new CreatePASkuReqBO();
        req.setAgreementId(7001L);
        req.setAgreementSkuId(7101L);
        req.setSupplierId(701L);
        req.setMaterialId(materialId);
        req.setOperateType(0);
        req.setSkuName("单品Q");
        req.setSkuPics(Arrays.asList(pic("http://pic/q1", 0), pic("http://pic/q2", 1)));
        req.setOnShelveWay(1);
        req.setMarketPrice(new BigDecimal("15.00"));
        req.setUserId(1001L);
        req.setUserName("Li Si");
        return req;
    }

    /**
     * One picture is shared by every line of the batch, and each created SKU gets its own picture
     * row.
     */
    private CreatePASkuBatchReqBO batch(Long... agreementSkuIds) {
        CreatePASkuBatchReqBO req = new CreatePASkuBatchReqBO();
        req.setAgreementId(7001L);
        req.setSupplierId(701L);
        req.setAgreementSkuIds(Arrays.asList(agreementSkuIds));
        req.setOperateType(0);
        req.setOnShelveWay(1);
        req.setSkuPics(Arrays.asList(pic("http://pic/b1", 1)));
        req.setUserId(1001L);
        req.setUserName("Li Si");
        return req;
    }

    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** One agreement line: SKU, new SPU and its picture, price (with the purchase price), pictures, specs, workflow and its log; a second SKU reuses the SPU. */
    @Test
    public void createsOneSkuWithAllItsRows() {
        // Unlike the template import, this SKU gets status 1. Type 7801 follows from material
        // 7201's catalog 7301.
        CreatePASkuRspBO rsp = createPASkuService.createPASku(request(7201L));

        assertTrue(rsp.getIsSuccess());
        Long skuId = rsp.getSkuId();
        Map<String, Object> sku = jdbc.queryForMap("SELECT * FROM sku WHERE sku_id = ?", skuId);
        assertEquals(1, ((Number) sku.get("sku_status")).intValue());
        assertEquals(800001L, ((Number) sku.get("material_id")).longValue());
        assertEquals(7801L, ((Number) sku.get("commodity_type_id")).longValue());
        assertEquals("http://pic/q2", sku.get("sku_main_pic_url"));
        Map<String, Object> price = jdbc.queryForMap("SELECT * FROM sku_price WHERE sku_id = ?", skuId);
        assertEquals(1000L, ((Number) price.get("agreement_price")).longValue());
        assertEquals(1500L, ((Number) price.get("market_price")).longValue());
        // The new SPU gets the primary picture q2 as its own picture.
        assertEquals(1, count("SELECT COUNT(*) FROM commodity c JOIN commodity_pic p ON p.commodity_id = c.commodity_id"
                + " WHERE c.commodity_type_id = 7801 AND c.supplier_id = 701 AND p.commodity_pic_url = 'http://pic/q2'"));
        assertEquals(2, count("SELECT COUNT(*) FROM sku_pic WHERE sku_id = ?", skuId));
        List<String> specs = jdbc.queryForList("SELECT CONCAT(prop_name, '=', prop_value, '/', commodity_prop_grp_id) FROM sku_spec"
                + " WHERE sku_id = ? ORDER BY prop_name", String.class, skuId);
        assertEquals(Arrays.asList("长度=10m/7401", "颜色=红/7401"), specs);
        // Only the listed value has a property value id, 7601.
        assertEquals(7601L, (long) jdbc.queryForObject("SELECT prop_value_list_id FROM sku_spec WHERE sku_id = ? AND prop_name = '颜色'",
                Long.class, skuId));
        assertNotNull(jdbc.queryForObject("SELECT proc_instl_id FROM sku_on_shelve_log WHERE sku_id = ? AND agreement_sku_id = 7101",
                String.class, skuId));

        // Repeating the same request creates a second SKU rather than being refused.
        assertTrue(createPASkuService.createPASku(request(7201L)).getIsSuccess());
        assertEquals("the second SKU of the type goes under the same SPU", 2,
                count("SELECT COUNT(*) FROM sku s JOIN commodity c ON c.commodity_id = s.commodity_id WHERE s.supplier_id = 701"));
    }

    /** Failures are answered, not thrown: missing data (with the sync-exception message), and a failing step's own message. */
    @Test
    public void answersFailuresWithTheirMessage() {
        // 7299 is not a seeded material row. The failure is answered with a message and one more
        // sync-exception message.
        int syncMessages = syncProducer.getMessages().size();
        CreatePASkuRspBO rsp = createPASkuService.createPASku(request(7299L));
        assertFalse(rsp.getIsSuccess());
        assertEquals("协议或者主数据不存在", rsp.getResltMsg());
        assertEquals(syncMessages + 1, syncProducer.getMessages().size());

        // With no pictures the SKU cannot be initialised. The count of 0 also shows the earlier
        // missing-data call wrote nothing.
        CreatePASkuReqBO noPics = request(7201L);
        noPics.setSkuPics(null);
        rsp = createPASkuService.createPASku(noPics);
        assertFalse(rsp.getIsSuccess());
        assertEquals("初始化单品SKU失败", rsp.getResltMsg());
        assertEquals(0, count("SELECT COUNT(*) FROM sku WHERE supplier_id = 701"));
    }

    /** A material without a catalogue, or whose catalogue has no commodity type: the SKU and its new SPU take the line's type. */
    @Test
    public void createsSkuOfLineTypeWhenMaterialHasNoCommodityType() {
        jdbc.update("UPDATE supplier_agreement_sku SET commodity_type_id = 7804 WHERE agreement_sku_id = 7105");
        // Each triple is line, material row and expected type. 7107/7207 has no catalog, so it
        // gets the line's type 7803. 7105/7205 has a catalog without a type, so it gets the 7804
        // set just above.
        for (long[] lineMaterialType : new long[][] {{7107L, 7207L, 7803L}, {7105L, 7205L, 7804L}}) {
            CreatePASkuReqBO req = request(lineMaterialType[1]);
            req.setAgreementSkuId(lineMaterialType[0]);
            CreatePASkuRspBO rsp = createPASkuService.createPASku(req);

            // The answered message is the assertion text, so a failure shows the service's reason.
            assertTrue(rsp.getResltMsg(), rsp.getIsSuccess());
            assertEquals(lineMaterialType[2], (long) jdbc.queryForObject("SELECT c.commodity_type_id FROM sku s JOIN commodity c"
                    + " ON c.commodity_id = s.commodity_id AND c.commodity_type_id = s.commodity_type_id WHERE s.sku_id = ?", Long.class,
                    rsp.getSkuId()));
        }
    }

    /** A step after the SKU and SPU rows fails (the workflow does not start): nothing of the SKU stays. */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public void leavesNoRowsWhenLaterStepFails() {
        // getUltimateTargetObject unwraps any proxies so the setter reaches the bean itself, while
        // the call below still goes through the injected proxy.
        CreatePASkuServiceImpl target = AopTestUtils.getUltimateTargetObject(createPASkuService);
        seedCommitted(jdbc);
        // The starter is swapped just before the try, so the finally always puts it back and no
        // later test sees the failing starter.
        target.setBpmStartBusinService(workflowFailingFor(15101L));
        try {
            CreatePASkuReqBO req = request(15201L);
            req.setAgreementId(15001L);
            req.setAgreementSkuId(15101L);
            req.setSupplierId(15002L);
            CreatePASkuRspBO rsp = createPASkuService.createPASku(req);

            assertFalse(rsp.getIsSuccess());
            assertEquals("启动工作流失败", rsp.getResltMsg());
            // All five tables have no committed row for supplier 15002, although the SKU and SPU
            // rows were written before the workflow step.
            assertEquals(Arrays.asList(0, 0, 0, 0, 0), committedCounts(jdbc, "sku", "sku_price", "sku_pic", "commodity", "commodity_pic"));
        } finally {
            target.setBpmStartBusinService(bpmStartBusinService);
            deleteCommitted(jdbc);
        }
    }

    /** Three waiting lines (materials with and without properties, two types): three SKUs with prices and specs, lock released. */
    @Test
    public void batchCreatesOneSkuPerWaitingLine() {
        jdbc.update("INSERT INTO commodity (commodity_id, commodity_type_id, supplier_id, is_delete) VALUES (7701, 7801, 701, 0)");
        CreatePASkuBatchRspBO rsp = createPASkuBatchService.createPASkuBatch(batch(7101L, 7102L, 7103L));

        // A batch with no failed line answers a null respCode, not "0000".
        assertNull(rsp.getRespCode());
        assertEquals(Integer.valueOf(3), rsp.getTotalCount());
        assertEquals(Integer.valueOf(0), rsp.getFailCount());
        assertEquals(3, rsp.getCreatePASkuRspBOs().size());
        List<String> skus = jdbc.queryForList("SELECT CONCAT(p.agreement_sku_id, ':', s.sku_name, ':', s.commodity_type_id, ':', p.sale_price)"
                + " FROM sku s JOIN sku_price p ON p.sku_id = s.sku_id WHERE s.supplier_id = 701 AND s.sku_status = 1"
                + " ORDER BY p.agreement_sku_id", String.class);
        assertEquals(Arrays.asList("7101:【BrandQ】物料一:7801:1200", "7102:【BrandQ】物料二:7801:2400", "7103:【BrandQ】物料三:7802:3600"), skus);
        List<String> specs = jdbc.queryForList("SELECT CONCAT(p.agreement_sku_id, ':', g.prop_name, '=', g.prop_value) FROM sku_spec g"
                + " JOIN sku_price p ON p.sku_id = g.sku_id WHERE g.supplier_id = 701 ORDER BY p.agreement_sku_id, g.prop_name", String.class);
        assertEquals(Arrays.asList("7101:长度=10m", "7101:颜色=红", "7102:图号=F-2", "7102:型号=M-2", "7103:颜色=蓝"), specs);
        // The id comparison renders as 1 or 0, so "1:7801" means a SKU under the existing SPU
        // 7701.
        List<String> spus = jdbc.queryForList("SELECT CONCAT(s.commodity_id = 7701, ':', c.commodity_type_id) FROM sku s"
                + " JOIN commodity c ON c.commodity_id = s.commodity_id JOIN sku_price p ON p.sku_id = s.sku_id WHERE s.supplier_id = 701"
                + " ORDER BY p.agreement_sku_id", String.class);
        assertEquals("the SPU of type 7801 is reused", Arrays.asList("1:7801", "1:7801", "0:7802"), spus);
        // One row each of SKU picture, SPU picture and on-shelve log per line: three lines give
        // three of each.
        assertEquals(3, count("SELECT COUNT(*) FROM sku_pic WHERE supplier_id = 701"));
        assertEquals(3, count("SELECT COUNT(*) FROM commodity_pic WHERE supplier_id = 701"));
        assertEquals(3, count("SELECT COUNT(*) FROM sku_on_shelve_log WHERE agreement_id = 7001"));
        assertNull(cacheClient.get("IS_CREATE_FLAG_7001"));
    }

    /** A material without a catalogue: the SKU, its specs and pictures go under a new SPU of the line's commodity type. */
    @Test
    public void batchPutsMaterialWithoutCatalogueUnderNewSpu() {
        assertEquals(Integer.valueOf(0), createPASkuBatchService.createPASkuBatch(batch(7107L)).getFailCount());

        Long spu = jdbc.queryForObject("SELECT c.commodity_id FROM sku s JOIN commodity c ON c.commodity_id = s.commodity_id"
                + " WHERE s.supplier_id = 701 AND c.commodity_type_id = 7803", Long.class);
        // The SKU's one spec, picture and SPU picture are all filed under the new SPU of type
        // 7803.
        assertEquals(1, count("SELECT COUNT(*) FROM sku_spec WHERE supplier_id = 701 AND commodity_id = ?", spu));
        assertEquals(1, count("SELECT COUNT(*) FROM sku_pic WHERE supplier_id = 701 AND commodity_id = ?", spu));
        assertEquals(1, count("SELECT COUNT(*) FROM commodity_pic WHERE supplier_id = 701 AND commodity_id = ?", spu));
    }

    /** A material whose catalog has no commodity type: the line is created under a new SPU of the line's own type. */
    @Test
    public void batchGivesLineTypeWhenCatalogHasNoCommodityType() {
        jdbc.update("UPDATE supplier_agreement_sku SET commodity_type_id = 7804 WHERE agreement_sku_id = 7105");
        CreatePASkuBatchRspBO rsp = createPASkuBatchService.createPASkuBatch(batch(7101L, 7105L));

        assertNull(rsp.getRespCode());
        assertEquals(Integer.valueOf(0), rsp.getFailCount());
        assertEquals(2, count("SELECT COUNT(*) FROM sku WHERE supplier_id = 701"));
        assertEquals(1, count("SELECT COUNT(*) FROM sku s JOIN sku_price p ON p.sku_id = s.sku_id JOIN commodity c"
                + " ON c.commodity_id = s.commodity_id WHERE p.agreement_sku_id = 7105 AND s.commodity_type_id = 7804 AND c.commodity_type_id = 7804"));
    }

    /** A line that fails (its material is missing) is reported with "8888"; the others are created. */
    @Test
    public void batchReportsFailedLines() {
        CreatePASkuBatchRspBO rsp = createPASkuBatchService.createPASkuBatch(batch(7101L, 7106L));

        assertEquals("8888", rsp.getRespCode());
        assertEquals(Integer.valueOf(1), rsp.getFailCount());
        assertEquals(Long.valueOf(7106), rsp.getFailAgrSkuIdsVOs().get(0).getAgreementSkuId());
        assertEquals("生成商品服务异常", rsp.getFailAgrSkuIdsVOs().get(0).getFailDesc());
        assertEquals(1, count("SELECT COUNT(*) FROM sku WHERE supplier_id = 701"));
    }

    /** A spec of the agreement line whose property is not defined is still written, without a property value. */
    @Test
    public void batchWritesSpecWithoutPropertyDefinition() {
        jdbc.update("UPDATE supplier_agreement_sku SET spec = 'S-2' WHERE agreement_sku_id = 7102");
        CreatePASkuBatchRspBO rsp = createPASkuBatchService.createPASkuBatch(batch(7102L));

        assertEquals(Integer.valueOf(0), rsp.getFailCount());
        List<String> specs = jdbc.queryForList("SELECT CONCAT(prop_name, '=', prop_value, '/', COALESCE(prop_value_list_id, '-'))"
                + " FROM sku_spec WHERE supplier_id = 701 AND prop_name = '规格'", String.class);
        assertEquals(Arrays.asList("规格=S-2/-"), specs);
    }

    /** An error the batch does not expect (a request without line ids) is answered as a failure, and the lock is released. */
    @Test
    public void batchAnswersUnexpectedErrorAsFailure() {
        // batch() with no ids gives an empty list, which is then replaced by null.
        CreatePASkuBatchReqBO req = batch();
        req.setAgreementSkuIds(null);
        CreatePASkuBatchRspBO rsp = createPASkuBatchService.createPASkuBatch(req);

        assertEquals("CREATE_SKU_SERVICE_RSP_FAIL", rsp.getRespCode());
        assertNull(cacheClient.get("IS_CREATE_FLAG_7001"));
    }

    /** A line that fails after its SPU and pictures were written (the workflow does not start) leaves none of them; the other line stays. */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public void batchLeavesNoRowsOfFailedLine() {
        CreatePASkuBatchServiceImpl target = AopTestUtils.getUltimateTargetObject(createPASkuBatchService);
        seedCommitted(jdbc);
        target.setBpmStartBusinService(workflowFailingFor(15102L));
        try {
            CreatePASkuBatchReqBO req = batch(15101L, 15102L);
            req.setAgreementId(15001L);
            req.setSupplierId(15002L);
            CreatePASkuBatchRspBO rsp = createPASkuBatchService.createPASkuBatch(req);

            assertEquals(Integer.valueOf(1), rsp.getFailCount());
            assertEquals(Long.valueOf(15102), rsp.getFailAgrSkuIdsVOs().get(0).getAgreementSkuId());
            assertEquals(Arrays.asList(1, 1, 1, 1, 1, 1), committedCounts(jdbc, "sku", "sku_price", "sku_pic", "commodity", "commodity_pic",
                    "sku_on_shelve_log"));
        } finally {
            target.setBpmStartBusinService(bpmStartBusinService);
            deleteCommitted(jdbc);
        }
    }

    /** Refused: a line that is not waiting (published already), and any batch while the agreement's lock is held. */
    @Test
    public void batchRefusesLineNotWaitingAndHeldLock() {
        CreatePASkuBatchRspBO rsp = createPASkuBatchService.createPASkuBatch(batch(7101L, 7104L));
        assertEquals("CREATE_SKU_SERVICE_RSP_FAIL", rsp.getRespCode());
        assertTrue(rsp.getRespDesc().contains("7104"));
        assertNull(cacheClient.get("IS_CREATE_FLAG_7001"));

        // The lock is held by hand. The finally removes it even if the call throws, so later tests
        // are not blocked.
        cacheClient.set("IS_CREATE_FLAG_7001", "true");
        try {
            rsp = createPASkuBatchService.createPASkuBatch(batch(7101L));
        } finally {
            cacheClient.delete("IS_CREATE_FLAG_7001");
        }
        assertEquals("CREATE_SKU_SERVICE_RSP_FAIL", rsp.getRespCode());
        assertEquals("当前协议存在批量发布商品操作，请等待操作完成", rsp.getRespDesc());
        // Neither refused batch wrote a SKU.
        assertEquals(0, count("SELECT COUNT(*) FROM sku WHERE supplier_id = 701"));
    }
}
