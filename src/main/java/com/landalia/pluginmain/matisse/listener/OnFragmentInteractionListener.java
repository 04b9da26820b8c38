package com.landalia.pluginmain.matisse.listener;

/**
 * A callback to notify that an item had been clicked.
 */
public interface OnFragmentInteractionListener {

    /**
     * Takes no arguments, so the receiver cannot tell which item was clicked.
     */
    void onClick();

}
