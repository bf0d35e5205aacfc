/*
 * Empty class with no fields or methods, so it holds no data or behavior.
 */
package com.test.jni.civilaviation_android.View.Item;

public class HomeFunsItem {
}
