/*
 * Serializable wrapper for one Long propValueListId, filled by
 * GeneratePropValueListSeqServiceImpl; it reads as null when nothing sets it.
 */
package com.elreno.commodity.atom.bo;

import java.io.Serializable;

public class GeneratePropValueListSeqRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long propValueListId;

    public Long getPropValueListId() {
        return propValueListId;
    }

    public void setPropValueListId(Long propValueListId) {
        this.propValueListId = propValueListId;
    }
}
