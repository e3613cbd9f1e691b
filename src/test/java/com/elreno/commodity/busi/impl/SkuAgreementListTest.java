/*
 * Exercises six agreement and SKU list services against rows that the @Sql script loads, read as
 * UTF-8, before each test method, and checks page contents, totals and the not-null error code.
 * Three private helpers build first-page requests of ten rows and fix the user and company each
 * service needs. The tests then vary only the arguments that matter: approver and query type,
 * portal-or-manage value, model filter and flag, or supplier and SKU. Results are compared field
 * by field. assertParaNotNull wraps every call that must be refused with RSP_CODE_PARA_NOT_NULL.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elreno.commodity.ServiceTestBase;
import com.elreno.commodity.busi.QryAgrsHasRecoOnShelveSkusService;
import com.elreno.commodity.busi.QryArgSkuBySkuIdService;
import com.elreno.commodity.busi.QrySkuAgrService;
import com.elreno.commodity.busi.QrySkuApproveLogAgrService;
import com.elreno.commodity.busi.QryWaitApproveSkuAgrService;
import com.elreno.commodity.busi.bo.QryAgrsHasRecoOnShelveSkusReqBO;
import com.elreno.commodity.busi.bo.QryAgrsHasRecoOnShelveSkusRspBO;
import com.elreno.commodity.busi.bo.QryArgSkuBySkuIdRspBO;
import com.elreno.commodity.busi.bo.QrySkuAgrReqBO;
import com.elreno.commodity.busi.bo.QrySkuAgrRspBO;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrReqBO;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrRspBO;
import com.elreno.commodity.busi.bo.salearea.QryArgSkuBySkuIdReqBO;
import com.elreno.commodity.busi.bo.supply.QrySkuApproveLogAgrReqBO;
import com.elreno.commodity.busi.bo.supply.QrySkuApproveLogAgrRspBO;
import com.elreno.commodity.busi.vo.QryArgSkuVO;
import com.quanovio.commodity.busi.distribute.web.QrySaleAgrSkusService;
import com.quanovio.commodity.busi.distribute.web.bo.QrySaleAgrSkusReqBO;
import com.quanovio.commodity.busi.distribute.web.bo.QrySaleAgrSkusRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.SqlConfig;

/** The SKU-agreement list services, on the agreements, SKUs and tasks of sku-agreement-list-seed.sql. */
@Sql(scripts = "/sql/sku-agreement-list-seed.sql", config = @SqlConfig(encoding = "UTF-8"))
public class SkuAgreementListTest extends ServiceTestBase {

    /**
     * Each service is injected by bean name, so a renamed bean makes the context fail to inject
     * rather than pick another implementation.
     */
    @Resource(name = "qryWaitApproveSkuAgrService")
    private QryWaitApproveSkuAgrService qryWaitApproveSkuAgrService;

    @Resource(name = "qrySaleAgrSkusService")
    private QrySaleAgrSkusService qrySaleAgrSkusService;

    @Resource(name = "qrySkuApproveLogAgrService")
    private QrySkuApproveLogAgrService qrySkuApproveLogAgrService;

    @Resource(name = "qrySkuAgrService")
    private QrySkuAgrService qrySkuAgrService;

    @Resource(name = "qryAgrsHasRecoOnShelveSkusService")
    private QryAgrsHasRecoOnShelveSkusService qryAgrsHasRecoOnShelveSkusService;

    @Resource(name = "qryArgSkuBySkuIdService")
    private QryArgSkuBySkuIdService qryArgSkuBySkuIdService;

    /**
     * Either argument may be null, so the parameter test can reach the service's own validation
     * through this helper; the page is returned unchanged.
     */
    private RspPageBO<QryWaitApproveSkuAgrRspBO> waiting(Long userId, Integer qryType) {
        QryWaitApproveSkuAgrReqBO reqBO = new QryWaitApproveSkuAgrReqBO();
        reqBO.setUserId(userId);
        reqBO.setQryType(qryType);
        reqBO.setPageNo(1);
        reqBO.setPageSize(10);
        return qryWaitApproveSkuAgrService.QryWaitApproveSkuAgr(reqBO);
    }

    /**
     * Always queries as user 5001 for company 50, so only the portal-or-manage value, the model
     * filter (null leaves it unset) and the flag passed straight to qrySaleAgrSkus differ between
     * calls.
     */
    private RspPageBO<QrySaleAgrSkusRspBO> onSale(String protalOrManage, String model, int flag) {
        QrySaleAgrSkusReqBO reqBO = new QrySaleAgrSkusReqBO();
        reqBO.setUserId(5001L);
        reqBO.setComdId(50L);
        reqBO.setProtalOrManage(protalOrManage);
        reqBO.setModel(model);
        reqBO.setPageNo(1);
        reqBO.setPageSize(10);
        return qrySaleAgrSkusService.qrySaleAgrSkus(reqBO, flag);
    }

    /**
     * User 5001 and paging are fixed; a null supplierId is passed on as is so the parameter test
     * can check its refusal.
     */
    private QryArgSkuBySkuIdRspBO agreementSkus(Long supplierId, Long skuId) {
        QryArgSkuBySkuIdReqBO reqBO = new QryArgSkuBySkuIdReqBO();
        reqBO.setUserId(5001L);
        reqBO.setSupplierId(supplierId);
        reqBO.setSkuId(skuId);
        reqBO.setPageNo(1);
        reqBO.setPageSize(10);
        return qryArgSkuBySkuIdService.qryArgSkuBySkuId(reqBO);
    }

    @Test
    public void qryWaitApproveSkuAgrCountsTheApproversWaitingSkusPerAgreement() {
        // Approver 5002 with query type 1 must see two agreement rows in this order: 9501 with two
        // waiting SKUs, then 9502 with one.
        RspPageBO<QryWaitApproveSkuAgrRspBO> rsp = waiting(5002L, 1);
        List<QryWaitApproveSkuAgrRspBO> rows = rsp.getRows();
        assertEquals(2, rows.size());
        assertEquals(Long.valueOf(9501), rows.get(0).getAgreementId());
        assertEquals("Steel 2024", rows.get(0).getAgreementName());
        assertEquals(Integer.valueOf(2), rows.get(0).getWaitApproveSkuCnt());
        assertEquals(Long.valueOf(9502), rows.get(1).getAgreementId());
        assertEquals(Integer.valueOf(1), rows.get(1).getWaitApproveSkuCnt());
        // recordsTotal counts rows while total behaves as a page count: 2 rows at 10 a page give 1
        // page, and pageNo echoes the requested 1.
        assertEquals(2, rsp.getRecordsTotal());
        assertEquals(1, rsp.getTotal());
        assertEquals(1, rsp.getPageNo());
    }

    @Test
    public void qryWaitApproveSkuAgrLimitsADistributionManagerToItsCompanyAndDepartment() {
        // 5001 holds the role: its tasks of supplier 60 and of department 520 are left out
        List<QryWaitApproveSkuAgrRspBO> rows = waiting(5001L, 1).getRows();
        // Only one of 9501's waiting SKUs remains once the role's company and department limits
        // apply, and 9502 drops out entirely.
        assertEquals(1, rows.size());
        assertEquals(Long.valueOf(9501), rows.get(0).getAgreementId());
        assertEquals(Integer.valueOf(1), rows.get(0).getWaitApproveSkuCnt());
    }

    @Test
    public void qryWaitApproveSkuAgrReadsTheTaskTableOfItsQryType() {
        // Query type 4 reads a different task table, in which only agreement 9502 has a task for
        // this approver.
        List<QryWaitApproveSkuAgrRspBO> rows = waiting(5002L, 4).getRows();
        assertEquals(1, rows.size());
        assertEquals(Long.valueOf(9502), rows.get(0).getAgreementId());
        // Type 3 finds nothing for 5002, and the page then carries null rows rather than an empty
        // list, with a zero total.
        RspPageBO<QryWaitApproveSkuAgrRspBO> none = waiting(5002L, 3);
        assertNull(none.getRows());
        assertEquals(0, none.getRecordsTotal());
    }

    @Test
    public void aMissingUserIdOrAnUnknownQryTypeGivesParaNotNull() {
        // A null userId, a null qryType and a qryType of 5 all fail with the same not-null code,
        // as do empty requests to two other services and a null supplier id.
        assertParaNotNull(() -> waiting(null, 1));
        assertParaNotNull(() -> waiting(5002L, null));
        assertParaNotNull(() -> waiting(5002L, 5));
        assertParaNotNull(() -> qrySkuAgrService.qrySkuAgreement(new QrySkuAgrReqBO()));
        assertParaNotNull(() -> qryAgrsHasRecoOnShelveSkusService.QryAgrsHasRecoOnShelveSkus(new QryAgrsHasRecoOnShelveSkusReqBO()));
        assertParaNotNull(() -> agreementSkus(null, 95012L));
    }

    /**
     * fail sits inside the try but throws AssertionError, which the BusinessException catch does
     * not take, so a call that returns normally still fails the test.
     */
    private void assertParaNotNull(Runnable call) {
        try {
            call.run();
            fail("no BusinessException");
        } catch (BusinessException e) {
            assertEquals("RSP_CODE_PARA_NOT_NULL", e.getMsgCode());
        }
    }

    @Test
    public void qrySaleAgrSkusListsTheSkusOnSaleWithPricesSpecsAndTheirAgreement() {
        // the portal user's company 50, in its permitted department 510: the SKUs of agreement 9501 on the shelf
        RspPageBO<QrySaleAgrSkusRspBO> rsp = onSale("0", null, 1);
        // 0000 is the response code expected on a filled page; the refused-SKU test at the end
        // expects it to stay null.
        assertEquals("0000", rsp.getRespCode());
        assertEquals(2, rsp.getRecordsTotal());
        List<QrySaleAgrSkusRspBO> rows = rsp.getRows();
        assertEquals(2, rows.size());
        QrySaleAgrSkusRspBO sku = rows.get(0);
        assertEquals(Long.valueOf(95011), sku.getSkuId());
        assertEquals("Rebar 12mm", sku.getSkuName());
        // Sale and agreement price are separate fields (4500.00 against 4000.00), and BigDecimal
        // equals also compares scale, so a value of 4500.0 would not match.
        assertEquals(new BigDecimal("4500.00"), sku.getSalePrice());
        assertEquals(new BigDecimal("4000.00"), sku.getAgreementPrice());
        assertEquals("HRB400-12", sku.getModel());
        assertEquals("12mm", sku.getSpec());
        assertEquals(Long.valueOf(9501), sku.getAgreementId());
        assertEquals(Long.valueOf(1), sku.getAgreementSkuId());
        assertEquals("PLA-9501", sku.getPlaAgreementCode());
        // Producer name and both phone numbers are compared literally with the values the seed
        // script puts behind agreement 9501.
        assertEquals("Zhou Ba", sku.getProducerName());
        assertEquals("13800005002", sku.getTelephone());
        assertEquals("0412-1", sku.getVendorPhone());
        assertEquals(Byte.valueOf((byte) 1), sku.getSkuLocation());
        // The second row, 95012, has no spec and comes back with null rather than an empty string.
        assertEquals(Long.valueOf(95012), rows.get(1).getSkuId());
        assertEquals("HRB400-16", rows.get(1).getModel());
        assertNull(rows.get(1).getSpec());
    }

    @Test
    public void qrySaleAgrSkusFiltersByModelAndListsTheOffShelfSkusForAnotherFlag() {
        // The filter matches part of a model: the fragment 400-16 finds HRB400-16 only.
        List<QrySaleAgrSkusRspBO> rows = onSale("0", "400-16", 1).getRows();
        assertEquals(1, rows.size());
        assertEquals(Long.valueOf(95012), rows.get(0).getSkuId());
        assertEquals("HRB400-16", rows.get(0).getModel());

        // An unmatched model yields an empty list here, unlike the waiting-approval service, which
        // gives null rows when nothing is found.
        RspPageBO<QrySaleAgrSkusRspBO> none = onSale("0", "no such model", 1);
        assertTrue(none.getRows().isEmpty());
        assertEquals(0, none.getRecordsTotal());

        // The manage side ("1") with flag 2 lists a different set, 95013 alone, which the flag-1
        // listing above left out.
        rows = onSale("1", null, 2).getRows();
        assertEquals(1, rows.size());
        assertEquals(Long.valueOf(95013), rows.get(0).getSkuId());
        assertEquals("Q195", rows.get(0).getModel());
        assertEquals(new BigDecimal("60.00"), rows.get(0).getSalePrice());
    }

    @Test
    public void qrySkuApproveLogAgrListsTheAgreementsWithApprovalRecordsInPermittedDepartments() {
        QrySkuApproveLogAgrReqBO reqBO = new QrySkuApproveLogAgrReqBO();
        reqBO.setUserId(5001L);
        // With isprofess "0" and company 50, only agreement 9501 has approval records in a
        // department user 5001 may see.
        reqBO.setIsprofess("0");
        reqBO.setCompanyId(50L);
        reqBO.setPageNo(1);
        reqBO.setPageSize(10);
        RspPageBO<QrySkuApproveLogAgrRspBO> rsp = qrySkuApproveLogAgrService.qrySkuApproveLogAgr(reqBO);
        assertEquals(1, rsp.getRecordsTotal());
        assertEquals(Long.valueOf(9501), rsp.getRows().get(0).getAgreementId());
        assertEquals("PLA-9501", rsp.getRows().get(0).getPlaAgreementCode());
    }

    @Test
    public void qrySkuAgreementCountsTheAgreementSkusOfTheFoundAgreements() {
        QrySkuAgrReqBO reqBO = new QrySkuAgrReqBO();
        reqBO.setUserId(5001L);
        // The service rewrites this request in place: the spaces in " Ste el " are removed to give
        // "Steel" before searching, so a reused request object carries the changed name.
        reqBO.setAgreementName(" Ste el ");
        reqBO.setAgrLocation((byte) 1);
        reqBO.setPageNo(1);
        reqBO.setPageSize(10);
        RspPageBO<QrySkuAgrRspBO> rsp = qrySkuAgrService.qrySkuAgreement(reqBO);
        assertEquals("Steel", reqBO.getAgreementName());
        assertEquals(1, rsp.getRecordsTotal());
        QrySkuAgrRspBO row = rsp.getRows().get(0);
        assertEquals(Long.valueOf(9501), row.getAgreementId());
        assertEquals(Long.valueOf(50), row.getSupplierId());
        // skuNumber is a BigDecimal, and new BigDecimal(3) has scale 0, so the count must come
        // back unscaled for equals to pass.
        assertEquals(new BigDecimal(3), row.getSkuNumber());
    }

    @Test
    public void qryAgrsHasRecoOnShelveSkusCountsTheSkusThatMayGoBackOnTheShelf() {
        QryAgrsHasRecoOnShelveSkusReqBO reqBO = new QryAgrsHasRecoOnShelveSkusReqBO();
        reqBO.setUserId(5001L);
        reqBO.setIsprofess("0");
        reqBO.setCompanyId(50L);
        reqBO.setPageNo(1);
        reqBO.setPageSize(10);
        RspPageBO<QryAgrsHasRecoOnShelveSkusRspBO> rsp = qryAgrsHasRecoOnShelveSkusService.QryAgrsHasRecoOnShelveSkus(reqBO);
        assertEquals(1, rsp.getRecordsTotal());
        // of 9501's records, 95013 is off the shelf, 95011 is on it; 9502 is in department 520
        assertEquals(Long.valueOf(9501), rsp.getRows().get(0).getAgreementId());
        // canOnShelveCnt is 1 because of 9501's records only the off-shelf 95013 qualifies.
        assertEquals(Integer.valueOf(1), rsp.getRows().get(0).getCanOnShelveCnt());
    }

    @Test
    public void qryArgSkuBySkuIdGivesTheAgreementAndItsSkusInYuanTheAskedSkuFirst() {
        // Asking with 95012 puts that SKU first and the agreement's other SKU, 95011, after it;
        // recordsTotal counts both.
        QryArgSkuBySkuIdRspBO rsp = agreementSkus(50L, 95012L);
        assertEquals("0000", rsp.getRespCode());
        assertEquals(Boolean.TRUE, rsp.getIsLogin());
        assertEquals("PLA-9501", rsp.getPlaAgreementCode());
        assertEquals("Steel 2024", rsp.getAgreementName());
        assertEquals(2, rsp.getRecordsTotal());
        List<QryArgSkuVO> skus = rsp.getQryArgSkuVOs();
        assertEquals(Long.valueOf(95012), skus.get(0).getSkuId());
        // salePriceSum is checked apart from salePrice: for 95012 both are 4600.50, for 95011 only
        // the sum, 9000.00, is pinned.
        assertEquals(new BigDecimal("4600.50"), skus.get(0).getSalePrice());
        assertEquals(new BigDecimal("4600.50"), skus.get(0).getSalePriceSum());
        assertEquals("T-16", skus.get(0).getFigure());
        assertEquals(Integer.valueOf(1), skus.get(0).getMeasureType());
        QryArgSkuVO other = skus.get(1);
        assertEquals(Long.valueOf(95011), other.getSkuId());
        assertEquals(new BigDecimal("9000.00"), other.getSalePriceSum());
        assertEquals("Anshan Steel", other.getManufacturer());
        assertEquals("12mm", other.getSpec());
        assertEquals(Long.valueOf(880001), other.getMaterialId());
    }

    @Test
    public void qryArgSkuBySkuIdGivesNoAgreementForASkuTheUserMayNotBuy() {
        // For 95013, which the user may not buy, the call still reports a login but leaves
        // agreement, SKU list and response code null instead of throwing.
        QryArgSkuBySkuIdRspBO rsp = agreementSkus(50L, 95013L);
        assertEquals(Boolean.TRUE, rsp.getIsLogin());
        assertNull(rsp.getAgreementName());
        assertNull(rsp.getQryArgSkuVOs());
        assertNull(rsp.getRespCode());
    }
}
