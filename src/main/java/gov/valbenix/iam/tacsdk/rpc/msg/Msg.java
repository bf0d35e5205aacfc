package gov.valbenix.iam.tacsdk.rpc.msg;

import gov.valbenix.iam.tacsdk.api.ActivateException;
import gov.valbenix.iam.tacsdk.api.ApiException;
import gov.valbenix.iam.tacsdk.api.NeedFaceAuthException;
import gov.valbenix.iam.tacsdk.api.OpenCtidException;

import lombok.Data;

/**
 * Every answer of the TAC server: code, msg and data. Code "0" is success.
 */
@Data
public class Msg<T> {
    public static final String CODE_OK = "0";
    /**
     * The server wants a face check first; RxUtil then captures a face and retries once.
     */
    public static final String CODE_NEED_FACE_AUTH = "80013";
    /**
     * The server wants the user to open a CTID net identity.
     */
    public static final String CODE_OPEN_CTID = "80014";
    /**
     * The account exists but must be activated before this call.
     */
    public static final String CODE_ACTIVATE = "80015";

    private String code;
    private String msg;
    private T data;

    public boolean isOk() {
        return CODE_OK.equals(code);
    }

    /**
     * Returns this message when it is a success, else throws the exception its code calls for.
     * (80011 and 80012 are handled by RxUtil before this runs.)
     */
    public Msg<T> validate() throws ApiException {
        if (isOk()) {
            return this;
        }
        if (CODE_NEED_FACE_AUTH.equals(code)) {
            throw new NeedFaceAuthException(this);
        }
        if (CODE_OPEN_CTID.equals(code)) {
            throw new OpenCtidException(this);
        }
        if (CODE_ACTIVATE.equals(code)) {
            throw new ActivateException(this);
        }
        throw new ApiException(this);
    }
}
