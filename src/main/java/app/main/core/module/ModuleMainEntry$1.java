/*
 * A stateless Kotlin function object that, when invoked with a ServiceRegistry, puts
 * AppLauncher.INSTANCE into the service map under ServiceHooks while holding the registry's lock,
 * then returns Unit. ModuleMainEntry hands out its single shared instance.
 */
package app.main.core.module;

import app.core.shared.services.ServiceHooks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.locks.Lock;

public final class ModuleMainEntry$1 extends Lambda implements Function1 {
  public static final ModuleMainEntry$1 INSTANCE = new ModuleMainEntry$1();

  public final void registerService(framework.service.registry.core.ServiceRegistry registry) {

    if (AppLauncher.INSTANCE != null) {
      Lock lock = registry.getLock();
      lock.lock();
      // The unlock sits in finally, so an exception from put cannot leave the lock held.
      try {
        framework.service.registry.core.ServiceRegistry.INSTANCE.getServices().put(ServiceHooks.class, AppLauncher.INSTANCE);
      } finally {
        lock.unlock();
      }
    }
  }

  @Override
  public Object invoke(Object p1) {
    registerService((framework.service.registry.core.ServiceRegistry) p1);
    return Unit.INSTANCE;
  }

  public ModuleMainEntry$1() {
    // Arity 1 matches the single argument of Function1.
    super(1);
  }
}
