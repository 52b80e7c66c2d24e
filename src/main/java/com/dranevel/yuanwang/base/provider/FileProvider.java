/*
 * Empty subclass of the AndroidX FileProvider, adding no behavior of its own.
 */
package com.dranevel.yuanwang.base.provider;

public class FileProvider extends androidx.core.content.FileProvider {

}
