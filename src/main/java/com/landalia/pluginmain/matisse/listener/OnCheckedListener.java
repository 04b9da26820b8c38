package com.landalia.pluginmain.matisse.listener;

/**
 * A callback to dispatch the checked state.
 */
public interface OnCheckedListener {

    /**
     * Receives the new checked state, true when now checked.
     */
    void onCheck(boolean isChecked);

}
