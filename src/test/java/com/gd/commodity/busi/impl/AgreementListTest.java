/*
 * Exercises four agreement-list query services against rows loaded by the class-level SQL script.
 * The tests check paging, filters, and which agreements each user id may see. Each test builds a
 * request through a small helper, calls a service, maps the returned rows to agreement ids with
 * agreementIds, and compares them with an ordered list from ids, so the expected order is part of
 * every check. Refusals are checked by catching BusinessException and comparing its message code.
 * The four services are injected by bean name and share no state between tests.
 */
package com.gd.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elreno.commodity.ServiceTestBase;
import com.gd.commodity.busi.QryAgrsByCurrUserService;
import com.gd.commodity.busi.QryAgrsByManageUserService;
import com.gd.commodity.busi.QryAgrsOfChangeService;
import com.gd.commodity.busi.QryChangeApplyAgrListByManagerService;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrUserRspBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserRspBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeRspBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.annotation.Resource;

import org.junit.Test;
import org.springframework.test.context.jdbc.Sql;

/** The gd agreement lists, on the agreements of agreement-list-seed.sql and the stand-in users 4001 and 4002. */
@Sql("/sql/agreement-list-seed.sql")
public class AgreementListTest extends ServiceTestBase {

    /**
     * Injected by bean name, so the name must match the registered bean exactly or the context
     * cannot wire the field.
     */
    @Resource(name = "qryAgrsByCurrUserService")
    private QryAgrsByCurrUserService qryAgrsByCurrUserService;

    @Resource(name = "qryAgrsByManageUserService")
    private QryAgrsByManageUserService qryAgrsByManageUserService;

    @Resource(name = "qryAgrsOfChangeService")
    private QryAgrsOfChangeService qryAgrsOfChangeService;

    @Resource(name = "qryChangeApplyAgrListByManagerService")
    private QryChangeApplyAgrListByManagerService qryChangeApplyAgrListByManagerService;

    @Test
    public void qryAgrsByCurrUserPagesTheMallAgreementsOfTheUsersScopes() {
        // User 4001 with page 1 of size 3: recordsTotal 4 counts every matching agreement across
        // pages, and total 2 is the page count, since 4 rows at 3 per page need two pages. Rows
        // arrive in descending agreement id order.
        RspPageBO<QryAgrsByCurrUserRspBO> rsp = qryAgrsByCurrUserService.qryAgrsByCurrUser(currUserReq(4001L, null, 1, 3));
        assertEquals(4, rsp.getRecordsTotal());
        assertEquals(2, rsp.getTotal());
        assertEquals(ids(4104, 4103, 4102), agreementIds(rsp.getRows(), QryAgrsByCurrUserRspBO::getAgreementId));
        // The name of the first row is checked as well, so the mapping of fields other than the id
        // is covered.
        assertEquals("Cable 4", rsp.getRows().get(0).getAgreementName());

        // Page 2 holds the one record left over from the first page (4 - 3 = 1), which is
        // agreement 4101.
        rsp = qryAgrsByCurrUserService.qryAgrsByCurrUser(currUserReq(4001L, null, 2, 3));
        assertEquals(2, rsp.getPageNo());
        assertEquals(ids(4101), agreementIds(rsp.getRows(), QryAgrsByCurrUserRspBO::getAgreementId));
    }

    @Test
    public void qryAgrsByCurrUserFiltersByMaterialAndAnswersOtherUsers() {
        // The material filter M1 keeps 4103 and 4101 and still keeps them in descending order.
        RspPageBO<QryAgrsByCurrUserRspBO> rsp = qryAgrsByCurrUserService.qryAgrsByCurrUser(currUserReq(4001L, "M1", 1, 10));
        assertEquals(ids(4103, 4101), agreementIds(rsp.getRows(), QryAgrsByCurrUserRspBO::getAgreementId));

        // User 4002 gets only 4104, so the list depends on the user and not only on the seeded
        // agreements.
        rsp = qryAgrsByCurrUserService.qryAgrsByCurrUser(currUserReq(4002L, null, 1, 10));
        assertEquals(ids(4104), agreementIds(rsp.getRows(), QryAgrsByCurrUserRspBO::getAgreementId));

        // An unknown user is answered, not refused. recordsTotal is 0 and rows is null rather than
        // an empty list, unlike the manage-user list below.
        rsp = qryAgrsByCurrUserService.qryAgrsByCurrUser(currUserReq(4999L, null, 1, 10));
        assertEquals(0, rsp.getRecordsTotal());
        assertNull(rsp.getRows());
    }

    @Test
    public void qryAgrsByManageUserKeepsToThePermittedDepartments() {
        // A success is answered with respCode "0000". User 4001 gets 3 records, and at 2 per page
        // that makes 2 pages, the first holding 4103 and 4102.
        RspPageBO<QryAgrsByManageUserRspBO> rsp = qryAgrsByManageUserService.qryAgrsByManageUser(manageUserReq(4001L, null, null, 1, 2));
        assertEquals("0000", rsp.getRespCode());
        assertEquals(3, rsp.getRecordsTotal());
        assertEquals(2, rsp.getTotal());
        assertEquals(ids(4103, 4102), agreementIds(rsp.getRows(), QryAgrsByManageUserRspBO::getAgreementId));

        // User 4002 sees all four agreements here, while the current-user list gave it only 4104,
        // so the two services scope their results differently.
        rsp = qryAgrsByManageUserService.qryAgrsByManageUser(manageUserReq(4002L, null, null, 1, 10));
        assertEquals(ids(4104, 4103, 4102, 4101), agreementIds(rsp.getRows(), QryAgrsByManageUserRspBO::getAgreementId));
    }

    @Test
    public void qryAgrsByManageUserFiltersBySupplierAndMaterial() {
        // isprofess "0" keeps only agreement 4103 out of the three that user 4001 may see.
        RspPageBO<QryAgrsByManageUserRspBO> rsp = qryAgrsByManageUserService.qryAgrsByManageUser(manageUserReq(4001L, "0", null, 1, 10));
        assertEquals(ids(4103), agreementIds(rsp.getRows(), QryAgrsByManageUserRspBO::getAgreementId));

        rsp = qryAgrsByManageUserService.qryAgrsByManageUser(manageUserReq(4001L, null, "M2", 1, 10));
        assertEquals(ids(4102), agreementIds(rsp.getRows(), QryAgrsByManageUserRspBO::getAgreementId));

        // A material that matches nothing gives recordsTotal 0 and, unlike the current-user list,
        // an empty rows list that isEmpty can be called on.
        rsp = qryAgrsByManageUserService.qryAgrsByManageUser(manageUserReq(4001L, null, "M9", 1, 10));
        assertEquals(0, rsp.getRecordsTotal());
        assertTrue(rsp.getRows().isEmpty());
    }

    @Test
    public void qryAgrsOfChangeListsTheApproversPendingOrReviewedApplications() {
        // Type 0 gives two approval records for user 4001. Record 4402 of change 4302 comes first
        // and record 4401 second.
        RspPageBO<QryAgrsOfChangeRspBO> rsp = qryAgrsOfChangeService.qryAgrsOfChange(ofChangeReq(4001L, 0));
        assertEquals(2, rsp.getRecordsTotal());
        assertEquals(Long.valueOf(4302), rsp.getRows().get(0).getChangeId());
        assertEquals(Long.valueOf(4402), rsp.getRows().get(0).getApproveRecordId());
        assertEquals(Long.valueOf(4401), rsp.getRows().get(1).getApproveRecordId());
        assertEquals("Steel 1", rsp.getRows().get(1).getAgreementName());

        // Type 1 gives a single record, 4403, whose change code is checked.
        rsp = qryAgrsOfChangeService.qryAgrsOfChange(ofChangeReq(4001L, 1));
        assertEquals(1, rsp.getRecordsTotal());
        assertEquals(Long.valueOf(4403), rsp.getRows().get(0).getApproveRecordId());
        assertEquals("CHG-3", rsp.getRows().get(0).getChangeCode());
    }

    @Test
    public void qryAgrsOfChangeGivesNothingToAUserWithoutCompanyAndFailsForAnUnknownOne() {
        // User 4002 is answered with an empty page. User 4999 makes the service throw, unlike the
        // current-user list, which answers an unknown user with an empty page.
        RspPageBO<QryAgrsOfChangeRspBO> rsp = qryAgrsOfChangeService.qryAgrsOfChange(ofChangeReq(4002L, 0));
        assertEquals(0, rsp.getRecordsTotal());
        assertTrue(rsp.getRows().isEmpty());
        try {
            qryAgrsOfChangeService.qryAgrsOfChange(ofChangeReq(4999L, 0));
            // Reached only when no exception is thrown. The AssertionError from fail is not a
            // BusinessException, so it passes the catch and fails the test.
            fail();
        } catch (BusinessException e) {
            assertEquals("RSP_CODE_BUSI_SERVICE_ERROR", e.getMsgCode());
        }
    }

    @Test
    public void qryChangeApplyAgrListByManagerPagesThePermittedApplicationsWithTheirAgreements() {
        // Page 2 with size 1: two records make two pages, and the second page holds change 4301
        // with its agreement fields.
        RspPageBO<QryChangeApplyAgrListByManagerRspBO> rsp = qryChangeApplyAgrListByManagerService
                .qryChangeApplyAgrListByManager(changeApplyReq(4001L, null, null, 2, 1));
        assertEquals(2, rsp.getRecordsTotal());
        assertEquals(2, rsp.getTotal());
        QryChangeApplyAgrListByManagerRspBO row = rsp.getRows().get(0);
        assertEquals(Long.valueOf(4301), row.getChangeId());
        assertEquals("CHG-1", row.getChangeCode());
        assertEquals("Steel 1", row.getAgreementName());
        assertEquals(Integer.valueOf(3), row.getAgreementStatus());
        assertEquals(Long.valueOf(410), row.getVendorDepartmentId());

        // Both operate-time bounds narrow the applications of user 4001 to change 4303 alone.
        rsp = qryChangeApplyAgrListByManagerService.qryChangeApplyAgrListByManager(
                changeApplyReq(4001L, "2024-01-15 00:00:00", "2024-02-01 00:00:00", 1, 10));
        assertEquals(1, rsp.getRecordsTotal());
        assertEquals(Long.valueOf(4303), rsp.getRows().get(0).getChangeId());

        // User 4002 is permitted three applications.
        rsp = qryChangeApplyAgrListByManagerService.qryChangeApplyAgrListByManager(changeApplyReq(4002L, null, null, 1, 10));
        assertEquals(3, rsp.getRecordsTotal());
    }

    @Test
    public void theListsWantAUserId() {
        // Each call passes a null user id and must throw a BusinessException with
        // RSP_CODE_PARA_NOT_NULL. A call that returns normally ends the test at fail().
        List<Runnable> calls = new ArrayList<Runnable>();
        calls.add(() -> qryAgrsByCurrUserService.qryAgrsByCurrUser(currUserReq(null, null, 1, 10)));
        calls.add(() -> qryAgrsByManageUserService.qryAgrsByManageUser(manageUserReq(null, null, null, 1, 10)));
        calls.add(() -> qryChangeApplyAgrListByManagerService.qryChangeApplyAgrListByManager(changeApplyReq(null, null, null, 1, 10)));
        for (Runnable call : calls) {
            try {
                call.run();
                fail();
            } catch (BusinessException e) {
                assertEquals("RSP_CODE_PARA_NOT_NULL", e.getMsgCode());
            }
        }
    }

    /**
     * A null materialId leaves the material filter off, as the unfiltered results above show.
     */
    private QryAgrsByCurrUserReqBO currUserReq(Long userId, String materialId, int pageNo, int pageSize) {
        QryAgrsByCurrUserReqBO reqBO = new QryAgrsByCurrUserReqBO();
        reqBO.setUserId(userId);
        reqBO.setMaterialId(materialId);
        reqBO.setPageNo(pageNo);
        reqBO.setPageSize(pageSize);
        return reqBO;
    }

    /**
     * The company id is fixed at 42 for every request. Null isprofess and materialId leave those
     * filters off.
     */
    private QryAgrsByManageUserReqBO manageUserReq(Long userId, String isprofess, String materialId, int pageNo, int pageSize) {
        QryAgrsByManageUserReqBO reqBO = new QryAgrsByManageUserReqBO();
        reqBO.setUserId(userId);
        reqBO.setIsprofess(isprofess);
        reqBO.setCompanyId(42L);
        reqBO.setMaterialId(materialId);
        reqBO.setPageNo(pageNo);
        reqBO.setPageSize(pageSize);
        return reqBO;
    }

    /**
     * The page is fixed at 1 with size 10, which holds every row these tests expect.
     */
    private QryAgrsOfChangeReqBO ofChangeReq(Long userId, Integer type) {
        QryAgrsOfChangeReqBO reqBO = new QryAgrsOfChangeReqBO();
        reqBO.setUserId(userId);
        reqBO.setType(type);
        reqBO.setPageNo(1);
        reqBO.setPageSize(10);
        return reqBO;
    }

    /**
     * Timestamp.valueOf needs the yyyy-[m]m-[d]d hh:mm:ss form and throws IllegalArgumentException
     * otherwise. A null string leaves that bound unset.
     */
    private QryChangeApplyAgrListByManagerReqBO changeApplyReq(Long userId, String start, String end, int pageNo, int pageSize) {
        QryChangeApplyAgrListByManagerReqBO reqBO = new QryChangeApplyAgrListByManagerReqBO();
        reqBO.setUserId(userId);
        reqBO.setOperateStartTime(start == null ? null : Timestamp.valueOf(start));
        reqBO.setOperateEndTime(end == null ? null : Timestamp.valueOf(end));
        reqBO.setPageNo(pageNo);
        reqBO.setPageSize(pageSize);
        return reqBO;
    }

    /**
     * Boxes the varargs into a List<Long>, so assertEquals compares element by element and in
     * order against the mapped ids.
     */
    private static List<Long> ids(long... ids) {
        List<Long> list = new ArrayList<Long>();
        for (long id : ids) {
            list.add(id);
        }
        return list;
    }

    /**
     * Applies the getter to each row in list order. rows must not be null, since the for-each
     * would throw NullPointerException.
     */
    private static <T> List<Long> agreementIds(List<T> rows, Function<T, Long> agreementId) {
        List<Long> ids = new ArrayList<Long>();
        for (T row : rows) {
            ids.add(agreementId.apply(row));
        }
        return ids;
    }
}
