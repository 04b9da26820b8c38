/*
 * Empty marker interface with no members for view types to implement.
 */
package com.landalia.plugincommonbase;

public interface BaseView {

}
