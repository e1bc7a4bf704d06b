/*
 * Empty class that exists only to carry the BindingBuildInfo annotation.
 */
package com.galrato.ezoom;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingBuildInfo {
}
