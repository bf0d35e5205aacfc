/*
 * Maps the server's level string to a constant that also carries a display label.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

/**
 * 实名认证等级
 */
public enum AutonymClass {
    CLASS_1("1", "一级"),
    CLASS_2("2", "二级"),
    CLASS_3("3", "三级"),
    CLASS_4("4", "四级");

    private final String level;
    private final String label;

    AutonymClass(String level, String label) {
        this.level = level;
        this.label = label;
    }

    public String getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Runs a linear search over the four constants, so an unknown or null level returns null and
     * callers must handle that case.
     */
    public static AutonymClass fromLevel(String level) {
        for (AutonymClass c : values()) {
            if (c.level.equals(level)) {
                return c;
            }
        }
        return null;
    }
}
