/*
 * onFailed has an empty default, so a lambda can supply onSuccess alone.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

public interface Callback<T> {

    void onSuccess(T data);

    default void onFailed(String msg) {

    }
}
