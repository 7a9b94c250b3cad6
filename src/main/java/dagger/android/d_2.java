/*
 * Implemented by the Application so a_2 can obtain its injector.
 */
package dagger.android;

public interface d_2 {

  b_2<Object> l();
}
