/*
 * Empty subclass of AndroidX FileProvider; it inherits all behavior unchanged.
 */
package com.app.pepperfry.util;

import androidx.core.content.FileProvider;

public class PFFileProvider extends FileProvider {

}
