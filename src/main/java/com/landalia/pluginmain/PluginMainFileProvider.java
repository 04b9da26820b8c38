/*
 * Subclasses the AndroidX FileProvider with no changes of its own.
 */
package com.landalia.pluginmain;

import androidx.core.content.FileProvider;

public class PluginMainFileProvider extends FileProvider {
}
