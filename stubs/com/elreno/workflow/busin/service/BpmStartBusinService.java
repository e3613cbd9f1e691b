/*
 * Stand-in for the workflow engine's start service (com.elreno.workflow, not in this repository).
 */
package com.elreno.workflow.busin.service;

import com.elreno.workflow.bo.BpmStartReqBO;
import com.elreno.workflow.bo.BpmStartRspBO;

public interface BpmStartBusinService {

    BpmStartRspBO bpmStart(BpmStartReqBO bpmStartReqBO);
}
