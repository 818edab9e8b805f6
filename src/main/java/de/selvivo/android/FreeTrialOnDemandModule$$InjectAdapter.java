/*
 * Dagger binding that builds FreeTrialOnDemandModule instances and fills their two package-private
 * injected fields. The linker calls attach first to resolve the SelvivoApplication and
 * GenericModule bindings by key. get() then creates a new module on every call and passes it to
 * injectMembers.
 */
package de.selvivo.android;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class FreeTrialOnDemandModule$$InjectAdapter extends Binding<FreeTrialOnDemandModule> {
  private Binding<SelvivoApplication> application;
  private Binding<GenericModule> genericModule;

  public FreeTrialOnDemandModule$$InjectAdapter() {
    // The first key provides the class and the second is its members-injection key; false marks
    // the binding as not a singleton.
    super("de.selvivo.android.FreeTrialOnDemandModule", "members/de.selvivo.android.FreeTrialOnDemandModule", false, FreeTrialOnDemandModule.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<SelvivoApplication>) linker.requestBinding("de.selvivo.android.SelvivoApplication", FreeTrialOnDemandModule.class, getClass().getClassLoader());
    genericModule = (Binding<GenericModule>) linker.requestBinding("de.selvivo.android.GenericModule", FreeTrialOnDemandModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set because the module receives them by field assignment, not
    // through its constructor.
    injectMembersBindings.add(application);
    injectMembersBindings.add(genericModule);
  }

  @Override
  public FreeTrialOnDemandModule get() {
    FreeTrialOnDemandModule result = new FreeTrialOnDemandModule();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FreeTrialOnDemandModule object) {
    object.application = application.get();
    object.genericModule = genericModule.get();
  }

}
