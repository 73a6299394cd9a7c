/*
 * Returns up to number suggested apps that are not installed.
 */
package com.zallario.resize.photo.resizer.randombutton;

import java.util.List;

public interface RandomMoreAppManager {

    List<RandomMoreApp> pickAppsThatAreNotInstalled(int number);
}
