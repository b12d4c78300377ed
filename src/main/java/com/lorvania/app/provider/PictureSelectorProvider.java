/*
 * Adds nothing to FileProvider; all its behavior is inherited.
 */
package com.lorvania.app.provider;

import androidx.core.content.FileProvider;

public class PictureSelectorProvider extends FileProvider {
}
