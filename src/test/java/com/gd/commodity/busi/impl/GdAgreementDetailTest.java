/*
 * Checks three agreement-detail services on rows loaded by the class-level script: fetching a
 * whole agreement, reading a change explanation whose attachment addresses carry a signature, and
 * judging whether an agreement has a change under approval and may have its price adjusted. Each
 * test builds a request, calls the service once or more, and asserts the answered fields. For
 * refusals it asserts the BusinessException message code and text.
 */
package com.gd.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elreno.commodity.ServiceTestBase;
import com.elreno.commodity.busi.QryAgrInfoByAgrIdService;
import com.elreno.commodity.busi.bo.agreement.QryAgrInfoByAgrIdReqBO;
import com.elreno.commodity.busi.bo.agreement.QryAgrInfoByAgrIdRspBO;
import com.gd.commodity.busi.JudgeIsApproveAndBefPriceService;
import com.gd.commodity.busi.QryAgrChangeExplainService;
import com.gd.commodity.busi.bo.agreement.ApproveAndBefPriceServiceReqBO;
import com.gd.commodity.busi.bo.agreement.ApproveAndBefPriceServiceRspBO;
import com.gd.commodity.busi.bo.agreement.BusiQryAgrExplainReqBO;
import com.gd.commodity.busi.bo.agreement.BusiQryAgrExplainRspBO;
import com.quanovio.plugin.base.exception.BusinessException;

import javax.annotation.Resource;

import org.junit.Test;
import org.springframework.test.context.jdbc.Sql;

/** The gd agreement-detail services, on the agreements of agreement-detail-seed.sql (supplier 10, user 1001's company). */
@Sql("/sql/agreement-detail-seed.sql")
public class GdAgreementDetailTest extends ServiceTestBase {

    /**
     * Regex appended to an expected address: a query string with a numeric Expires and a Signature
     * of word characters or hyphens. The escaped question mark matches the literal separator.
     */
    static final String SIGNED = "\\?Expires=\\d+&Signature=[\\w-]+";

    @Resource(name = "gdQryAgrInfoByAgrIdService")
    private QryAgrInfoByAgrIdService gdQryAgrInfoByAgrIdService;

    @Resource(name = "qryAgrChangeExplainService")
    private QryAgrChangeExplainService qryAgrChangeExplainService;

    @Resource(name = "judgeIsApproveAndBefPriceService")
    private JudgeIsApproveAndBefPriceService judgeIsApproveAndBefPriceService;

    @Test
    public void qryAgrInfoByAgrIdGivesTheWholeAgreementWithItsVariety() {
        QryAgrInfoByAgrIdReqBO reqBO = new QryAgrInfoByAgrIdReqBO();
        reqBO.setAgreementId(9001L);
        reqBO.setSupplierId(10L);
        // A success from this service leaves respCode null rather than answering a code.
        QryAgrInfoByAgrIdRspBO rsp = gdQryAgrInfoByAgrIdService.qryAgrInfoByAgrId(reqBO);

        assertEquals("Cement 2024", rsp.getAgreementName());
        assertEquals(Integer.valueOf(2), rsp.getAgreementVariety());
        assertNull(rsp.getRespCode());
        // Besides the first attachment's name, the other attachments, the scopes and the add-price
        // properties are each expected to number two.
        assertEquals("text.pdf", rsp.getAgrAttachs().get(0).getAttachmentName());
        assertEquals(2, rsp.getAgrOtherAttachs().size());
        assertEquals(2, rsp.getAgrScopes().size());
        assertEquals(2, rsp.getAgrAddPriceProps().size());
    }

    @Test
    public void qryAgrChangeExplainGivesTheExplanationWithSignedAttachments() {
        BusiQryAgrExplainReqBO reqBO = new BusiQryAgrExplainReqBO();
        reqBO.setChangeId(7001L);
        reqBO.setSupplierId(10L);
        BusiQryAgrExplainRspBO rsp = qryAgrChangeExplainService.qryAgrChangeExplain(reqBO);

        assertEquals("Extend the term", rsp.getChangeExplain());
        assertEquals(1, rsp.getAgrAttachs().size());
        // String.matches must match the whole address, so nothing may follow the signature.
        assertTrue(rsp.getAgrAttachs().get(0).getAttachmentAddr().matches("http://files.example.com/chg/7001/term.docx" + SIGNED));

        // The same request with change 7009 must make the service throw with the business-error
        // code.
        reqBO.setChangeId(7009L);
        try {
            qryAgrChangeExplainService.qryAgrChangeExplain(reqBO);
            fail();
        } catch (BusinessException e) {
            assertEquals("RSP_CODE_BUSI_SERVICE_ERROR", e.getMsgCode());
        }
    }

    /**
     * The company id is fixed at 10. A null userId is passed when the supplier id is not taken
     * from a user.
     */
    private ApproveAndBefPriceServiceReqBO judgeReq(Long agreementId, Integer isStorePlan, String isprofess, Long userId) {
        ApproveAndBefPriceServiceReqBO reqBO = new ApproveAndBefPriceServiceReqBO();
        reqBO.setAgreementId(agreementId);
        reqBO.setIsStorePlan(isStorePlan);
        reqBO.setIsprofess(isprofess);
        reqBO.setCompanyId(10L);
        reqBO.setUserId(userId);
        return reqBO;
    }

    @Test
    public void judgeIsApproveAndBefPriceSeesAChangeUnderApproval() {
        // A change under approval on 9001 answers approve true, and befPrice stays null in this
        // case.
        ApproveAndBefPriceServiceRspBO rsp = judgeIsApproveAndBefPriceService.judgeIsApproveAndBefPrice(judgeReq(9001L, 1, "0", null));
        assertTrue(rsp.getSuccess());
        assertTrue(rsp.getApprove());
        assertNull(rsp.getBefPrice());
    }

    @Test
    public void judgeIsApproveAndBefPriceTakesTheSupplierFromTheUserCentre() {
        // user 1001 belongs to company 10: agreement 9002 has no change under approval and its price may be adjusted
        ApproveAndBefPriceServiceRspBO rsp = judgeIsApproveAndBefPriceService.judgeIsApproveAndBefPrice(judgeReq(9002L, 1, "1", 1001L));
        assertFalse(rsp.getApprove());
        assertTrue(rsp.getBefPrice());

        // agreement 9003: a price that may not be adjusted
        rsp = judgeIsApproveAndBefPriceService.judgeIsApproveAndBefPrice(judgeReq(9003L, 1, "1", 1001L));
        assertFalse(rsp.getApprove());
        assertFalse(rsp.getBefPrice());

        // an unknown user has no supplier, so no agreement is found
        rsp = judgeIsApproveAndBefPriceService.judgeIsApproveAndBefPrice(judgeReq(9001L, 1, "1", 9999L));
        // Success stays true even when no agreement is found, and both flags are false.
        assertTrue(rsp.getSuccess());
        assertFalse(rsp.getApprove());
        assertFalse(rsp.getBefPrice());
    }

    @Test
    public void judgeIsApproveAndBefPriceRefusesWhatIsNotAMallAgreement() {
        // A null isStorePlan and the value 2 are both refused with the same code and the same
        // message text.
        for (Integer isStorePlan : new Integer[] {null, 2}) {
            try {
                judgeIsApproveAndBefPriceService.judgeIsApproveAndBefPrice(judgeReq(9001L, isStorePlan, "0", null));
                fail();
            } catch (BusinessException e) {
                assertEquals("RSP_CODE_BUSI_SERVICE_ERROR", e.getMsgCode());
                assertEquals("不支持商城铺货", e.getMessage());
            }
        }
    }
}
