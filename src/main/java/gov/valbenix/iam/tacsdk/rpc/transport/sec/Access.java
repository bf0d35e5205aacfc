package gov.valbenix.iam.tacsdk.rpc.transport.sec;

/**
 * Access credentials holder (RxUtil keeps a reference; the credentials themselves live in CertUtils).
 */
public class Access {
}
