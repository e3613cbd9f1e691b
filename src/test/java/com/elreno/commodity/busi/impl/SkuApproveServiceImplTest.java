/*
 * Drives skuApprove for each approval type (0 on-shelf, 1 off-shelf, 2 back on shelf, 3
 * information change) and checks the SKU rows and approval log rows it writes. Setup rows are
 * inserted directly through the inherited jdbc template. The helpers insert a status-1 SKU of
 * supplier 501 and a pending log row (approve_result 0) under a process instance id, read a SKU's
 * status, and check that a log row holds approver 1001, a name and a time. Each test approves one
 * process (result 1) and rejects another (result 0), then asserts both outcomes.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.elreno.commodity.ServiceTestBase;
import com.elreno.commodity.busi.SkuApproveService;
import com.quanovio.plugin.base.exception.BusinessException;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Test;

/** approveResult as the workflow sends it: 0 rejected, 1 approved (stored as 1 and 2). */
public class SkuApproveServiceImplTest extends ServiceTestBase {

    @Resource(name = "skuApproveService")
    private SkuApproveService skuApproveService;

    /**
     * Every SKU starts at status 1 with the same old name, so any later status or name change is
     * the work of skuApprove.
     */
    private void sku(long skuId, Integer onShelveWay, Integer preOnShelveDay) {
        jdbc.update("INSERT INTO sku (sku_id, supplier_id, commodity_id, sku_name, on_shelve_way, pre_on_shelve_day, sku_status, is_delete)"
                + " VALUES (?, 501, 8101, '旧名称', ?, ?, 1, 0)", skuId, onShelveWay, preOnShelveDay);
    }

    /**
     * The table name is concatenated into the SQL because JDBC placeholders cannot stand for
     * identifiers; only the fixed log table names used in these tests are passed.
     */
    private void log(String table, String procInstlId, long skuId) {
        jdbc.update("INSERT INTO " + table + " (proc_instl_id, sku_id, supplier_id, approve_result) VALUES (?, ?, 501, 0)",
                procInstlId, skuId);
    }

    private int status(long skuId) {
        return jdbc.queryForObject("SELECT sku_status FROM sku WHERE sku_id = ?", Integer.class, skuId);
    }

    /**
     * approve_result and approve_login_id are read through Number because the driver may map the
     * columns to Integer, Long or another numeric type.
     */
    private void assertLogged(String table, String procInstlId, int result) {
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM " + table + " WHERE proc_instl_id = ?", procInstlId);
        assertEquals(result, ((Number) row.get("approve_result")).intValue());
        assertEquals(1001L, ((Number) row.get("approve_login_id")).longValue());
        assertEquals("Zhang San", row.get("approve_login_name"));
        assertNotNull(row.get("approve_time"));
    }

    /** On-shelf: platform way -> to be shelved, manual -> shelved now, auto -> to be shelved on the day; rejected -> backed. */
    @Test
    public void onShelfApproval() {
        // 7001 uses way 0, 7002 way 1, 7003 way 2 with a three-day delay; 7004 repeats way 1 under
        // its own process so it can be rejected alone.
        sku(7001, 0, null);
        sku(7002, 1, null);
        sku(7003, 2, 3);
        sku(7004, 1, null);
        // The three share process P-ON, so one approval call must update all of them.
        for (long id : new long[] {7001, 7002, 7003}) {
            log("sku_on_shelve_log", "P-ON", id);
        }
        log("sku_on_shelve_log", "P-ON-NO", 7004);

        // Type 0 is on-shelf approval; the third argument 1 approves and 0 rejects.
        skuApproveService.skuApprove(0, "P-ON", 1, 501L, 1001L);
        skuApproveService.skuApprove(0, "P-ON-NO", 0, 501L, 1001L);

        // Way 0 ends at 3, way 1 at 4 with an on-shelf time set, way 2 at 3.
        assertEquals(3, status(7001));
        assertEquals(4, status(7002));
        assertNotNull(jdbc.queryForObject("SELECT on_shelve_time FROM sku WHERE sku_id = 7002", Date.class));
        assertEquals(3, status(7003));
        // Way 2 with pre_on_shelve_day 3 must set on_shelve_time to midnight three days after
        // today.
        assertEquals(Timestamp.valueOf(LocalDate.now().plusDays(3).atStartOfDay()),
                jdbc.queryForObject("SELECT on_shelve_time FROM sku WHERE sku_id = 7003", Timestamp.class));
        // Rejection moves 7004 from 1 to 2.
        assertEquals(2, status(7004));
        // Approval is stored as 2 in each of the three P-ON log rows, while the rejected row is
        // stored as 1.
        assertEquals(3, (int) jdbc.queryForObject("SELECT COUNT(*) FROM sku_on_shelve_log WHERE proc_instl_id = 'P-ON'"
                + " AND approve_result = 2", Integer.class));
        assertLogged("sku_on_shelve_log", "P-ON-NO", 1);
    }

    /** Off-shelf: approved -> taken off by the supplier, rejected -> stays shelved. */
    @Test
    public void offShelfApproval() {
        sku(7005, 1, null);
        sku(7006, 1, null);
        log("sku_off_shelve_log", "P-OFF", 7005);
        log("sku_off_shelve_log", "P-OFF-NO", 7006);

        // Type 1: approval sets status 5 and rejection 4, so the rejected SKU ends at 4 although
        // it started at 1.
        skuApproveService.skuApprove(1, "P-OFF", 1, 501L, 1001L);
        skuApproveService.skuApprove(1, "P-OFF-NO", 0, 501L, 1001L);

        assertEquals(5, status(7005));
        assertEquals(4, status(7006));
        assertLogged("sku_off_shelve_log", "P-OFF", 2);
        assertLogged("sku_off_shelve_log", "P-OFF-NO", 1);
    }

    /** Back on shelf: approved -> shelved; a rejection changes no SKU. */
    @Test
    public void backOnShelfApproval() {
        sku(7007, 1, null);
        sku(7008, 1, null);
        log("sku_recove_on_shelve_log", "P-REC", 7007);
        log("sku_recove_on_shelve_log", "P-REC-NO", 7008);

        // Type 2: approval sets 4, while rejection leaves 7008 at its starting 1 and only the log
        // row changes.
        skuApproveService.skuApprove(2, "P-REC", 1, 501L, 1001L);
        skuApproveService.skuApprove(2, "P-REC-NO", 0, 501L, 1001L);

        assertEquals(4, status(7007));
        assertEquals(1, status(7008));
        assertLogged("sku_recove_on_shelve_log", "P-REC", 2);
        assertLogged("sku_recove_on_shelve_log", "P-REC-NO", 1);
    }

    /** Information change approved: pictures replaced, name/detail/package/main picture and market price written. */
    @Test
    public void infoChangeApproval() {
        sku(7009, 1, null);
        sku(7010, 1, null);
        // change_id ties a log row to its info-change and picture-change rows: 7501 for the
        // approved process, 7502 for the rejected one.
        jdbc.update("INSERT INTO sku_info_change_log (proc_instl_id, change_id, sku_id, supplier_id, approve_result)"
                + " VALUES ('P-CHG', 7501, 7009, 501, 0), ('P-CHG-NO', 7502, 7010, 501, 0)");
        // The two new pictures have pic_order 2 and 1, and the second is flagged primary.
        jdbc.update("INSERT INTO sku_pic_change (change_id, sku_id, supplier_id, sku_pic_url, is_primary, pic_order)"
                + " VALUES (7501, 7009, 501, 'http://pic/new1', 0, 2), (7501, 7009, 501, 'http://pic/new2', 1, 1)");
        jdbc.update("INSERT INTO sku_info_change (change_id, sku_id, supplier_id, sku_name, sku_detail, pack_param, market_price)"
                + " VALUES (7501, 7009, 501, '新名称', '新详情', '{\"packParamLong\":\"5\"}', 999),"
                + " (7502, 7010, 501, '不用', '不用', '{}', 1)");
        // 7009 starts with one old picture and both SKUs with market price 100, so replaced and
        // untouched values can be told apart.
        jdbc.update("INSERT INTO sku_pic (sku_pic_id, sku_id, supplier_id, sku_pic_url) VALUES (7601, 7009, 501, 'http://pic/old')");
        jdbc.update("INSERT INTO sku_price (sku_id, supplier_id, market_price) VALUES (7009, 501, 100), (7010, 501, 100)");

        skuApproveService.skuApprove(3, "P-CHG", 1, 501L, 1001L);
        skuApproveService.skuApprove(3, "P-CHG-NO", 0, 501L, 1001L);

        // Only the new pictures remain, in pic_order order, and the primary one becomes the main
        // picture.
        assertEquals(Arrays.asList("http://pic/new2", "http://pic/new1"), jdbc.queryForList(
                "SELECT sku_pic_url FROM sku_pic WHERE sku_id = 7009 ORDER BY pic_order", String.class));
        Map<String, Object> sku = jdbc.queryForMap("SELECT * FROM sku WHERE sku_id = 7009");
        assertEquals("新名称", sku.get("sku_name"));
        assertEquals("新详情", sku.get("sku_detail"));
        assertEquals("http://pic/new2", sku.get("sku_main_pic_url"));
        assertEquals(999L, (long) jdbc.queryForObject("SELECT market_price FROM sku_price WHERE sku_id = 7009", Long.class));
        // The rejected change leaves 7010's name and market price as they were.
        assertEquals("旧名称", jdbc.queryForObject("SELECT sku_name FROM sku WHERE sku_id = 7010", String.class));
        assertEquals(100L, (long) jdbc.queryForObject("SELECT market_price FROM sku_price WHERE sku_id = 7010", Long.class));
        assertLogged("sku_info_change_log", "P-CHG", 2);
        assertLogged("sku_info_change_log", "P-CHG-NO", 1);
    }

    /** Required parameters give RSP_CODE_PARA_NOT_NULL; a process with no pending record fails as a service error. */
    @Test
    public void rejectsMissingParametersAndUnknownProcess() {
        // A null type, an empty process id and a null supplier id fail as missing parameters; the
        // fourth call passes those checks but finds no pending record under P-X.
        assertFails(null, "P-X", 1, 501L, "RSP_CODE_PARA_NOT_NULL");
        assertFails(0, "", 1, 501L, "RSP_CODE_PARA_NOT_NULL");
        assertFails(0, "P-X", 1, null, "RSP_CODE_PARA_NOT_NULL");
        assertFails(0, "P-X", 1, 501L, "RSP_CODE_BUSI_SERVICE_ERROR");
    }

    /**
     * The approver is fixed at 1001; fail() throws AssertionError, which the catch below does not
     * take.
     */
    private void assertFails(Integer approveType, String procInstlId, Integer approveResult, Long supplierId, String code) {
        try {
            skuApproveService.skuApprove(approveType, procInstlId, approveResult, supplierId, 1001L);
            fail();
        } catch (BusinessException e) {
            assertEquals(code, e.getMsgCode());
        }
    }
}
