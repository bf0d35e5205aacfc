/*
 * Transaction parcels this enum by name, so renaming a constant makes older parcels fail.
 */
package gov.valbenix.iam.tacsdk.api;

/**
 * 账号类型：自然人、法人
 */
public enum UserType {
    NATURE,
    CORPORATION
}
