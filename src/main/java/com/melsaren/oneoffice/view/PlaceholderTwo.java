/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package com.melsaren.oneoffice.view;

public class PlaceholderTwo {
}
