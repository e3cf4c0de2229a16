/*
 * Four account tiers, each holding the string that getValue returns; getValueFor turns a tier name
 * into a tier, ignoring case.
 */
package io.sellavo.entity;

public enum AccountLevel {
    FREE("CORE"),
    PLUS("PLUS"),
    PRO_OR_COMMERCIAL("COMMERCIAL"),
    ENTERPRISE("ENTERPRISE");

    private String value;

    AccountLevel(String value) {
        this.value = value;
    }

    /**
     * Lower-cases with the default locale, so a null name throws; any name not matched below,
     * including CORE (the value FREE stores), yields PLUS.
     */
    public static AccountLevel getValueFor(String primaryValue) {
        switch (primaryValue.toLowerCase()) {
            case "free":
                return FREE;

            case "plus":
                return PLUS;

            case "pro":
            case "commercial":
                return PRO_OR_COMMERCIAL;

            case "enterprise":
                return ENTERPRISE;

            default:
                return PLUS;
        }
    }

    public String getValue() {
        return value;
    }
}
