package gov.valbenix.iam.tacsdk.api;

import gov.valbenix.iam.tacsdk.rpc.msg.Msg;

/**
 * The login is over (code 80012, or the token could not be refreshed): log in again.
 */
public class NeedLoginException extends ApiException {

    public NeedLoginException(String message) {
        super(message);
    }

    public NeedLoginException(Msg<?> msg) {
        super(msg);
    }
}
