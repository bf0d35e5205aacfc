package gov.valbenix.iam.tacsdk.api;

import gov.valbenix.iam.tacsdk.rpc.msg.Msg;

/**
 * The account must be activated first (Msg.CODE_ACTIVATE).
 */
public class ActivateException extends ApiException {

    public ActivateException(Msg<?> msg) {
        super(msg);
    }
}
