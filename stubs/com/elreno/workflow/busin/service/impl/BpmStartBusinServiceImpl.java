/*
 * Stand-in for the workflow engine (com.elreno.workflow, not in this repository): starting a process hands out
 * a new process-instance id.
 */
package com.elreno.workflow.busin.service.impl;

import com.elreno.workflow.bo.BpmStartReqBO;
import com.elreno.workflow.bo.BpmStartRspBO;
import com.elreno.workflow.busin.service.BpmStartBusinService;

import java.util.UUID;

public class BpmStartBusinServiceImpl implements BpmStartBusinService {

    @Override
    public BpmStartRspBO bpmStart(BpmStartReqBO bpmStartReqBO) {
        BpmStartRspBO rspBO = new BpmStartRspBO();
        rspBO.setProcInstId(UUID.randomUUID().toString().replace("-", ""));
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("流程启动成功");
        return rspBO;
    }
}
