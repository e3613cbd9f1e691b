/*
 * Checks three services that list agreements through SKU records (information changes, held SKUs,
 * off-shelf records) against agreement-list-seed.sql for users 4001 and 4002. Three builders
 * create requests holding the user and paging; the held-SKU builder also sets the isprofess flag
 * and company 41. The tests compare totals, page numbers and the first row. A final test gives
 * each service a null user and expects RSP_CODE_PARA_NOT_NULL.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.elreno.commodity.ServiceTestBase;
import com.elreno.commodity.busi.QryHasOffShelveSkuLogAgrService;
import com.elreno.commodity.busi.QryHasSkuAgrsByManageUserService;
import com.elreno.commodity.busi.QrySkuInfoChangeAgrListService;
import com.elreno.commodity.busi.bo.supply.QryHasOffShelveSkuLogAgrReqBO;
import com.elreno.commodity.busi.bo.supply.QryHasOffShelveSkuLogAgrRspBO;
import com.elreno.commodity.busi.bo.supply.QryHasSkuAgrsByManageUserReqBO;
import com.elreno.commodity.busi.bo.supply.QryHasSkuAgrsByManageUserRspBO;
import com.elreno.commodity.busi.bo.supply.QrySkuInfoChangeAgrListReqBO;
import com.elreno.commodity.busi.bo.supply.QrySkuInfoChangeAgrListRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.springframework.test.context.jdbc.Sql;

/** The agreement lists by SKU records, on agreement-list-seed.sql and the stand-in users 4001 and 4002. */
@Sql("/sql/agreement-list-seed.sql")
public class SkuRecordAgreementListTest extends ServiceTestBase {

    @Resource(name = "qrySkuInfoChangeAgrListService")
    private QrySkuInfoChangeAgrListService qrySkuInfoChangeAgrListService;

    @Resource(name = "qryHasSkuAgrsByManageUserService")
    private QryHasSkuAgrsByManageUserService qryHasSkuAgrsByManageUserService;

    @Resource(name = "qryHasOffShelveSkuLogAgrService")
    private QryHasOffShelveSkuLogAgrService qryHasOffShelveSkuLogAgrService;

    @Test
    public void qrySkuInfoChangeAgrListGivesThePermittedAgreementsWithEditsAndTheirCounts() {
        // Page 1 at one row a page: two records give two pages, and the first row is 4101 with two
        // changes.
        RspPageBO<QrySkuInfoChangeAgrListRspBO> rsp = qrySkuInfoChangeAgrListService.qrySkuInfoChangeAgrList(infoChangeReq(4001L, 2, 1));
        assertEquals(2, rsp.getRecordsTotal());
        assertEquals(2, rsp.getTotal());
        assertEquals(Long.valueOf(4101), rsp.getRows().get(0).getAgreementId());
        assertEquals("Steel 1", rsp.getRows().get(0).getAgreementName());
        assertEquals(Integer.valueOf(2), rsp.getRows().get(0).getChangeNum());

        // User 4002 sees three agreements with edits, a different set from 4001's.
        rsp = qrySkuInfoChangeAgrListService.qrySkuInfoChangeAgrList(infoChangeReq(4002L, 1, 10));
        assertEquals(3, rsp.getRecordsTotal());
    }

    @Test
    public void qrySkuInfoChangeAgrListFiltersByNameAndSigningTime() {
        QrySkuInfoChangeAgrListReqBO reqBO = infoChangeReq(4001L, 1, 10);
        // A signing start time keeps only 4105 of 4001's two agreements.
        reqBO.setSignStartTime(Timestamp.valueOf("2024-04-15 00:00:00"));
        RspPageBO<QrySkuInfoChangeAgrListRspBO> rsp = qrySkuInfoChangeAgrListService.qrySkuInfoChangeAgrList(reqBO);
        assertEquals(1, rsp.getRecordsTotal());
        assertEquals(Long.valueOf(4105), rsp.getRows().get(0).getAgreementId());

        reqBO = infoChangeReq(4001L, 1, 10);
        // The name filter alone keeps 4101.
        reqBO.setAgreementName("Steel");
        rsp = qrySkuInfoChangeAgrListService.qrySkuInfoChangeAgrList(reqBO);
        assertEquals(1, rsp.getRecordsTotal());
        assertEquals(Long.valueOf(4101), rsp.getRows().get(0).getAgreementId());
    }

    @Test
    public void qryHasSkuAgrsByManageUserPagesTheUsersAgreementsWithSkus() {
        // Page 2 at one row a page yields 4101, so 4101 sorts second of 4001's two agreements;
        // pageNo echoes the request.
        RspPageBO<QryHasSkuAgrsByManageUserRspBO> rsp = qryHasSkuAgrsByManageUserService.qryHasSkuAgrsByManageUser(hasSkuReq(4001L, null, 2, 1));
        assertEquals(2, rsp.getRecordsTotal());
        assertEquals(2, rsp.getTotal());
        assertEquals(2, rsp.getPageNo());
        assertEquals(Long.valueOf(4101), rsp.getRows().get(0).getAgreementId());
        assertEquals(Long.valueOf(2), rsp.getRows().get(0).getSupplySkuNum());

        // isprofess "0" with company 41 narrows the list to one agreement, that of supplier 41.
        rsp = qryHasSkuAgrsByManageUserService.qryHasSkuAgrsByManageUser(hasSkuReq(4001L, "0", 1, 10));
        assertEquals(1, rsp.getRecordsTotal());
        assertEquals(Long.valueOf(41), rsp.getRows().get(0).getSupplierId());

        // 4002 has no such agreement, and rows then come back null rather than empty.
        rsp = qryHasSkuAgrsByManageUserService.qryHasSkuAgrsByManageUser(hasSkuReq(4002L, null, 1, 10));
        assertEquals(0, rsp.getRecordsTotal());
        assertNull(rsp.getRows());
    }

    @Test
    public void qryHasOffShelveSkuLogAgrGivesThePermittedAgreementsWithOffShelfRecords() {
        RspPageBO<QryHasOffShelveSkuLogAgrRspBO> rsp = qryHasOffShelveSkuLogAgrService.qryHasOffShelveSkuLogAgr(offShelveReq(4001L));
        assertEquals(1, rsp.getRecordsTotal());
        assertEquals(Long.valueOf(4101), rsp.getRows().get(0).getAgreementId());
        // offShelveSkuNum is 2 for 4101 and 1 for 4002's 4105, each a count of that agreement's
        // off-shelf records.
        assertEquals(Long.valueOf(2), rsp.getRows().get(0).getOffShelveSkuNum());

        rsp = qryHasOffShelveSkuLogAgrService.qryHasOffShelveSkuLogAgr(offShelveReq(4002L));
        assertEquals(Long.valueOf(4105), rsp.getRows().get(0).getAgreementId());
        assertEquals(Long.valueOf(1), rsp.getRows().get(0).getOffShelveSkuNum());
    }

    @Test
    public void theListsWantAUserId() {
        // Each call is wrapped in a Runnable so one loop checks the same error for all three
        // services; fail() throws AssertionError, which the catch does not take.
        List<Runnable> calls = new ArrayList<Runnable>();
        calls.add(() -> qrySkuInfoChangeAgrListService.qrySkuInfoChangeAgrList(infoChangeReq(null, 1, 10)));
        calls.add(() -> qryHasSkuAgrsByManageUserService.qryHasSkuAgrsByManageUser(hasSkuReq(null, null, 1, 10)));
        calls.add(() -> qryHasOffShelveSkuLogAgrService.qryHasOffShelveSkuLogAgr(offShelveReq(null)));
        for (Runnable call : calls) {
            try {
                call.run();
                fail();
            } catch (BusinessException e) {
                assertEquals("RSP_CODE_PARA_NOT_NULL", e.getMsgCode());
            }
        }
    }

    private QrySkuInfoChangeAgrListReqBO infoChangeReq(Long userId, int pageNo, int pageSize) {
        QrySkuInfoChangeAgrListReqBO reqBO = new QrySkuInfoChangeAgrListReqBO();
        reqBO.setUserId(userId);
        reqBO.setPageNo(pageNo);
        reqBO.setPageSize(pageSize);
        return reqBO;
    }

    /**
     * Company 41 is always set; isprofess may be null, which leaves that filter off.
     */
    private QryHasSkuAgrsByManageUserReqBO hasSkuReq(Long userId, String isprofess, int pageNo, int pageSize) {
        QryHasSkuAgrsByManageUserReqBO reqBO = new QryHasSkuAgrsByManageUserReqBO();
        reqBO.setUserId(userId);
        reqBO.setIsprofess(isprofess);
        reqBO.setCompanyId(41L);
        reqBO.setPageNo(pageNo);
        reqBO.setPageSize(pageSize);
        return reqBO;
    }

    private QryHasOffShelveSkuLogAgrReqBO offShelveReq(Long userId) {
        QryHasOffShelveSkuLogAgrReqBO reqBO = new QryHasOffShelveSkuLogAgrReqBO();
        reqBO.setUserId(userId);
        reqBO.setPageNo(1);
        reqBO.setPageSize(10);
        return reqBO;
    }
}
