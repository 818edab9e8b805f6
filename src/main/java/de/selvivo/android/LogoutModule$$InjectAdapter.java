/*
 * Dagger binding that produces LogoutModule instances with their application and genericModule
 * fields set. The linker first calls attach to look up both bindings. After that, get() creates a
 * module and hands it to injectMembers, which reads each binding once.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LogoutModule$$InjectAdapter extends Binding<LogoutModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public LogoutModule$$InjectAdapter() {
    // false means get() results are not cached as a singleton, matching get() always calling the
    // constructor.
    super("de.selvivo.android.LogoutModule", "members/de.selvivo.android.LogoutModule", false, LogoutModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", LogoutModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", LogoutModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public LogoutModule get() {
    LogoutModule result = new LogoutModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LogoutModule object) {
    // Relies on attach having assigned both binding fields.
    object.application = application.get();
    object.genericModule = genericModule.get();
  }

}
