/*
 * Injects an Activity or Service by looking up its Application, which must implement d_2, and
 * handing the instance to the injector that Application supplies.
 */
package dagger.android;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import dagger.internal.Preconditions;

public final class a_2 {

  public static void a(final Activity activity) {
    Preconditions.checkNotNull(activity, "activity");
      Application application = activity.getApplication();
    if (application instanceof d_2) {
      c(activity, (d_2) application);
    } else {
      // Any other Application type fails fast with a message naming both classes.
      throw new RuntimeException(
          String.format(
                  "%s does not implement %s",
                  application.getClass().getCanonicalName(),
                  d_2.class.getCanonicalName()));
    }
  }

  public static void b(final Service service) {
    Preconditions.checkNotNull(service, "service");
    Application application = service.getApplication();
    if (application instanceof d_2) {
      c(service, (d_2) application);
    } else {
      throw new RuntimeException(
          String.format(
                  "%s does not implement %s",
                  application.getClass().getCanonicalName(),
                  d_2.class.getCanonicalName()));
    }
  }

  private static void c(Object instance, d_2 injector) {
      b_2<Object> injectorProvider = injector.l();
    // A null injector from l() is reported with the application's class in the message.
    Preconditions.checkNotNull(injectorProvider, "%s.androidInjector() returned null", injector.getClass());
   injectorProvider.a(instance);
  }
}
