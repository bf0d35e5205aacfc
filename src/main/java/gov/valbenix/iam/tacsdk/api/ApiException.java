package gov.valbenix.iam.tacsdk.api;

import gov.valbenix.iam.tacsdk.rpc.msg.Msg;

/**
 * A failed answer (or a local failure): the message is the server's msg, the code its code.
 */
public class ApiException extends RuntimeException {
    private String code;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Msg<?> msg) {
        super(msg.getMsg());
        this.code = msg.getCode();
    }

    public ApiException(Msg<?> msg, Throwable cause) {
        super(msg.getMsg(), cause);
        this.code = msg.getCode();
    }

    public String getCode() {
        return code;
    }
}
