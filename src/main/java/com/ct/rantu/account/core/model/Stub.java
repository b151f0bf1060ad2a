/*
 * Empty class with no members or behavior.
 */
package com.ct.rantu.account.core.model;

public class Stub {
}
