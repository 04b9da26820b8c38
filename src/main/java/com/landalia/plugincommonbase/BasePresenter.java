/*
 * Hooks that presenters implement to start their work and to release it.
 */
package com.landalia.plugincommonbase;

public interface BasePresenter {
    void start();

    void destroy();
}
