/*
 * An empty class: it declares no fields, methods or constructors.
 */
package com.selroNex.sdk.helpers;

public class SdkHandler {
}
