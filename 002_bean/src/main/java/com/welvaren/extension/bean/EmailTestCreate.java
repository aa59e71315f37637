/*
 * Declares an empty class with no fields or methods.
 */
package com.welvaren.extension.bean;

public class EmailTestCreate {
}
