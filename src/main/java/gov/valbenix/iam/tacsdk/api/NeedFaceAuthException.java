package gov.valbenix.iam.tacsdk.api;

import gov.valbenix.iam.tacsdk.rpc.msg.Msg;

/**
 * The server asks for a face check before it answers (Msg.CODE_NEED_FACE_AUTH).
 */
public class NeedFaceAuthException extends ApiException {

    public NeedFaceAuthException(Msg<?> msg) {
        super(msg);
    }
}
