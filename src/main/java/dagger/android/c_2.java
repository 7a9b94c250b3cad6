/*
 * Builds a DispatchingAndroidInjector from injector factory providers keyed either by class or by
 * string name.
 */
package dagger.android;

import java.util.Map;

public final class c_2<T> implements d.a.c_2<DispatchingAndroidInjector<T>> {

  public static <T> DispatchingAndroidInjector<T> a(
      Map<Class<?>, f.a.a_2<b_2.a_2<?>>> injectorFactoriesWithClassKeys ,
      Map<String, f.a.a_2<b_2.a_2<?>>> injectorFactoriesWithStringKeys) {
    return new DispatchingAndroidInjector<T>(injectorFactoriesWithClassKeys, injectorFactoriesWithStringKeys);
  }
}
