package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elreno.commodity.ServiceTestBase;
import com.elreno.commodity.busi.BusiAttributeChangeService;
import com.elreno.commodity.busi.bo.AttributeExtPropChangeVO;
import com.elreno.commodity.busi.bo.BusiAttributeChangeReqBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.mq.proxy.ProxyMessageProducer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;

/**
 * Integration tests for the SKU attribute-change service, each run on rows inserted before the
 * test and rolled back afterwards. A request finds the SKU by supplier and external SKU id. The
 * tests then read the sku and sku_spec rows back through JDBC to see which fields changed, and
 * count the messages held by the sync-exception producer to see what was reported.
 */
public class BusiAttributeChangeServiceImplTest extends ServiceTestBase {

    @Resource(name = "busiAttributeChangeService")
    private BusiAttributeChangeService busiAttributeChangeService;

    /**
     * The producer is a bean shared by every test in the cached context, so tests compare the
     * message count before and after a call instead of the total.
     */
    @Resource(name = "skuSyncExceptionLogInstProducer")
    private ProxyMessageProducer syncProducer;

    @Before
    public void seed() {
        // SKU 8001 of supplier 501 with external id EXT-1; every field the first test sends
        // unchanged already holds that value here.
        jdbc.update("INSERT INTO sku (sku_id, supplier_id, ext_sku_id, commodity_id, sku_name, sku_detail, pack_param, brand_name,"
                + " store_number, moq, pre_deliver_day, sku_location, commodity_type_id, is_delete)"
                + " VALUES (8001, 501, 'EXT-1', 8101, '旧名称', '旧详情', '{}', '品牌', 100, 1, 3, 1, 801, 0)");
        // Two specs: 8201 points at property definition 9502, and 8202 points at 9999, which has
        // no definition row.
        jdbc.update("INSERT INTO sku_spec (sku_spec_id, sku_id, commodity_id, supplier_id, commodity_spec_id, prop_value, is_delete)"
                + " VALUES (8201, 8001, 8101, 501, 9502, 'M-1', 0), (8202, 8001, 8101, 501, 9999, 'x', 0)");
        // Only definition 9502 gets the external name model, so only spec 8201 can be matched by
        // an external property name.
        jdbc.update("INSERT INTO ext_commodity_prop_def (commodity_prop_def_id, supplier_id, ext_prop_name) VALUES (9502, 501, 'model')");
    }

    /**
     * Sets just the two lookup keys; every other field stays null, and the tests show that a null
     * field leaves the stored value unchanged.
     */
    private BusiAttributeChangeReqBO request(Long supplierId, String extSkuId) {
        BusiAttributeChangeReqBO req = new BusiAttributeChangeReqBO();
        req.setSupplierId(supplierId);
        req.setExtSkuId(extSkuId);
        return req;
    }

    /** Changed fields and mapped spec values are written; a spec without an external name sends the sync-exception message. */
    @Test
    public void updatesChangedFieldsAndSpecs() {
        int syncMessages = syncProducer.getMessages().size();
        BusiAttributeChangeReqBO req = request(501L, "EXT-1");
        req.setSkuName("新名称");
        req.setSkuMainPicUrl("http://pic/main");
        // Detail, pack params, brand, MOQ and delivery days repeat the stored values, so only
        // name, main picture, store number and the model spec really change.
        req.setSkuDetail("旧详情");
        req.setPackParam("{}");
        req.setBrandName("品牌");
        req.setStoreNumber(new BigDecimal("5"));
        req.setMoq(1L);
        req.setPreDeliverDay(3);
        AttributeExtPropChangeVO change = new AttributeExtPropChangeVO();
        change.setExtPropName("model");
        change.setExtPropValue("M-2");
        req.setAttributeExtPropChanges(Collections.singletonList(change));

        assertTrue(busiAttributeChangeService.updateAttributeChange(req).getIsSuccess());

        Map<String, Object> sku = jdbc.queryForMap("SELECT * FROM sku WHERE sku_id = 8001");
        assertEquals("新名称", sku.get("sku_name"));
        assertEquals("http://pic/main", sku.get("sku_main_pic_url"));
        assertEquals("旧详情", sku.get("sku_detail"));
        // 5 sent and 500 read back: the store number is saved multiplied by 100.
        assertEquals(500L, ((Number) sku.get("store_number")).longValue());
        assertNotNull(sku.get("update_time"));
        List<String> values = jdbc.queryForList("SELECT prop_value FROM sku_spec WHERE sku_id = 8001 ORDER BY sku_spec_id", String.class);
        // Spec 8201, found through the external name model, becomes M-2; spec 8202, whose
        // definition 9999 has no external name, keeps x.
        assertEquals("M-2", values.get(0));
        assertEquals("x", values.get(1));
        // Exactly one new sync-exception message, and its body names property id 9999.
        assertEquals(syncMessages + 1, syncProducer.getMessages().size());
        assertTrue(syncProducer.getMessages().get(syncMessages).getBody().contains("属性ID为[9999]"));
    }

    /** A field that was empty takes the new value. */
    @Test
    public void fillsFieldsThatWereEmpty() {
        // SKU 8002 has no detail, brand or MOQ; the request fills those three and, by not sending
        // a name, leaves 名称 in place.
        jdbc.update("INSERT INTO sku (sku_id, supplier_id, ext_sku_id, commodity_id, sku_name, sku_location, is_delete)"
                + " VALUES (8002, 501, 'EXT-2', 8101, '名称', 1, 0)");
        BusiAttributeChangeReqBO req = request(501L, "EXT-2");
        req.setSkuDetail("新详情");
        req.setBrandName("新品牌");
        req.setMoq(2L);

        assertTrue(busiAttributeChangeService.updateAttributeChange(req).getIsSuccess());

        Map<String, Object> sku = jdbc.queryForMap("SELECT * FROM sku WHERE sku_id = 8002");
        assertEquals("名称", sku.get("sku_name"));
        assertEquals("新详情", sku.get("sku_detail"));
        assertEquals("新品牌", sku.get("brand_name"));
        assertEquals(2L, ((Number) sku.get("moq")).longValue());
    }

    /** supplierId and extSkuId are required; an unknown external SKU id is RSP_CODE_SKU_NOT_EXIST. */
    @Test
    public void rejectsMissingParametersAndUnknownSku() {
        // A null supplier or a null external id each fail with the not-null code; a valid supplier
        // with unknown EXT-404 fails with the not-exist code.
        assertFails(request(null, "EXT-1"), "RSP_CODE_PARA_NOT_NULL");
        assertFails(request(501L, null), "RSP_CODE_PARA_NOT_NULL");
        assertFails(request(501L, "EXT-404"), "RSP_CODE_SKU_NOT_EXIST");
    }

    /**
     * Passes only when the call throws BusinessException with the given code; a normal return
     * reaches fail(), whose AssertionError is not caught here.
     */
    private void assertFails(BusiAttributeChangeReqBO req, String code) {
        try {
            busiAttributeChangeService.updateAttributeChange(req);
            fail();
        } catch (BusinessException e) {
            assertEquals(code, e.getMsgCode());
        }
    }
}
