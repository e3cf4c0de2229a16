/*
 * Lists the sync states of a locally held record, each paired with a short lowercase code that
 * getSyncType returns.
 */
package io.sellavo.data.legacy;

public enum  SyncType {
    SYNCHRONIZED("synchronized"),
    AWATING_TO_ADD("add"),
    AWAITING_TO_EDIT("edit"),
    AWAITING_TO_REMOVE("remove");

    private String syncType;

    SyncType(String syncType) {
        this.syncType = syncType;
    }

    public String getSyncType() {
        return syncType;
    }
}
