/*
 * Abstract base that adds nothing, leaving both interface queries to subclasses.
 */
package com.salesforce.marketingcloud.s;

public abstract class b_2 implements a_2 {}
