/*
 * The registration function that AttributionListener hands out: when called with a
 * ServiceRegistry, it stores FragmentFactory's shared instance as the FragmentProvider2 service.
 */
package appkit.main.common.ui;

import app.core.shared.services.FragmentProvider2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceRegistry;

public final class ServiceRegistrar extends Lambda implements Function1 {

	public static final ServiceRegistrar instance = new ServiceRegistrar();

	public ServiceRegistrar() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		register((ServiceRegistry) o);
		return Unit.INSTANCE;
	}

	public final void register(ServiceRegistry registrant) {
		FragmentFactory is = FragmentFactory.instance;
		if (is != null) {
			Lock lock = registrant.getLock();
			// The map write happens while the registrant's lock is held, and the finally block
			// releases the lock even if put throws.
			lock.lock();
			try {
				ServiceRegistry.INSTANCE.getServices().put(FragmentProvider2.class, is);
			} finally {
				lock.unlock();
			}
		}
	}
}
