/*
 * Stand-in for the workflow engine's start response (com.elreno.workflow, not in this repository).
 */
package com.elreno.workflow.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

public class BpmStartRspBO extends RspBaseBO {

    private static final long serialVersionUID = 1L;

    private String procInstId;

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }
}
