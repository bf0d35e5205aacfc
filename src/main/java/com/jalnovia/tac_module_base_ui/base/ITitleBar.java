/*
 * Lets base screens set a page title without knowing the view type.
 */
package com.jalnovia.tac_module_base_ui.base;

public interface ITitleBar {
    void setTitle(String title);
}
