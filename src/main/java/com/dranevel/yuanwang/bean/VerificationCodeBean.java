/*
 * Adds nothing to GeneralBean; it only gives this response its own type.
 */
package com.dranevel.yuanwang.bean;

public class VerificationCodeBean extends GeneralBean {
}
