/*
 * Empty interface with no constants or methods declared here.
 */
package com.ct.rantu.account.adapter.accounts.uc.component;

public interface UCLoginErrorCode {
}
