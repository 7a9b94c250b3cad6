/*
 * Declares two no-argument boolean queries that implementers must answer.
 */
package com.salesforce.marketingcloud.s;

public interface a_2 {

   boolean a();

  boolean b();
}
