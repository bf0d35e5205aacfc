/*
 * Empty class with no fields or methods; nothing in it runs or holds state.
 */
package com.test.jni.civilaviation_android;

public class DataBindingTriggerClass {
}
