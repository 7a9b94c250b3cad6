package dagger.android;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import com.salesforce.marketingcloud.p.e_2;

public final class a_2 {

  public static void a(final Activity activity) {
    e_2.c(activity, "activity");
      Application application = activity.getApplication();
    if (application instanceof d_2) {
      c(activity, (d_2) application);
    } else {
      throw new RuntimeException(
          String.format(
                  "%s does not implement %s",
                  application.getClass().getCanonicalName(),
                  d_2.class.getCanonicalName()));
    }
  }

  public static void b(final Service service) {
    e_2.c(service, "service");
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
    e_2.d(injectorProvider, "%s.androidInjector() returned null", injector.getClass());
   injectorProvider.a(instance);
  }
}
