/*
 * One form rule that reports its failure through the callback.
 */
package com.jalnovia.tac_module_base_ui.utils.formChecker;

interface Checker {
    boolean check(CheckResultCallBack callBack);
}
