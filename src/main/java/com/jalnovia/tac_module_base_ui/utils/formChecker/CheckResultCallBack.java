/*
 * Receives the message of a form check that failed.
 */
package com.jalnovia.tac_module_base_ui.utils.formChecker;

public interface CheckResultCallBack {
    void onCheckFailed(String tip);
}
