/*
 * Integration tests for four agreement query services, run on the agreements the seed script loads
 * before each test, inside the base class's rolled-back transaction. Each test builds a request
 * with an agreement or change id and supplier 10, calls one service, and checks names, dates,
 * attachment and scope lists and price properties. Attachment addresses are matched as the stored
 * URL followed by the SIGNED pattern, because the expiry and signature differ on every call. The
 * detail and change tests show a major change's name, expiry and attachments replacing the
 * agreement's own, while agreement 9002 keeps its values.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elreno.commodity.ServiceTestBase;
import com.elreno.commodity.busi.QryAgrChangeDetailService;
import com.elreno.commodity.busi.QryAgrDetailService;
import com.elreno.commodity.busi.QryAgrInfoByAgrIdService;
import com.elreno.commodity.busi.QryAgrInfoService;
import com.elreno.commodity.busi.bo.QryAgrInfoReqBO;
import com.elreno.commodity.busi.bo.QryAgrInfoRspBO;
import com.elreno.commodity.busi.bo.agreement.BusiQryAgrChangeReqBO;
import com.elreno.commodity.busi.bo.agreement.BusiQryAgrChangeRspBO;
import com.elreno.commodity.busi.bo.agreement.QryAgrDetailReqBO;
import com.elreno.commodity.busi.bo.agreement.QryAgrDetailRspBO;
import com.elreno.commodity.busi.bo.agreement.QryAgrInfoByAgrIdReqBO;
import com.elreno.commodity.busi.bo.agreement.QryAgrInfoByAgrIdRspBO;
import com.elreno.commodity.busi.vo.agreement.AgreementQueryDetailVO;
import com.quanovio.plugin.base.exception.BusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;

import org.junit.Test;
import org.springframework.test.context.jdbc.Sql;

/** The elreno agreement-detail services, on the agreements of agreement-detail-seed.sql. */
@Sql("/sql/agreement-detail-seed.sql")
public class AgreementDetailTest extends ServiceTestBase {

    /** A signed URL: the original, its expiry time and the HMAC. */
    static final String SIGNED = "\\?Expires=\\d+&Signature=[\\w-]+";

    /**
     * Each service is injected by bean name, so the test calls whatever bean the service context
     * registers under that name, proxies included.
     */
    @Resource(name = "qryAgrInfoService")
    private QryAgrInfoService qryAgrInfoService;

    @Resource(name = "qryAgrDetailService")
    private QryAgrDetailService qryAgrDetailService;

    @Resource(name = "qryAgrChangeDetailService")
    private QryAgrChangeDetailService qryAgrChangeDetailService;

    @Resource(name = "qryAgrInfoByAgrIdService")
    private QryAgrInfoByAgrIdService qryAgrInfoByAgrIdService;

    /**
     * Formats in the JVM's default time zone and drops the time part, so the date assertions
     * compare calendar days only.
     */
    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Test
    public void qryAgrInfoGivesTheAgreementWithSignedAttachmentsAndPriceProps() {
        QryAgrInfoReqBO reqBO = new QryAgrInfoReqBO();
        reqBO.setAgrId(9001L);
        reqBO.setSupplierId(10L);
        QryAgrInfoRspBO rsp = qryAgrInfoService.qryAgrInfo(reqBO);

        assertEquals("Cement 2024", rsp.getAgreementName());
        assertEquals("PLA-9001", rsp.getPlaAgreementCode());
        // Three attachments in all; get(2) depends on the order the service returns them in, and
        // the third must be the licence picture with a signed query appended.
        assertEquals(3, rsp.getAgrAttach().size());
        assertTrue(rsp.getAgrAttach().get(2).getAttachmentAddr().matches("http://files.example.com/agr/9001/licence.jpg" + SIGNED));
        assertEquals(2, rsp.getAgrAddPriceProps().size());
        assertEquals("brand", rsp.getAgrAddPriceProps().get(0).getPropName());
        // compareTo rather than equals, so a value stored as 0.050 still matches 0.05; equals on
        // BigDecimal would also compare the scale.
        assertEquals(0, new BigDecimal("0.05").compareTo(rsp.getAgrAddPriceProps().get(0).getAddPriceRate()));
    }

    @Test
    public void qryAgrDetailAnswersAsTheMajorChangeLeavesTheAgreement() {
        QryAgrDetailReqBO reqBO = new QryAgrDetailReqBO();
        reqBO.setAgrId(9001L);
        reqBO.setSupplierId(10L);
        QryAgrDetailRspBO rsp = qryAgrDetailService.qryAgrDetailRspBO(reqBO);
        assertEquals("0000", rsp.getRespCode());
        // Agreement 9001 has a major change in the seed, so the name, expiry and effective date
        // come from that change and not from the agreement row.
        assertEquals("Cement 2024 (extended)", rsp.getAgreementName());
        assertEquals("2025-12-31", day(rsp.getExpDate()));
        assertEquals("2024-02-01", day(rsp.getEffDate()));
        // The main text attachment and the other attachments come back in two separate lists, one
        // and two entries long.
        assertEquals(1, rsp.getAgrAttachs().size());
        assertTrue(rsp.getAgrAttachs().get(0).getAttachmentAddr().matches("http://files.example.com/agr/9001/text.pdf" + SIGNED));
        assertEquals(2, rsp.getAgrOtherAttachs().size());
        assertEquals("supplement.pdf", rsp.getAgrOtherAttachs().get(0).getAttachmentName());
        assertEquals(2, rsp.getAgreementScopeVOs().size());

        // no major change: the agreement's own values
        reqBO.setAgrId(9002L);
        // The same request is reused with only the id changed, so supplier 10 still applies to
        // agreement 9002.
        rsp = qryAgrDetailService.qryAgrDetailRspBO(reqBO);
        assertEquals("Steel 2024", rsp.getAgreementName());
        assertEquals("2025-03-14", day(rsp.getExpDate()));
    }

    @Test
    public void qryAgrChangeDetailGivesTheChangeWithItsOwnAttachmentsAndTheAgreement() {
        BusiQryAgrChangeReqBO reqBO = new BusiQryAgrChangeReqBO();
        reqBO.setChangeId(7003L);
        reqBO.setAggrId(9001L);
        reqBO.setSupplierId(10L);
        BusiQryAgrChangeRspBO rsp = qryAgrChangeDetailService.qryAgrChangeDetail(reqBO);

        assertEquals("0000", rsp.getRespCode());
        // The change part carries only the change's own attachment, while the agreement part keeps
        // the agreement's text file and two other attachments.
        assertEquals("CHG-7003", rsp.getAggrementChangeDetailVO().getChangeCode());
        assertEquals(1, rsp.getAggrementChangeDetailVO().getAgrAttach().size());
        assertEquals("contact.docx", rsp.getAggrementChangeDetailVO().getAgrAttach().get(0).getAttachmentName());
        AgreementQueryDetailVO agreement = rsp.getAggrementQueryDetailVO();
        // Change 7003 leaves the plain agreement name, unlike change 7001 in the next test, which
        // shows the extended name.
        assertEquals("Cement 2024", agreement.getAgreementName());
        assertEquals(1, agreement.getAgrAttach().size());
        assertTrue(agreement.getAgrAttach().get(0).getAttachmentAddr().matches("http://files.example.com/agr/9001/text.pdf" + SIGNED));
        assertEquals(2, agreement.getAgrOtherAttach().size());
        assertEquals(2, agreement.getAgreementScopeVOs().size());
        // The first scope must be Shanghai, so the order of the scope list matters here.
        assertEquals("Shanghai", agreement.getAgreementScopeVOs().get(0).getScopeName());
    }

    @Test
    public void qryAgrChangeDetailOfAMajorChangeGivesTheAgreementAfterIt() {
        BusiQryAgrChangeReqBO reqBO = new BusiQryAgrChangeReqBO();
        reqBO.setChangeId(7001L);
        reqBO.setAggrId(9001L);
        reqBO.setSupplierId(10L);
        BusiQryAgrChangeRspBO rsp = qryAgrChangeDetailService.qryAgrChangeDetail(reqBO);

        assertEquals("term.docx", rsp.getAggrementChangeDetailVO().getAgrAttach().get(0).getAttachmentName());
        // For change 7001 the agreement part shows the post-change name and expiry, the same
        // values qryAgrDetail gives for 9001.
        assertEquals("Cement 2024 (extended)", rsp.getAggrementQueryDetailVO().getAgreementName());
        assertEquals("2025-12-31", day(rsp.getAggrementQueryDetailVO().getExpDate()));
        assertEquals(1, rsp.getAggrementQueryDetailVO().getAgrAttach().size());
        assertEquals(2, rsp.getAggrementQueryDetailVO().getAgrOtherAttach().size());
        assertEquals(2, rsp.getAggrementQueryDetailVO().getAgreementScopeVOs().size());
    }

    @Test
    public void qryAgrInfoByAgrIdGivesTheWholeAgreement() {
        QryAgrInfoByAgrIdReqBO reqBO = new QryAgrInfoByAgrIdReqBO();
        reqBO.setAgreementId(9001L);
        reqBO.setSupplierId(10L);
        QryAgrInfoByAgrIdRspBO rsp = qryAgrInfoByAgrIdService.qryAgrInfoByAgrId(reqBO);

        assertEquals("0000", rsp.getRespCode());
        assertEquals("Cement 2024", rsp.getAgreementName());
        // Compared as a boxed Byte, so the response must hold a Byte; an Integer 1 would not be
        // equal.
        assertEquals(Byte.valueOf((byte) 1), rsp.getAgrLocation());
        assertEquals(0, new BigDecimal("0.13").compareTo(rsp.getTaxRate()));
        assertEquals(1, rsp.getAgrAttachs().size());
        assertTrue(rsp.getAgrAttachs().get(0).getAttachmentAddr().matches("http://files.example.com/agr/9001/text.pdf" + SIGNED));
        assertEquals(2, rsp.getAgrOtherAttachs().size());
        // The second other attachment must have type 2, which also pins the order of that list.
        assertEquals(Integer.valueOf(2), rsp.getAgrOtherAttachs().get(1).getAttachmentType());
        assertEquals(2, rsp.getAgrScopes().size());
        assertEquals(2, rsp.getAgrAddPriceProps().size());
    }

    @Test
    public void aMissingAgreementOrChange() {
        QryAgrInfoByAgrIdReqBO byIdReqBO = new QryAgrInfoByAgrIdReqBO();
        byIdReqBO.setAgreementId(9009L);
        byIdReqBO.setSupplierId(10L);
        // The by-id service does not throw for unknown agreement 9009: it returns a response whose
        // agreement id and response code are both null.
        QryAgrInfoByAgrIdRspBO byIdRsp = qryAgrInfoByAgrIdService.qryAgrInfoByAgrId(byIdReqBO);
        assertNull(byIdRsp.getAgreementId());
        assertNull(byIdRsp.getRespCode());

        QryAgrInfoReqBO infoReqBO = new QryAgrInfoReqBO();
        infoReqBO.setAgrId(9009L);
        infoReqBO.setSupplierId(10L);
        // The other three services throw BusinessException with code RSP_CODE_BUSI_SERVICE_ERROR;
        // if a call returns normally, fail() throws an AssertionError, which this catch does not
        // take.
        try {
            qryAgrInfoService.qryAgrInfo(infoReqBO);
            fail();
        } catch (BusinessException e) {
            assertEquals("RSP_CODE_BUSI_SERVICE_ERROR", e.getMsgCode());
        }
        QryAgrDetailReqBO detailReqBO = new QryAgrDetailReqBO();
        detailReqBO.setAgrId(9009L);
        detailReqBO.setSupplierId(10L);
        try {
            qryAgrDetailService.qryAgrDetailRspBO(detailReqBO);
            fail();
        } catch (BusinessException e) {
            assertEquals("RSP_CODE_BUSI_SERVICE_ERROR", e.getMsgCode());
        }
        BusiQryAgrChangeReqBO changeReqBO = new BusiQryAgrChangeReqBO();
        // Agreement 9001 exists and only change 7009 is missing, so the missing change alone must
        // cause the error.
        changeReqBO.setChangeId(7009L);
        changeReqBO.setAggrId(9001L);
        changeReqBO.setSupplierId(10L);
        try {
            qryAgrChangeDetailService.qryAgrChangeDetail(changeReqBO);
            fail();
        } catch (BusinessException e) {
            assertEquals("RSP_CODE_BUSI_SERVICE_ERROR", e.getMsgCode());
        }
    }
}
