/*
 * Stand-in for the data-permission cache of the platform (com.elreno.common.loader.perms, not in this repository):
 * which departments (org ids) a user may see for a resource.
 */
package com.elreno.common.loader.perms;

public interface PermissionCacheService {

    /** The resources whose data permissions are asked for, each with its resource code. */
    enum ResrcCode {
        agreementCheck("agreement_check"),
        agreementChangeCheck("agreement_change_check"),
        skuCheck("sku_check"),
        skuAuditing("sku_auditing"),
        skuBill("sku_bill"),
        skuBilly("sku_billy"),
        skuChangeRecord("sku_change_record"),
        skuPublishOffRecord("sku_publish_off_record"),
        skuPublishRecord("sku_publish_record"),
        skuRecoverOnRecord("sku_recover_on_record");

        private final String code;

        ResrcCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /** The resource of the code, or null for an unknown code. */
        public static ResrcCode getEnum(String code) {
            for (ResrcCode resrcCode : values()) {
                if (resrcCode.code.equals(code)) {
                    return resrcCode;
                }
            }
            return null;
        }
    }

    /** The user's permission on the resource, or null when the user has none. */
    DataPermissionBean getDataPermission(ResrcCode resrcCode, Long userId);
}
