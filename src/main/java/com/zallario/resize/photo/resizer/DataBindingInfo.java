/*
 * Empty class with no fields or methods.
 */
package com.zallario.resize.photo.resizer;

public class DataBindingInfo {
}
