package gov.valbenix.iam.tacsdk.api;

import gov.valbenix.iam.tacsdk.rpc.msg.Msg;

/**
 * The server asks the user to open a CTID net identity (Msg.CODE_OPEN_CTID).
 */
public class OpenCtidException extends ApiException {

    public OpenCtidException(Msg<?> msg) {
        super(msg);
    }
}
