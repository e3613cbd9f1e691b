package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elreno.commodity.ServiceTestBase;
import com.elreno.commodity.busi.CreatePASkuService;
import com.elreno.commodity.busi.bo.supply.CreatePASkuReqBO;
import com.elreno.commodity.busi.bo.supply.CreatePASkuRspBO;
import com.elreno.commodity.busi.vo.supply.CreatePASkuPicVO;
import com.elreno.workflow.bo.BpmStartRspBO;
import com.elreno.workflow.busin.service.BpmStartBusinService;
import com.quanovio.commodity.busi.impl.QuanovioSkuWriteTest;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.mq.proxy.ProxyMessageProducer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.context.transaction.TestTransaction;
import org.springframework.test.util.AopTestUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class CreatePASkuServiceImplTest extends ServiceTestBase {

    @Resource(name = "createPASkuService")
    private CreatePASkuService createPASkuService;

    @Resource(name = "skuSyncExceptionLogInstProducer")
    private ProxyMessageProducer syncProducer;

    @Resource(name = "propValueListInstServiceProducer")
    private ProxyMessageProducer propValueProducer;

    /**
     * The real workflow starter, kept so the failure test can put it back after swapping in a
     * stub.
     */
    @Resource
    private BpmStartBusinService bpmStartBusinService;

    /** The test that runs outside a transaction seeds its own committed rows. */
    @Before
    public void seed() {
        // isActive() is false only in the NOT_SUPPORTED test; inserting there would commit these
        // rows and leave them behind for later tests.
        if (!TestTransaction.isActive()) {
            return;
        }
        jdbc.update("INSERT INTO supplier_agreement (agreement_id, supplier_id, supplier_name, vendor_id, vendor_name, agr_location)"
                + " VALUES (9001, 501, '供应商A', 601, '采购单位B', 1)");
        jdbc.update("INSERT INTO supplier_agreement_sku (agreement_sku_id, agreement_id, supplier_id, material_id, commodity_type_id,"
                + " brand_id, brand_name, measure_id, measure_name, supply_cycle, buy_price, sale_price, model, figure, spec, texture)"
                + " VALUES (9101, 9001, 501, '700001', 801, 11, 'BrandX', 21, '个', 7, 1000, 1200, 'M-1', 'F-1', 'S-1', 'T-1')");
        // 9201's code matches the agreement line and has properties below; 9202 has none, which
        // sends the draft test to the line's own spec columns.
        jdbc.update("INSERT INTO e_mdm_material (material_id, material_code, sys_id, catalog_id, long_desc, main_model)"
                + " VALUES (9201, 700001, 1, 9301, '长描述', 'MM'), (9202, 700002, 1, 9301, '长描述2', 'MM2')");
        // Three properties, but 重量 has no definition below, and the created SKU gets specs only
        // for 颜色 and 长度.
        jdbc.update("INSERT INTO e_mdm_prop (material_id, prop_name, prop_value, prop_value_id)"
                + " VALUES (9201, '颜色', '红', 77), (9201, '长度', '10m', 79), (9201, '重量', '5kg', 78)");
        jdbc.update("INSERT INTO commodity_type (commodity_type_id, catalog_id) VALUES (801, 9301)");
        jdbc.update("INSERT INTO commodity_prop_grp (commodity_prop_grp_id, commodity_type_id) VALUES (9401, 801)");
        // 9502 to 9505 carry the names of the line's model, figure, spec and texture columns; 9501
        // and 9506 match two of the MDM properties.
        jdbc.update("INSERT INTO commodity_prop_def (commodity_prop_def_id, prop_name) VALUES (9501, '颜色'), (9502, '型号'),"
                + " (9503, '图号'), (9504, '规格'), (9505, '材质'), (9506, '长度')");
        // Only 红 is a listed value for 颜色, so the 长度 value 10m is new and produces one message on
        // the prop-value producer.
        jdbc.update("INSERT INTO prop_value_list (prop_value_list_id, commodity_prop_def_id, prop_code, prop_value)"
                + " VALUES (9601, 9501, '颜色', '红')");
    }

    private CreatePASkuReqBO request(Long materialId, int operateType) {
        CreatePASkuReqBO req = new CreatePASkuReqBO();
        req.setAgreementId(9001L);
        req.setAgreementSkuId(9101L);
        req.setSupplierId(501L);
        req.setMaterialId(materialId);
        req.setOperateType(operateType);
        req.setSkuName("测试单品");
        req.setSkuDetail("详情");
        // Picture b is primary with order 1 and picture a is not primary with order 2, so b
        // becomes the main picture.
        req.setSkuPics(Arrays.asList(pic("http://pic/a", 0, 2), pic("http://pic/b", 1, 1)));
        req.setPackParamLong("10");
        req.setOnShelveWay(2);
        req.setPreOnShelveDay(3);
        // Stored as 1234 in sku_price, that is 12.34 multiplied by 100.
        req.setMarketPrice(new BigDecimal("12.34"));
        req.setUserId(1001L);
        req.setUserName("Zhang San");
        return req;
    }

    private CreatePASkuPicVO pic(String url, int isPrimary, int order) {
        CreatePASkuPicVO pic = new CreatePASkuPicVO();
        pic.setSkuPicUrl(url);
        pic.setIsPrimary(isPrimary);
        pic.setPicOrder(order);
        return pic;
    }

    /** operateType 0 with MDM properties: SKU, new SPU and its picture, price, pictures, specs, workflow and on-shelf log. */
    @Test
    public void createsSkuAndStartsOnShelfApproval() {
        // Counted before the call so the new message can be told apart from those sent by earlier
        // tests.
        int propMessages = propValueProducer.getMessages().size();

        CreatePASkuRspBO rsp = createPASkuService.createPASku(request(9201L, 0));

        assertTrue(rsp.getIsSuccess());
        assertEquals(Long.valueOf(501), rsp.getSupplierId());
        Long skuId = rsp.getSkuId();
        Map<String, Object> sku = jdbc.queryForMap("SELECT * FROM sku WHERE sku_id = ?", skuId);
        assertEquals(1, ((Number) sku.get("sku_status")).intValue());
        // The main picture is the one flagged primary, not the first in the list.
        assertEquals("http://pic/b", sku.get("sku_main_pic_url"));
        // material_id holds the material code 700001 read from the agreement line, not the MDM row
        // id 9201 sent in the request.
        assertEquals(700001L, ((Number) sku.get("material_id")).longValue());
        assertEquals(801L, ((Number) sku.get("commodity_type_id")).longValue());
        assertEquals(3, ((Number) sku.get("pre_on_shelve_day")).intValue());
        assertEquals("供应商A", sku.get("supplier_name"));
        assertTrue(((String) sku.get("pack_param")).contains("\"packParamLong\":\"10\""));

        Map<String, Object> price = jdbc.queryForMap("SELECT * FROM sku_price WHERE sku_id = ?", skuId);
        // The sale price 1200 comes from the agreement line, not from the request.
        assertEquals(1200L, ((Number) price.get("sale_price")).longValue());
        assertEquals(1234L, ((Number) price.get("market_price")).longValue());
        assertNull("selectNotSkuPriceById leaves the purchase price out", price.get("agreement_price"));
        assertEquals(2, count("SELECT COUNT(*) FROM sku_pic WHERE sku_id = ?", skuId));

        // No commodity existed for type 801 and supplier 501, so the service created one;
        // queryForObject throws unless exactly one row matches.
        Long commodityId = jdbc.queryForObject("SELECT commodity_id FROM commodity WHERE commodity_type_id = 801 AND supplier_id = 501",
                Long.class);
        assertEquals("http://pic/b", jdbc.queryForObject("SELECT commodity_pic_url FROM commodity_pic WHERE commodity_id = ?",
                String.class, commodityId));

        // Ordered by name, so 长度 comes before 颜色; the new 长度 value still gets a listed value id,
        // while 颜色 reuses 9601 and the group and commodity of this SKU.
        List<Map<String, Object>> specs = jdbc.queryForList(
                "SELECT prop_name, prop_value_list_id, commodity_prop_grp_id, commodity_id FROM sku_spec WHERE sku_id = ? ORDER BY prop_name",
                skuId);
        assertEquals(2, specs.size());
        assertEquals("长度", specs.get(0).get("prop_name"));
        assertNotNull(specs.get(0).get("prop_value_list_id"));
        assertEquals("颜色", specs.get(1).get("prop_name"));
        assertEquals(9601L, ((Number) specs.get(1).get("prop_value_list_id")).longValue());
        assertEquals(9401L, ((Number) specs.get(1).get("commodity_prop_grp_id")).longValue());
        assertEquals(commodityId, Long.valueOf(((Number) specs.get(1).get("commodity_id")).longValue()));
        assertEquals("the new value 10m goes to the prop-value consumer", propMessages + 1, propValueProducer.getMessages().size());

        Map<String, Object> log = jdbc.queryForMap("SELECT * FROM sku_on_shelve_log WHERE sku_id = ?", skuId);
        assertNotNull(log.get("proc_instl_id"));
        assertEquals(0, ((Number) log.get("approve_type")).intValue());
        assertEquals(1, ((Number) log.get("approve_status")).intValue());
        assertEquals(0, ((Number) log.get("approve_result")).intValue());
        assertEquals(9101L, ((Number) log.get("agreement_sku_id")).longValue());
    }

    /** operateType 1 without MDM properties: a draft, the SPU of the type reused, specs from the agreement line, no workflow. */
    @Test
    public void savesDraftReusingSpuWithAgreementSpecs() {
        // An existing commodity for type 801 and supplier 501, which the service must reuse
        // instead of creating another.
        jdbc.update("INSERT INTO commodity (commodity_id, commodity_type_id, supplier_id, is_delete) VALUES (9701, 801, 501, 0)");

        CreatePASkuRspBO rsp = createPASkuService.createPASku(request(9202L, 1));

        Long skuId = rsp.getSkuId();
        // count() returns any single integer the query gives, here the draft's status 0.
        assertEquals(0, count("SELECT sku_status FROM sku WHERE sku_id = ?", skuId));
        assertEquals(9701, count("SELECT commodity_id FROM sku WHERE sku_id = ?", skuId));
        assertEquals(1, count("SELECT COUNT(*) FROM commodity WHERE commodity_type_id = 801 AND supplier_id = 501"));
        // The reused commodity gets no picture row, and with no workflow there is no on-shelf log.
        assertEquals(0, count("SELECT COUNT(*) FROM commodity_pic WHERE commodity_id = 9701"));
        assertEquals(0, count("SELECT COUNT(*) FROM sku_on_shelve_log WHERE sku_id = ?", skuId));
        // Material 9202 has no MDM properties, so the four specs come from the line's columns,
        // ordered by definition id 9502 to 9505.
        List<String> names = jdbc.queryForList("SELECT CONCAT(prop_name, '=', prop_value) FROM sku_spec WHERE sku_id = ?"
                + " AND commodity_id = 9701 ORDER BY commodity_spec_id", String.class, skuId);
        assertEquals(Arrays.asList("型号=M-1", "图号=F-1", "规格=S-1", "材质=T-1"), names);
    }

    /** A material whose catalogue has no commodity type, and agreement-line specs whose names have no property definition. */
    @Test
    public void createsSkuWithoutCommodityTypeOrPropertyDefinitions() {
        // Catalogue 9302 maps to no commodity type, yet the SKU and its commodity still get type
        // 801, the value on the agreement line.
        jdbc.update("INSERT INTO e_mdm_material (material_id, material_code, sys_id, catalog_id, long_desc) VALUES (9203, 700003, 1, 9302, '长描述3')");
        // With definitions 9502 to 9505 gone, none of the four line specs has a matching
        // definition.
        jdbc.update("DELETE FROM commodity_prop_def WHERE commodity_prop_def_id BETWEEN 9502 AND 9505");
        int propMessages = propValueProducer.getMessages().size();

        CreatePASkuRspBO rsp = createPASkuService.createPASku(request(9203L, 1));

        Long skuId = rsp.getSkuId();
        assertEquals(801, count("SELECT commodity_type_id FROM sku WHERE sku_id = ?", skuId));
        assertEquals(801, count("SELECT c.commodity_type_id FROM commodity c JOIN sku s ON s.commodity_id = c.commodity_id WHERE s.sku_id = ?", skuId));
        // All four specs are stored without a definition id or listed value id, and no prop-value
        // message is sent.
        assertEquals(4, count("SELECT COUNT(*) FROM sku_spec WHERE sku_id = ? AND commodity_spec_id IS NULL AND prop_value_list_id IS NULL", skuId));
        assertEquals(propMessages, propValueProducer.getMessages().size());
    }

    /** The workflow does not start after the SKU and SPU rows were written: the failure leaves none of them. */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public void leavesNoRowsWhenWorkflowFails() {
        // The setter is called on the object behind any proxy, so calls through createPASkuService
        // reach the stub.
        CreatePASkuServiceImpl target = AopTestUtils.getUltimateTargetObject(createPASkuService);
        // Without a rollback these rows are committed, so they come from a helper that can also
        // count and delete them.
        QuanovioSkuWriteTest.seedCommitted(jdbc);
        // A stub whose response carries code 9999 in place of a started process.
        target.setBpmStartBusinService(req -> {
            BpmStartRspBO rsp = new BpmStartRspBO();
            rsp.setRespCode("9999");
            return rsp;
        });
        try {
            CreatePASkuReqBO req = request(15201L, 0);
            req.setAgreementId(15001L);
            req.setAgreementSkuId(15101L);
            req.setSupplierId(15002L);
            try {
                createPASkuService.createPASku(req);
                fail();
            } catch (BusinessException e) {
                assertTrue(e.getMessage().contains("启动工作流失败"));
            }
            // Zero committed rows in all four tables means the rows written before the workflow
            // call did not survive its failure.
            assertEquals(Arrays.asList(0, 0, 0, 0), QuanovioSkuWriteTest.committedCounts(jdbc, "sku", "sku_price", "sku_pic", "commodity"));
        } finally {
            // Restores the real starter and deletes the committed rows even if an assertion fails,
            // since the context and database outlive this test.
            target.setBpmStartBusinService(bpmStartBusinService);
            QuanovioSkuWriteTest.deleteCommitted(jdbc);
        }
    }

    /** A missing material sends the sync-exception message and fails with RSP_CODE_THREE_DATA_NULL. */
    @Test
    public void missingMaterialSendsSyncExceptionAndFails() {
        int syncMessages = syncProducer.getMessages().size();
        try {
            // Material 9999 has no MDM row, so the service reports it on the sync-exception
            // producer and throws.
            createPASkuService.createPASku(request(9999L, 0));
            fail();
        } catch (BusinessException e) {
            assertEquals("RSP_CODE_THREE_DATA_NULL", e.getMsgCode());
        }
        assertEquals(syncMessages + 1, syncProducer.getMessages().size());
        // No SKU of supplier 501 is left after the failure.
        assertEquals(0, count("SELECT COUNT(*) FROM sku WHERE supplier_id = 501"));
    }

    private int count(String sql, Object... args) {
        // queryForObject throws when the query gives no row or more than one, so each use must
        // select exactly one value.
        return jdbc.queryForObject(sql, Integer.class, args);
    }
}
