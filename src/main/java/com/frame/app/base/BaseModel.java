/*
 * Empty Serializable base, so subclasses can be put into an Intent or a Bundle as Serializable
 * extras.
 */
package com.frame.app.base;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
